/*
 * Binds the views of one dynamic-feed list row to the fields of a
 * DynamicFragment.ViewHolderDynamic and clears them again. The constructor looks up each view by
 * resource id inside the given row view and stores it in the matching holder field. unbind nulls
 * the same fields. A binding can be undone only once: unbind drops its reference to the holder
 * first, so a second call finds null and throws.
 */
package com.dalvalia.secondoffice.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dalvalia.secondoffice.R;

public class DynamicFragment$ViewHolderDynamic_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private DynamicFragment.ViewHolderDynamic target;

  /**
   * source is the inflated row view; every id below must exist inside it, or construction stops at
   * the first missing one.
   */
  public DynamicFragment$ViewHolderDynamic_ViewBinding(DynamicFragment.ViewHolderDynamic target,
      View source) {
    this.target = target;

    // Butter Knife's Utils throws when the id is absent, naming the quoted field in its message.
    // The typed variant also casts the found view to the given class.
    target.itemLiner = Utils.findRequiredViewAsType(source, R.id.item_liner, "field 'itemLiner'", LinearLayout.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
    target.itemLinerLink = Utils.findRequiredViewAsType(source, R.id.item_liner_link, "field 'itemLinerLink'", LinearLayout.class);
    target.itemLinkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'itemLinkPhoto'", ImageView.class);
    target.itemLinkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'itemLinkContent'", TextView.class);
    target.itemVideoCover = Utils.findRequiredViewAsType(source, R.id.item_video_cover, "field 'itemVideoCover'", ImageView.class);
    // itemView and itemPlay are held as plain View, so any view type found under these ids is
    // accepted.
    target.itemView = Utils.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemPlay = Utils.findRequiredView(source, R.id.item_play, "field 'itemPlay'");
    target.itemRel = Utils.findRequiredViewAsType(source, R.id.item_rel, "field 'itemRel'", RelativeLayout.class);
    target.itemLinerImage = Utils.findRequiredViewAsType(source, R.id.item_liner_image, "field 'itemLinerImage'", LinearLayout.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemPhotos = Utils.findRequiredViewAsType(source, R.id.item_photos, "field 'itemPhotos'", BGANinePhotoLayout.class);
    target.itemFabulous = Utils.findRequiredViewAsType(source, R.id.item_fabulous, "field 'itemFabulous'", TextView.class);
    target.itemLeaveMessage = Utils.findRequiredViewAsType(source, R.id.item_leave_message, "field 'itemLeaveMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled, so a repeat call
    // hits the null check and fails at once.
    DynamicFragment.ViewHolderDynamic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLiner = null;
    target.itemHead = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemTag = null;
    target.itemLinerLink = null;
    target.itemLinkPhoto = null;
    target.itemLinkContent = null;
    target.itemVideoCover = null;
    target.itemView = null;
    target.itemPlay = null;
    target.itemRel = null;
    target.itemLinerImage = null;
    target.itemContent = null;
    target.itemPhotos = null;
    target.itemFabulous = null;
    target.itemLeaveMessage = null;
  }
}
