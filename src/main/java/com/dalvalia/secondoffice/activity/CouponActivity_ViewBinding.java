/*
 * Binds CouponActivity's title, its three tab views and its ViewPager from a source view. Clicks
 * on the three tabs and the back view all go to onViewClicked with the clicked view, and the
 * activity switches on its id. Each clicked view is also kept in its own field so unbind can
 * remove its listener. The single-argument constructor uses the window's decor view as the source.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view2131362004;

  private View view2131362007;

  private View view2131362002;

  private View view2131361924;

  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each tab is both a bound field and a click source, so it is looked up once as a plain view
    // and then cast; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.coupon_no_use, "field 'couponNoUse' and method 'onViewClicked'");
    target.couponNoUse = Utils.castView(view, R.id.coupon_no_use, "field 'couponNoUse'", TextView.class);
    view2131362004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single onViewClicked tell the tabs and the back view apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_used, "field 'couponUsed' and method 'onViewClicked'");
    target.couponUsed = Utils.castView(view, R.id.coupon_used, "field 'couponUsed'", TextView.class);
    view2131362007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_expired, "field 'couponExpired' and method 'onViewClicked'");
    target.couponExpired = Utils.castView(view, R.id.coupon_expired, "field 'couponExpired'", TextView.class);
    view2131362002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponViewpager = Utils.findRequiredViewAsType(source, R.id.coupon_viewpager, "field 'couponViewpager'", ViewPager.class);
    // The back view has no activity field, so view2131361924 is its only reference, kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.couponNoUse = null;
    target.couponUsed = null;
    target.couponExpired = null;
    target.couponViewpager = null;

    // The activity fields were nulled above, so the held view fields are the only way left to
    // reach these views and remove their listeners.
    view2131362004.setOnClickListener(null);
    view2131362004 = null;
    view2131362007.setOnClickListener(null);
    view2131362007 = null;
    view2131362002.setOnClickListener(null);
    view2131362002 = null;
    view2131361924.setOnClickListener(null);
    view2131361924 = null;
  }
}
