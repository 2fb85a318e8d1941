/*
 * Fills the five view fields of a StudyClassFragment.ViewHolder2 from its item view and clears
 * them again on unbind. The constructor looks each view up by resource id and casts it to the
 * declared type, failing if a view is absent or of another type; the quoted string names the field
 * in that failure. The held target is the only state, and nulling it lets unbind run once.
 */
package com.dalvalia.secondoffice.fragment.brush;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class StudyClassFragment$ViewHolder2_ViewBinding implements Unbinder {
  private StudyClassFragment.ViewHolder2 target;

  public StudyClassFragment$ViewHolder2_ViewBinding(StudyClassFragment.ViewHolder2 target,
      View source) {
    this.target = target;

    target.tvBrushQuestionFunType21 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFunType2_1, "field 'tvBrushQuestionFunType21'", TextView.class);
    target.tvBrushQuestionFunType22 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFunType2_2, "field 'tvBrushQuestionFunType22'", TextView.class);
    target.tvBrushQuestionFunType23 = Utils.findRequiredViewAsType(source, R.id.tvBrushQuestionFunType2_3, "field 'tvBrushQuestionFunType23'", TextView.class);
    target.viewFun = Utils.findRequiredViewAsType(source, R.id.viewFun, "field 'viewFun'", ImageView.class);
    target.llBrushQuestionFunType2 = Utils.findRequiredViewAsType(source, R.id.llBrushQuestionFunType2, "field 'llBrushQuestionFunType2'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StudyClassFragment.ViewHolder2 target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrushQuestionFunType21 = null;
    target.tvBrushQuestionFunType22 = null;
    target.tvBrushQuestionFunType23 = null;
    target.viewFun = null;
    target.llBrushQuestionFunType2 = null;
  }
}
