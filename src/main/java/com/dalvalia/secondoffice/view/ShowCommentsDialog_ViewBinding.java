/*
 * Wires two click targets in a ShowCommentsDialog layout to the dialog's single onViewClicked
 * method, so that one handler receives both taps and must tell them apart by the clicked view;
 * unbind detaches them again.
 */
package com.dalvalia.secondoffice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ShowCommentsDialog_ViewBinding implements Unbinder {
  private ShowCommentsDialog target;

  private View view7f0a01a1;

  private View view7f0a00e0;

  /**
   * Uses the dialog window's decor view as the search root, so the content view must already be
   * set or the required lookups below throw.
   */
  public ShowCommentsDialog_ViewBinding(ShowCommentsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowCommentsDialog_ViewBinding(final ShowCommentsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.give_good_comments, "method 'onViewClicked'");
    view7f0a01a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cruel_refused, "method 'onViewClicked'");
    view7f0a00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a01a1.setOnClickListener(null);
    view7f0a01a1 = null;
    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
  }
}
