/*
 * The constructor looks up four required views in source, keeps each one and gives it a debouncing
 * listener that passes the clicked view to target.onViewClicked. The target therefore tells the
 * four apart by the view's id. unbind removes the listeners and drops every reference, and a
 * second unbind throws.
 */
package com.dalvalia.secondoffice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

/**
 * Wires the exit, agree, agreement and privacy views to UserAgreementDialog.onViewClicked. No
 * fields are bound.
 */
public class UserAgreementDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private UserAgreementDialog target;

  /**
   * Each view is kept only so unbind can remove its listener.
   */
  private View tvLiulanView;

  private View btnNextView;

  private View yhxyView;

  private View yszcView;

  public UserAgreementDialog_ViewBinding(UserAgreementDialog target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementDialog_ViewBinding(final UserAgreementDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming the method if the id is missing from source, so the
    // layout must hold all four views.
    view = Utils.findRequiredView(source, R.id.tv_liulan, "method 'onViewClicked'");
    tvLiulanView = view;
    // The debouncing listener ignores further clicks, on any of these views, until the main thread
    // has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'onViewClicked'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'onViewClicked'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreementDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvLiulanView.setOnClickListener(null);
    tvLiulanView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
  }
}
