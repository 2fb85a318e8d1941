/*
 * Fills the view fields of one feed row holder from its item view and empties them again on
 * unbind. The constructor runs when ButterKnife.bind is called on a DynamicFragment.ViewHolder.
 * Every lookup is required, so a row layout that lacks any of the eleven ids, or holds a view of
 * another type there, fails at construction with a message naming the field.
 */
package com.dalvalia.secondoffice.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class DynamicFragment$ViewHolder_ViewBinding implements Unbinder {
  private DynamicFragment.ViewHolder target;

  public DynamicFragment$ViewHolder_ViewBinding(DynamicFragment.ViewHolder target, View source) {
    this.target = target;

    // The string argument only feeds the error message; the id and the class decide the lookup.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.item_head_image, "field 'headImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'content'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'photo'", ImageView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.item_hot, "field 'hot'", TextView.class);
    target.fabulous = Utils.findRequiredViewAsType(source, R.id.item_fabulous, "field 'fabulous'", CheckedTextView.class);
    target.fabulousName = Utils.findRequiredViewAsType(source, R.id.item_fabulous_name, "field 'fabulousName'", TextView.class);
    target.linerLink = Utils.findRequiredViewAsType(source, R.id.item_liner_link, "field 'linerLink'", LinearLayout.class);
    target.linkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'linkPhoto'", ImageView.class);
    target.linkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'linkContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicFragment.ViewHolder target = this.target;
    // A null target means unbind already ran, and it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the holder no longer references the
    // row's views.
    target.headImage = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.photo = null;
    target.hot = null;
    target.fabulous = null;
    target.fabulousName = null;
    target.linerLink = null;
    target.linkPhoto = null;
    target.linkContent = null;
  }
}
