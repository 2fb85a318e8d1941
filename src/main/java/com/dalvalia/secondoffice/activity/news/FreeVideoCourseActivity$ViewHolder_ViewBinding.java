/*
 * Binds the course-group row holder through ButterKnife: the constructor fills its title,
 * free-audition badge and nested list from the row view, and unbind() clears the target first and
 * then the three fields.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class FreeVideoCourseActivity$ViewHolder_ViewBinding implements Unbinder {
  private FreeVideoCourseActivity.ViewHolder target;

  public FreeVideoCourseActivity$ViewHolder_ViewBinding(FreeVideoCourseActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    // This id must hold a RecyclerView in the row layout, or the required lookup fails when the
    // holder is built.
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FreeVideoCourseActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() hit the null check and throw
    // instead of touching the holder again.
    this.target = null;

    target.title = null;
    target.freeAudition = null;
    target.courseRecycle = null;
  }
}
