/*
 * Binds the three views of one equity row to a ViewHolderEquity and clears them again. The
 * constructor finds each view by id inside the row's root view and stores it in the holder's
 * fields. Lookups fail at once when the layout lacks one of the ids. unbind later nulls the same
 * fields.
 */
package com.dalvalia.secondoffice.fragment.baseVideo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class BaseVideoLiveIntroductionFragment$ViewHolderEquity_ViewBinding implements Unbinder {
  private BaseVideoLiveIntroductionFragment.ViewHolderEquity target;

  public BaseVideoLiveIntroductionFragment$ViewHolderEquity_ViewBinding(
      BaseVideoLiveIntroductionFragment.ViewHolderEquity target, View source
  ) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  public void unbind() {
    BaseVideoLiveIntroductionFragment.ViewHolderEquity target = this.target;
    // Because the holder reference is nulled before the fields are, a second unbind call throws
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDesc = null;
    target.itemLine = null;
  }
}
