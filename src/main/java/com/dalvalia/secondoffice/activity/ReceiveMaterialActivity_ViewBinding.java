/*
 * Binds a ReceiveMaterialActivity to its layout. The title view goes into headTitle, and the back,
 * go_we and ll_click views each get a debounced listener that calls onViewClicked with the clicked
 * view, which then switches on its id. unbind clears the field and the three listeners, and throws
 * if it runs twice.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ReceiveMaterialActivity_ViewBinding implements Unbinder {
  private ReceiveMaterialActivity target;

  /**
   * These hold the three click views, which have no field on the activity, so unbind can reach
   * them to remove the listeners.
   */
  private View view7f0900d4;

  private View view7f09035a;

  private View view7f090328;

  public ReceiveMaterialActivity_ViewBinding(ReceiveMaterialActivity target) {
    // The decor view contains the content view set in onCreate, so the lookups succeed once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveMaterialActivity_ViewBinding(final ReceiveMaterialActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_we, "method 'onViewClicked'");
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click, "method 'onViewClicked'");
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveMaterialActivity target = this.target;
    // A null target means unbind already ran, and nulling it on the next line makes every later
    // call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
  }
}
