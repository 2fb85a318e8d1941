/*
 * Connects a DetailViewHolder's five view fields to views inside an inflated item view, and later
 * disconnects them. The constructor looks up each view by id and expected type and stores it on
 * the holder. unbind nulls those fields and forgets the holder. It may run only once per binding
 * object.
 */
package com.dalvalia.secondoffice.fragment.baseVideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class BaseVideoCourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment.DetailViewHolder target;

  public BaseVideoCourseIntroductionFragment$DetailViewHolder_ViewBinding(
      BaseVideoCourseIntroductionFragment.DetailViewHolder target, View source) {
    // Kept only so that unbind can reach the same holder; unbind nulls it to mark the binding as
    // cleared.
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view has another type;
    // the quoted field name goes into that error message.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.liveStateLimit = Utils.findRequiredViewAsType(source, R.id.live_state_limit, "field 'liveStateLimit'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseVideoCourseIntroductionFragment.DetailViewHolder target = this.target;
    // A second unbind finds target already null, so it throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.liveStateLimit = null;
    target.play = null;
  }
}
