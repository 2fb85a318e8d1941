/*
 * Binds the comment list and its empty-state views to an EvaluationFragment. The constructor finds
 * the RecyclerView, image, text and container by id and throws if any is missing or mistyped.
 * unbind nulls these four fields and throws if the bindings were already cleared.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    // The RecyclerView must be bound before the fragment's initView sets its layout manager and
    // adapter.
    target.recycleEvaluation = Utils.findRequiredViewAsType(source, R.id.recycle_evaluation, "field 'recycleEvaluation'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationFragment target = this.target;
    // Reading and clearing the target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleEvaluation = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
  }
}
