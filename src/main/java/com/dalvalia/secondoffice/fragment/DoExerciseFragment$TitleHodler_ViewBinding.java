/*
 * Binds the TitleHodler's mTvTitle field to the CheckedTextView with id tv_title inside the given
 * row view, and clears that field again on unbind.
 */
package com.dalvalia.secondoffice.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class DoExerciseFragment$TitleHodler_ViewBinding implements Unbinder {
  private DoExerciseFragment.TitleHodler target;

  public DoExerciseFragment$TitleHodler_ViewBinding(com.dalvalia.secondoffice.fragment.DoExerciseFragment.TitleHodler target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    DoExerciseFragment.TitleHodler target = this.target;
    // A second unbind call throws here, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
