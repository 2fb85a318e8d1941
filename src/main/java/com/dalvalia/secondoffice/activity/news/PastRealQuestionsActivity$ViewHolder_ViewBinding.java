/*
 * Binds the four text views of one grid cell in the past-questions list to a holder's fields,
 * looking each one up by id under the given item view. unbind clears them again.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class PastRealQuestionsActivity$ViewHolder_ViewBinding implements Unbinder {
  private PastRealQuestionsActivity.ViewHolder target;

  /**
   * There is no one-argument form because a holder has no window; ViewHolder's constructor passes
   * its own item view as source.
   */
  @UiThread
  public PastRealQuestionsActivity$ViewHolder_ViewBinding(PastRealQuestionsActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the item layout or names another view
    // type, so the layout must hold all four ids as TextViews.
    target.tvPastRealQuestionsTopDesc = Utils.findRequiredViewAsType(source, R.id.tvPastRealQuestionsTopDesc, "field 'tvPastRealQuestionsTopDesc'", TextView.class);
    target.tvPastRealQuestionsTitle = Utils.findRequiredViewAsType(source, R.id.tvPastRealQuestionsTitle, "field 'tvPastRealQuestionsTitle'", TextView.class);
    target.tvPastRealQuestionsNums = Utils.findRequiredViewAsType(source, R.id.tvPastRealQuestionsNums, "field 'tvPastRealQuestionsNums'", TextView.class);
    target.tvPastRealQuestionsDoExam = Utils.findRequiredViewAsType(source, R.id.tvPastRealQuestionsDoExam, "field 'tvPastRealQuestionsDoExam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastRealQuestionsActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPastRealQuestionsTopDesc = null;
    target.tvPastRealQuestionsTitle = null;
    target.tvPastRealQuestionsNums = null;
    target.tvPastRealQuestionsDoExam = null;
  }
}
