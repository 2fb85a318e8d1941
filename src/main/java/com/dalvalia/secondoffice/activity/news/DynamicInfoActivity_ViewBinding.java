/*
 * Wires a DynamicInfoActivity to its layout. The constructor looks up each required view under the
 * given root and casts it into the activity's field. Clickable views also get a debouncing
 * listener that forwards the clicked view to onViewClicked. The six clickable views are kept here
 * as well, so that unbind, which may run only once, can detach their listeners after nulling every
 * bound field.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the post, comment box and list views of DynamicInfoActivity. All clicks go to onViewClicked,
 * which tells them apart by view id.
 */
public class DynamicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private DynamicInfoActivity target;

  /**
   * back and send_comments have no field in the activity, so these references are the only way
   * unbind can reach their listeners.
   */
  private View backView;

  private View sendCommentsView;

  /**
   * The remaining four clickable views are both stored in the activity and kept here for unbind.
   */
  private View itemLeaveMessageView;

  private View itemLinerLinkView;

  private View itemVideoCoverView;

  private View itemFabulousView;

  public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target) {
    // Searches from the window's decor view, so every id below must exist in the activity's
    // content; findRequiredView throws if one is missing.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicInfoActivity_ViewBinding(final DynamicInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first, then cast to the field type and given a
    // listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemPhotos = Utils.findRequiredViewAsType(source, R.id.item_photos, "field 'itemPhotos'", BGANinePhotoLayout.class);
    target.itemLinkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'itemLinkPhoto'", ImageView.class);
    target.itemLinkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'itemLinkContent'", TextView.class);
    // The lookup and the cast are split because this view needs both a field and a listener. The
    // description strings only appear in the error thrown when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.item_liner_link, "field 'itemLinerLink' and method 'onViewClicked'");
    target.itemLinerLink = Utils.castView(view, R.id.item_liner_link, "field 'itemLinerLink'", LinearLayout.class);
    itemLinerLinkView = view;
    // Fast repeated taps are debounced, so they lead to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked can tell the six sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_video_cover, "field 'itemVideoCover' and method 'onViewClicked'");
    target.itemVideoCover = Utils.castView(view, R.id.item_video_cover, "field 'itemVideoCover'", ImageView.class);
    itemVideoCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemPlay and itemView are bound as plain View, so only View methods are available on them.
    target.itemPlay = Utils.findRequiredViewAsType(source, R.id.item_play, "field 'itemPlay'", View.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", View.class);
    target.itemLinerImage = Utils.findRequiredViewAsType(source, R.id.item_liner_image, "field 'itemLinerImage'", LinearLayout.class);
    target.itemRel = Utils.findRequiredViewAsType(source, R.id.item_rel, "field 'itemRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_fabulous, "field 'itemFabulous' and method 'onViewClicked'");
    target.itemFabulous = Utils.castView(view, R.id.item_fabulous, "field 'itemFabulous'", TextView.class);
    itemFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_leave_message, "field 'itemLeaveMessage' and method 'onViewClicked'");
    target.itemLeaveMessage = Utils.castView(view, R.id.item_leave_message, "field 'itemLeaveMessage'", TextView.class);
    itemLeaveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.writeComments = Utils.findRequiredViewAsType(source, R.id.write_comments, "field 'writeComments'", EditText.class);
    target.commentsRecycle = Utils.findRequiredViewAsType(source, R.id.comments_recycle, "field 'commentsRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_comments, "method 'onViewClicked'");
    sendCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicInfoActivity target = this.target;
    // Guards against a second unbind; after the first one the target's fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbind.
    target.title = null;
    target.itemHead = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemTag = null;
    target.itemContent = null;
    target.itemPhotos = null;
    target.itemLinkPhoto = null;
    target.itemLinkContent = null;
    target.itemLinerLink = null;
    target.itemVideoCover = null;
    target.itemPlay = null;
    target.itemView = null;
    target.itemLinerImage = null;
    target.itemRel = null;
    target.itemFabulous = null;
    target.itemLeaveMessage = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.refresh = null;
    target.writeComments = null;
    target.commentsRecycle = null;

    // Each anonymous listener captures the final target. Removing the listeners before dropping
    // the references keeps the views from pointing back at the activity.
    backView.setOnClickListener(null);
    backView = null;
    sendCommentsView.setOnClickListener(null);
    sendCommentsView = null;
    itemLeaveMessageView.setOnClickListener(null);
    itemLeaveMessageView = null;
    itemLinerLinkView.setOnClickListener(null);
    itemLinerLinkView = null;
    itemVideoCoverView.setOnClickListener(null);
    itemVideoCoverView = null;
    itemFabulousView.setOnClickListener(null);
    itemFabulousView = null;
  }
}
