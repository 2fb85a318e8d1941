/*
 * Fills the four row views of a MoreListActivity.ViewHolder by finding each required child of the
 * row view by id and casting it to the field's type. unbind clears them again, and it can succeed
 * only once per binding.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.view.OvalImageView;

public class MoreListActivity$ViewHolder_ViewBinding implements Unbinder {
  private MoreListActivity.ViewHolder target;

  public MoreListActivity$ViewHolder_ViewBinding(MoreListActivity.ViewHolder target, View source) {
    this.target = target;

    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", OvalImageView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreListActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCover = null;
    target.itemTag = null;
    target.itemTitle = null;
    target.itemNum = null;
  }
}
