/*
 * Binds the seven views of one teacher row to a ViewHolder and clears them again. The constructor
 * looks up each id inside the row's root view, checks its type and writes it to the holder's field
 * of the same name. ButterKnife.bind in the ViewHolder constructor reaches this class, and the
 * teacher adapter's onBindItem relies on every field being set. unbind drops the holder reference
 * and then nulls each field.
 */
package com.dalvalia.secondoffice.fragment.baseVideo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseVideoLiveIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private BaseVideoLiveIntroductionFragment.ViewHolder target;

  public BaseVideoLiveIntroductionFragment$ViewHolder_ViewBinding(BaseVideoLiveIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    // The head image must be a CircleImageView and the rest TextViews, so a row layout whose views
    // with these ids have other types fails here rather than at bind time.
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
    // Copying the reference to a local first lets this.target be nulled early while the fields
    // below are still cleared on the copy.
    BaseVideoLiveIntroductionFragment.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise find no holder to clear.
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
