/*
 * Connects an AllQuestionsFragment.ViewHolder to its course row: the title, the free-audition
 * badge and the nested lesson list are found in source by id and stored in the holder.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class AllQuestionsFragment$ViewHolder_ViewBinding implements Unbinder {
  private AllQuestionsFragment.ViewHolder target;

  public AllQuestionsFragment$ViewHolder_ViewBinding(AllQuestionsFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllQuestionsFragment.ViewHolder target = this.target;
    // The first unbind sets target to null, so clearing a second time counts as a usage error and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.freeAudition = null;
    target.courseRecycle = null;
  }
}
