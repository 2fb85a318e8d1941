/*
 * Attaches the four views of a video row to a DetailViewHolder and detaches them again. The
 * constructor looks up each view by id in the given root and casts it. unbind sets each field back
 * to null, so the holder no longer refers to those views.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComprehensiveProblemFragment$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null so that a second call can be detected.
   */
  private ComprehensiveProblemFragment.DetailViewHolder target;

  public ComprehensiveProblemFragment$DetailViewHolder_ViewBinding(ComprehensiveProblemFragment.DetailViewHolder target,
      View source) {
    this.target = target;

    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComprehensiveProblemFragment.DetailViewHolder target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.play = null;
  }
}
