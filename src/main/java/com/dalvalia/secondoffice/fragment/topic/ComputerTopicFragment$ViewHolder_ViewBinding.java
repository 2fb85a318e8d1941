/*
 * Looks up the five TextViews of one computer-list row in the row's view and stores them in the
 * ViewHolder's fields, then releases them again in unbind.
 */
package com.dalvalia.secondoffice.fragment.topic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComputerTopicFragment$ViewHolder_ViewBinding implements Unbinder {
  private ComputerTopicFragment.ViewHolder target;

  public ComputerTopicFragment$ViewHolder_ViewBinding(ComputerTopicFragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.itemCopy = Utils.findRequiredViewAsType(source, R.id.item_copy, "field 'itemCopy'", TextView.class);
    target.itemLink = Utils.findRequiredViewAsType(source, R.id.item_link, "field 'itemLink'", TextView.class);
  }

  @Override
  public void unbind() {
    ComputerTopicFragment.ViewHolder target = this.target;
    // unbind may run only once: target is nulled first, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDesc = null;
    target.itemCode = null;
    target.itemCopy = null;
    target.itemLink = null;
  }
}
