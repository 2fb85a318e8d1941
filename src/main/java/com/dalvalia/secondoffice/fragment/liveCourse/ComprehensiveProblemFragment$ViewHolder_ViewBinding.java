/*
 * Binds the checkable title and the nested video list of a section row to a ViewHolder by looking
 * up ids in the given root. unbind clears both fields again, and it may run only once for each
 * binding.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComprehensiveProblemFragment$ViewHolder_ViewBinding implements Unbinder {
  private ComprehensiveProblemFragment.ViewHolder target;

  public ComprehensiveProblemFragment$ViewHolder_ViewBinding(ComprehensiveProblemFragment.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveProblemFragment.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.courseRecycle = null;
  }
}
