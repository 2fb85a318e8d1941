/*
 * Binds the detail row holder's title, time and play views through ButterKnife: the constructor
 * finds each view in the row and stores it on the holder, and unbind() clears the target reference
 * and those fields again.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class FreeVideoCourseActivity$DetailViewHolder_ViewBinding implements Unbinder {
  private FreeVideoCourseActivity.DetailViewHolder target;

  /**
   * Each lookup is required, so binding fails at construction if the row layout lacks the id or
   * holds a different view type there.
   */
  public FreeVideoCourseActivity$DetailViewHolder_ViewBinding(
      FreeVideoCourseActivity.DetailViewHolder target, View source) {
    this.target = target;

    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreeVideoCourseActivity.DetailViewHolder target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.play = null;
  }
}
