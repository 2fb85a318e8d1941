/*
 * Binds the nine views of one free-live list row into a FreeLiveMoreActivity.ViewHolder, and
 * clears those fields again on unbind(). The constructor searches the row's root view by id and
 * fails at once if a view is missing or has the wrong type. No click listeners are set here; the
 * row's click handling lives in the activity's adapter.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FreeLiveMoreActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private FreeLiveMoreActivity.ViewHolder target;

  public FreeLiveMoreActivity$ViewHolder_ViewBinding(FreeLiveMoreActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or of the wrong class; the quoted text only names the field in
    // that error.
    target.linerClick = Utils.findRequiredViewAsType(source, R.id.liner_click, "field 'linerClick'", LinearLayout.class);
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTeacherHead = Utils.findRequiredViewAsType(source, R.id.item_teacher_head, "field 'itemTeacherHead'", CircleImageView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
    target.itemAppointment = Utils.findRequiredViewAsType(source, R.id.item_appointment, "field 'itemAppointment'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    FreeLiveMoreActivity.ViewHolder target = this.target;
    // A repeated unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linerClick = null;
    target.itemCover = null;
    target.itemTitle = null;
    target.itemTime = null;
    target.itemTeacherHead = null;
    target.itemTeacherName = null;
    target.itemAppointment = null;
    target.itemState = null;
    target.itemTag = null;
  }
}
