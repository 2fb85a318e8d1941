/*
 * Connects AllCommentsActivity to its layout by looking up each view field by id in the source
 * view and checking its type. The back, send, like-count and reply-count views get click listeners
 * that all call onViewClicked, which tells them apart by view id. The four clickable views are
 * kept in fields so unbind can remove their listeners after clearing the activity's view fields.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvalia.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllCommentsActivity_ViewBinding implements Unbinder {
  private AllCommentsActivity target;

  /**
   * Held only so that unbind can detach the click listeners from these views.
   */
  private View likeNumView;
  private View leaveMessageNumView;
  private View backView;
  private View sendCommentsView;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * window.
   */
  public AllCommentsActivity_ViewBinding(AllCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCommentsActivity_ViewBinding(final AllCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.commentsName = Utils.findRequiredViewAsType(source, R.id.comments_name, "field 'commentsName'", TextView.class);
    target.commentsContent = Utils.findRequiredViewAsType(source, R.id.comments_content, "field 'commentsContent'", TextView.class);
    // The like count is both a field and a click target, so it is found once and then cast, and
    // that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.comments_like_num, "field 'commentsLikeNum' and method 'onViewClicked'");
    target.commentsLikeNum = Utils.castView(view, R.id.comments_like_num, "field 'commentsLikeNum'", TextView.class);
    likeNumView = view;
    // The debounced listener ignores a click that comes right after another bound click, before
    // the UI thread has moved on; otherwise it forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comments_leave_message_num, "field 'commentsLeaveMessageNum' and method 'onViewClicked'");
    target.commentsLeaveMessageNum = Utils.castView(view, R.id.comments_leave_message_num, "field 'commentsLeaveMessageNum'", TextView.class);
    leaveMessageNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writeComments = Utils.findRequiredViewAsType(source, R.id.write_comments, "field 'writeComments'", EditText.class);
    target.allCommentsRecycle = Utils.findRequiredViewAsType(source, R.id.all_comments_recycle, "field 'allCommentsRecycle'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Back and send are only click targets and not fields, so they are found without a type cast.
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

  /**
   * Calling unbind twice throws. It clears the view fields and detaches all four listeners, so the
   * views no longer call into the activity.
   */
  @Override
  public void unbind() {
    AllCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.itemHead = null;
    target.commentsName = null;
    target.commentsContent = null;
    target.commentsLikeNum = null;
    target.commentsLeaveMessageNum = null;
    target.writeComments = null;
    target.allCommentsRecycle = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.refresh = null;

    likeNumView.setOnClickListener(null);
    likeNumView = null;
    leaveMessageNumView.setOnClickListener(null);
    leaveMessageNumView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendCommentsView.setOnClickListener(null);
    sendCommentsView = null;
  }
}
