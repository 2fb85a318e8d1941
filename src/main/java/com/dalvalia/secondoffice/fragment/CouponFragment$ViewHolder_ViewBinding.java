/*
 * Finds the six views of one coupon row inside the given root view and stores them in a
 * CouponFragment.ViewHolder's fields, then clears those fields on unbind. The lookup happens once,
 * in the constructor. Unbind works only once, since it nulls the stored target first.
 */
package com.dalvalia.secondoffice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class CouponFragment$ViewHolder_ViewBinding implements Unbinder {
  private CouponFragment.ViewHolder target;

  public CouponFragment$ViewHolder_ViewBinding(CouponFragment.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or if it is not of
    // the given class; the quoted text names the field in that error.
    target.itemLiner = Utils.findRequiredViewAsType(source, R.id.item_liner, "field 'itemLiner'", LinearLayout.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    target.itemExpirationTime = Utils.findRequiredViewAsType(source, R.id.item_expiration_time, "field 'itemExpirationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLiner = null;
    target.itemHead = null;
    target.itemTitle = null;
    target.itemPrice = null;
    target.itemState = null;
    target.itemExpirationTime = null;
  }
}
