/*
 * Finds the fragment's list view and the three empty-state views in the inflated layout and
 * assigns them to CouponFragment's fields. unbind nulls these fields and throws if it is called a
 * second time.
 */
package com.dalvalia.secondoffice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class, so a
    // layout without these views fails at bind time.
    target.recycleCoupon = Utils.findRequiredViewAsType(source, R.id.recycle_coupon, "field 'recycleCoupon'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    // target is cleared before the fields, so any later unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleCoupon = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
  }
}
