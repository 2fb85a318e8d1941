/*
 * Fills the title field and the nested list field of a group-row holder from the row view, and
 * clears both fields again when unbound.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ChoiceQuestionFragment$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment.ViewHolder target;

  public ChoiceQuestionFragment$ViewHolder_ViewBinding(ChoiceQuestionFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required, so the row layout must contain a CheckedTextView and a RecyclerView
    // under them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceQuestionFragment.ViewHolder target = this.target;
    // A second unbind throws, because the target reference is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.courseRecycle = null;
  }
}
