/*
 * Binds the three views of a course row onto a ViewHolder: an image, a checkable title and a
 * nested list. unbind sets them back to null. Binding happens in the constructor. A second unbind
 * throws because the stored target was already cleared.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class CourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private CourseIntroductionFragment.ViewHolder target;

  public CourseIntroductionFragment$ViewHolder_ViewBinding(
      CourseIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseIntroductionFragment.ViewHolder target = this.target;
    // The target is copied to a local and the field is nulled before the views are cleared, so any
    // later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeAudition = null;
    target.title = null;
    target.courseRecycle = null;
  }
}
