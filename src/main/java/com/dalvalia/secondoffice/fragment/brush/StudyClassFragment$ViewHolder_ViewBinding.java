/*
 * Binds a StudyClassFragment.ViewHolder's three text views and nested RecyclerView from the item
 * layout, then releases them in unbind. Lookups go through Utils.findRequiredViewAsType, so a
 * missing or wrongly typed view fails the constructor instead of leaving a null field.
 */
package com.dalvalia.secondoffice.fragment.brush;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class StudyClassFragment$ViewHolder_ViewBinding implements Unbinder {
  private StudyClassFragment.ViewHolder target;

  public StudyClassFragment$ViewHolder_ViewBinding(StudyClassFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBrushQuestionFun1 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFun1, "field 'tvBrushQuestionFun1'", TextView.class);
    target.tvBrushQuestionFun2 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFun2, "field 'tvBrushQuestionFun2'", TextView.class);
    target.tvBrushQuestionFun3 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFun3, "field 'tvBrushQuestionFun3'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyClassFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above and throw.
    this.target = null;

    target.tvBrushQuestionFun1 = null;
    target.tvBrushQuestionFun2 = null;
    target.tvBrushQuestionFun3 = null;
    target.recycle = null;
  }
}
