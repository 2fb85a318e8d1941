/*
 * Binds the eight views of one comment row into a DynamicInfoActivity.ViewHolder by resource id,
 * and clears them again on unbind. The constructor fills every field at once. The only state kept
 * is the target reference, so unbind can run only once per binding; a second call throws because
 * the reference is already null.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null here means the bindings were
   * already cleared.
   */
  private DynamicInfoActivity.ViewHolder target;

  public DynamicInfoActivity$ViewHolder_ViewBinding(DynamicInfoActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from source
    // or the view has another type, so the item_comments row layout must contain all eight ids
    // with matching view classes.
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemLikeNum = Utils.findRequiredViewAsType(source, R.id.item_like_num, "field 'itemLikeNum'", TextView.class);
    target.itemLeaveMessageNum = Utils.findRequiredViewAsType(source, R.id.item_leave_message_num, "field 'itemLeaveMessageNum'", TextView.class);
    target.itemCommentsName = Utils.findRequiredViewAsType(source, R.id.item_comments_name, "field 'itemCommentsName'", TextView.class);
    target.itemCommentsContent = Utils.findRequiredViewAsType(source, R.id.item_comments_content, "field 'itemCommentsContent'", TextView.class);
    target.itemOtherComments = Utils.findRequiredViewAsType(source, R.id.item_other_comments, "field 'itemOtherComments'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicInfoActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so a repeated unbind fails at the check above rather
    // than running the clearing again.
    this.target = null;

    target.itemHead = null;
    target.itemName = null;
    target.itemContent = null;
    target.itemLikeNum = null;
    target.itemLeaveMessageNum = null;
    target.itemCommentsName = null;
    target.itemCommentsContent = null;
    target.itemOtherComments = null;
  }
}
