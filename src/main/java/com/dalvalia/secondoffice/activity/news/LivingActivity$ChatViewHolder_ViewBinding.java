/*
 * Looks up the avatar, name and content views of a chat row inside the given view and stores them
 * into the ChatViewHolder's fields, failing at once if an id is missing or the view has the wrong
 * type; unbind then clears those fields along with the held target.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivingActivity$ChatViewHolder_ViewBinding implements Unbinder {
  private LivingActivity.ChatViewHolder target;

  public LivingActivity$ChatViewHolder_ViewBinding(LivingActivity.ChatViewHolder target, View source) {
    this.target = target;


    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingActivity.ChatViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.itemHead = null;
    target.itemName = null;
    target.itemContent = null;
  }
}
