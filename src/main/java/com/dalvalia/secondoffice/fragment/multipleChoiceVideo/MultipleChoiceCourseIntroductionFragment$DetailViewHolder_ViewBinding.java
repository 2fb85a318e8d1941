/*
 * Fills the four view fields of a DetailViewHolder from one lesson row view, and clears them again
 * on unbind, which may be called only once.
 */
package com.dalvalia.secondoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class MultipleChoiceCourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private MultipleChoiceCourseIntroductionFragment.DetailViewHolder target;

  public MultipleChoiceCourseIntroductionFragment$DetailViewHolder_ViewBinding(MultipleChoiceCourseIntroductionFragment.DetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the stated class under its id in source, or the constructor
    // fails with the field named in the error.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  /**
   * Nulling target first makes a repeated call throw, and nulling the holder's fields stops the
   * holder from referring to the row's views.
   */
  @Override
  public void unbind() {
    MultipleChoiceCourseIntroductionFragment.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.play = null;
  }
}
