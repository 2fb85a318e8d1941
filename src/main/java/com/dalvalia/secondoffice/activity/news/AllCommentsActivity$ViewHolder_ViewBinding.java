/*
 * Looks up the three row views of a reply item by id and stores them in an
 * AllCommentsActivity.ViewHolder. It fails if a view is missing or has the wrong type, and unbind
 * later sets the same three fields back to null.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllCommentsActivity$ViewHolder_ViewBinding implements Unbinder {
  private AllCommentsActivity.ViewHolder target;

  public AllCommentsActivity$ViewHolder_ViewBinding(AllCommentsActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCommentsActivity.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemName = null;
    target.itemContent = null;
  }
}
