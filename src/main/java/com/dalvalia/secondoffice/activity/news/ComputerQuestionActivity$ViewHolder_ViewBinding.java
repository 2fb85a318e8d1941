/*
 * Binds the five TextViews of one item_computer row into a ComputerQuestionActivity.ViewHolder by
 * looking up each id in the row view, and clears them again on unbind. The constructor and unbind
 * work as a pair: unbind nulls target first, so a second call throws instead of clearing twice.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComputerQuestionActivity$ViewHolder_ViewBinding implements Unbinder {
  private ComputerQuestionActivity.ViewHolder target;

  @UiThread
  public ComputerQuestionActivity$ViewHolder_ViewBinding(ComputerQuestionActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a layout change to item_computer fails here, when the row is bound.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.itemCopy = Utils.findRequiredViewAsType(source, R.id.item_copy, "field 'itemCopy'", TextView.class);
    target.itemLink = Utils.findRequiredViewAsType(source, R.id.item_link, "field 'itemLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComputerQuestionActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDesc = null;
    target.itemCode = null;
    target.itemCopy = null;
    target.itemLink = null;
  }
}
