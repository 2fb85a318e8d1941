/*
 * Connects a ViewHolder's three view fields to views inside an inflated chapter item, and
 * disconnects them on unbind. Each lookup requires the view to exist under source with the stated
 * type. Calling unbind a second time throws, because target is nulled on the first call.
 */
package com.dalvalia.secondoffice.fragment.baseVideo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class BaseVideoCourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment.ViewHolder target;

  public BaseVideoCourseIntroductionFragment$ViewHolder_ViewBinding(
      BaseVideoCourseIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes construction throw, naming the quoted field.
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseVideoCourseIntroductionFragment.ViewHolder target = this.target;
    // Nulling target after the check makes this binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeAudition = null;
    target.title = null;
    target.courseRecycle = null;
  }
}
