/*
 * Fills the four view fields of an item-row holder from that row's view when constructed, and sets
 * them back to null on unbind, keeping the target only until then.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ChoiceQuestionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment.DetailViewHolder target;

  public ChoiceQuestionFragment$DetailViewHolder_ViewBinding(
      ChoiceQuestionFragment.DetailViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids, or holds another view
    // type there, fails here. The quoted text names the field in that error.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceQuestionFragment.DetailViewHolder target = this.target;
    // Unbinding works only once: the target is cleared next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.play = null;
  }
}
