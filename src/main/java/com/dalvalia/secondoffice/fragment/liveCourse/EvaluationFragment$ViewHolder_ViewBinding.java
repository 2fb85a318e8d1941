/*
 * Binds the five item views of an EvaluationFragment.ViewHolder: the avatar, name, time, star
 * rating and content. The constructor finds each one by id in the row view and throws if any is
 * missing or has the wrong type. unbind clears every field and throws if called again.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.view.RatingBars;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluationFragment$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationFragment.ViewHolder target;

  public EvaluationFragment$ViewHolder_ViewBinding(EvaluationFragment.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView and the rating a RatingBars, matching the field types
    // in the holder.
    target.item_head = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'item_head'", CircleImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_star = Utils.findRequiredViewAsType(source, R.id.item_star, "field 'item_star'", RatingBars.class);
    target.item_content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'item_content'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationFragment.ViewHolder target = this.target;
    // Guards against a repeated unbind once the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_head = null;
    target.item_name = null;
    target.item_time = null;
    target.item_star = null;
    target.item_content = null;
  }
}
