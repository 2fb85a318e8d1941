/*
 * Fills the four view fields of a LiveIntroductionFragment.ViewHolderEquity from one benefit row
 * view and clears them again on unbind. The holder's fields are usable only between construction
 * and the single allowed unbind call.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

/**
 * 适配器vip权利
 */
public class LiveIntroductionFragment$ViewHolderEquity_ViewBinding implements Unbinder {
  private LiveIntroductionFragment.ViewHolderEquity target;

  public LiveIntroductionFragment$ViewHolderEquity_ViewBinding(
      LiveIntroductionFragment.ViewHolderEquity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and throws if it is absent or of the wrong type,
    // naming the quoted field in the message.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  public void unbind() {
    LiveIntroductionFragment.ViewHolderEquity target = this.target;
    // Clearing target first makes any second unbind call throw here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemTag = null;
    target.itemDesc = null;
    target.itemLine = null;
  }
}
