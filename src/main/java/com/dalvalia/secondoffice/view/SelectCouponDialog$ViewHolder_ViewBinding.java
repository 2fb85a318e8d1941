/*
 * Binds the six child views of a coupon list row to the fields of SelectCouponDialog.ViewHolder
 * and clears them again on unbind. The constructor looks up each view by id under the given source
 * view. unbind may run only once; it drops the target and nulls every field, so the holder no
 * longer refers to its views.
 */
package com.dalvalia.secondoffice.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class SelectCouponDialog$ViewHolder_ViewBinding implements Unbinder {
  private SelectCouponDialog.ViewHolder target;

  public SelectCouponDialog$ViewHolder_ViewBinding(SelectCouponDialog.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type, so any layout change must keep these ids and types.
    target.itemLiner = Utils.findRequiredViewAsType(source, R.id.item_liner, "field 'itemLiner'", LinearLayout.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    target.itemExpirationTime = Utils.findRequiredViewAsType(source, R.id.item_expiration_time, "field 'itemExpirationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCouponDialog.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated call is caught by the check
    // above.
    this.target = null;

    target.itemLiner = null;
    target.itemHead = null;
    target.itemTitle = null;
    target.itemPrice = null;
    target.itemState = null;
    target.itemExpirationTime = null;
  }
}
