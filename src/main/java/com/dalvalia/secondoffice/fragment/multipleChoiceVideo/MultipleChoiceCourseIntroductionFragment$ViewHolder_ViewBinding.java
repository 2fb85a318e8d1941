/*
 * Fills the three view fields of a chapter ViewHolder from one row view, and clears them on
 * unbind, which throws if it is called a second time.
 */
package com.dalvalia.secondoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class MultipleChoiceCourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private MultipleChoiceCourseIntroductionFragment.ViewHolder target;

  public MultipleChoiceCourseIntroductionFragment$ViewHolder_ViewBinding(MultipleChoiceCourseIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires its id to be present in source and the view to match the stated class,
    // for example the CheckedTextView that the chapter title toggles.
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  /**
   * Releases the holder's view fields so the row views are no longer reachable through the holder.
   */
  @Override
  public void unbind() {
    MultipleChoiceCourseIntroductionFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeAudition = null;
    target.title = null;
    target.courseRecycle = null;
  }
}
