/*
 * Connects an AllQuestionsFragment.DetailViewHolder to its lesson row: four children of source are
 * found by id and stored in the holder's fields, and unbind nulls those fields and can be called
 * only once.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class AllQuestionsFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private AllQuestionsFragment.DetailViewHolder target;

  public AllQuestionsFragment$DetailViewHolder_ViewBinding(AllQuestionsFragment.DetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a row layout missing any of these ids fails when the holder is created.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllQuestionsFragment.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.play = null;
  }
}
