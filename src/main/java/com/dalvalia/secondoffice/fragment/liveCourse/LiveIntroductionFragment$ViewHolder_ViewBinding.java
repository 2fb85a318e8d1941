/*
 * Binds the seven views of a teacher row, a circular avatar and six text views, into a
 * LiveIntroductionFragment.ViewHolder and releases them on unbind. The fields are usable only
 * between construction and unbind.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private LiveIntroductionFragment.ViewHolder target;

  public LiveIntroductionFragment$ViewHolder_ViewBinding(LiveIntroductionFragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if item_head is missing from source or is not a
    // CircleImageView, so a mismatched layout fails here at bind time rather than later in
    // onBindItem.
    target.item_head = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'item_head'", CircleImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_signature = Utils.findRequiredViewAsType(source, R.id.item_signature, "field 'item_signature'", TextView.class);
    target.item_score = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'item_score'", TextView.class);
    target.item_num = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'item_num'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_desc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'item_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveIntroductionFragment.ViewHolder target = this.target;
    // A null target means unbind already ran, and the exception stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_head = null;
    target.item_name = null;
    target.item_signature = null;
    target.item_score = null;
    target.item_num = null;
    target.item_time = null;
    target.item_desc = null;
  }
}
