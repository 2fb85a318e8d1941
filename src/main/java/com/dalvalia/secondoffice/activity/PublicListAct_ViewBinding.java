/*
 * Finds the list and title views of a PublicListAct under a root view, assigns them to the
 * activity's fields, and sends clicks on the back view to its onClick. Calling unbind clears those
 * fields and the listener, and a second call throws.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class PublicListAct_ViewBinding implements Unbinder {
  private PublicListAct target;

  private View view7f0900d4;

  public PublicListAct_ViewBinding(PublicListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicListAct_ViewBinding(final PublicListAct target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recycleView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.titleText = null;

    // The back view is kept only in this binding because the activity has no field for it.
    // Removing its listener drops the listener's reference to the activity.
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
