/*
 * Binds ComputerQuestionActivity's price labels, pay bar and list to views found by id, and routes
 * clicks on the pay bar and the pay button to its onViewClicked. The two click views are kept in
 * fields only so unbind can remove their listeners. unbind then nulls each bound field, and a
 * second call throws.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComputerQuestionActivity_ViewBinding implements Unbinder {
  private ComputerQuestionActivity target;

  private View llPayView;

  private View btnPayView;

  @UiThread
  public ComputerQuestionActivity_ViewBinding(ComputerQuestionActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComputerQuestionActivity_ViewBinding(final ComputerQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.llPay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive in quick
    // succession, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downloadRecycle = Utils.findRequiredViewAsType(source, R.id.download_recycle, "field 'downloadRecycle'", RecyclerView.class);
    // btn_pay has no field in the activity. It is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComputerQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscountPrice = null;
    target.tvPrice = null;
    target.llPay = null;
    target.downloadRecycle = null;

    // Removing the listeners drops their hold on the activity, which the anonymous listeners
    // capture as target.
    llPayView.setOnClickListener(null);
    llPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
