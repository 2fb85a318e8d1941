/*
 * Binds the living screen's eight views from a root view into the activity's fields and sends
 * clicks on the back view to onViewClicked through a debouncing listener, which drops clicks that
 * follow too closely. Each lookup fails at once if an id is missing or the view has the wrong
 * type. unbind nulls the fields, detaches that listener and forgets the activity, so it can run
 * only once.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.view.LiveVideo;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivingActivity_ViewBinding implements Unbinder {
  private LivingActivity target;

  private View view7f0a0084;

  public LivingActivity_ViewBinding(LivingActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LivingActivity_ViewBinding(final LivingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.liveVideo = Utils.findRequiredViewAsType(source, R.id.live_video, "field 'liveVideo'", LiveVideo.class);
    target.liveTeacherHead = Utils.findRequiredViewAsType(source, R.id.live_teacher_head, "field 'liveTeacherHead'", CircleImageView.class);
    target.liveTeacherName = Utils.findRequiredViewAsType(source, R.id.live_teacher_name, "field 'liveTeacherName'", TextView.class);
    target.liveTeacherDesc = Utils.findRequiredViewAsType(source, R.id.live_teacher_desc, "field 'liveTeacherDesc'", TextView.class);
    target.liveNum = Utils.findRequiredViewAsType(source, R.id.live_num, "field 'liveNum'", TextView.class);
    target.liveRecycle = Utils.findRequiredViewAsType(source, R.id.live_recycle, "field 'liveRecycle'", RecyclerView.class);
    target.liveChatEd = Utils.findRequiredViewAsType(source, R.id.live_chat_ed, "field 'liveChatEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back view is kept only so unbind can remove its listener, which holds the activity
    // through the captured target.
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivingActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.title = null;
    target.liveVideo = null;
    target.liveTeacherHead = null;
    target.liveTeacherName = null;
    target.liveTeacherDesc = null;
    target.liveNum = null;
    target.liveRecycle = null;
    target.liveChatEd = null;

    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
  }
}
