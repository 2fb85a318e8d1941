/*
 * Wires AddQQGroupActivity's fields to views found in a source view, sends tvAddGroupBtn clicks to
 * onViewClicked, and undoes both in unbind. The single-argument constructor takes the activity
 * window's decor view, so the content view must already be set.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class AddQQGroupActivity_ViewBinding implements Unbinder {
  private AddQQGroupActivity target;

  private View view2131362841;

  public AddQQGroupActivity_ViewBinding(AddQQGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddQQGroupActivity_ViewBinding(final AddQQGroupActivity target, View source) {
    this.target = target;

    View view;
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // The button is both a bound field and a click target. It is found once as a plain view, then
    // cast to TextView, and also kept in view2131362841 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tvAddGroupBtn, "field 'tvAddGroupBtn' and method 'onViewClicked'");
    target.tvAddGroupBtn = Utils.castView(view, R.id.tvAddGroupBtn, "field 'tvAddGroupBtn'", TextView.class);
    view2131362841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddQQGroupActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.ivIcon = null;
    target.tvAddGroupBtn = null;

    view2131362841.setOnClickListener(null);
    view2131362841 = null;
  }
}
