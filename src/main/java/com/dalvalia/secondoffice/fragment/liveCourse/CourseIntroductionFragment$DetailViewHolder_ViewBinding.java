/*
 * Looks up the five child views of a live-lesson row by resource id and stores them on the given
 * DetailViewHolder, then clears them again in unbind. The constructor does all the lookups. unbind
 * may run only once, because a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class CourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private CourseIntroductionFragment.DetailViewHolder target;

  public CourseIntroductionFragment$DetailViewHolder_ViewBinding(
      CourseIntroductionFragment.DetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the named type;
    // the quoted field name appears in that error.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.liveStateLimit = Utils.findRequiredViewAsType(source, R.id.live_state_limit, "field 'liveStateLimit'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseIntroductionFragment.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.liveStateLimit = null;
    target.play = null;
  }
}
