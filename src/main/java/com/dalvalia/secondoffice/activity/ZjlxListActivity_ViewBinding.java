/*
 * Connects ZjlxListActivity's annotated views and click handler. The constructor finds the list
 * and title views under the given root and routes taps on the back view to onViewClicked, and
 * unbind clears them again.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ZjlxListActivity_ViewBinding implements Unbinder {
  private ZjlxListActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public ZjlxListActivity_ViewBinding(ZjlxListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZjlxListActivity_ViewBinding(final ZjlxListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.recyZjlxList = Utils.findRequiredViewAsType(source, R.id.recy_zjlx_list, "field 'recyZjlxList'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);

    backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until its reset, which it posts to the main
    // thread, has run.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZjlxListActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyZjlxList = null;
    target.titleText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
