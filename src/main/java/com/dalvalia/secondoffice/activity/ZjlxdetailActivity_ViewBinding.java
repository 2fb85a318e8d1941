/*
 * Connects ZjlxdetailActivity's four annotated fields and its single click method. tv_click is
 * both a field and a click target, so it is looked up once, cast, and given a listener. The back
 * view, the folder row and the video-answer button are click targets only. Every listener calls
 * the same onClick, which switches on the view id, and unbind drops all fields and listeners.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ZjlxdetailActivity_ViewBinding implements Unbinder {
  private ZjlxdetailActivity target;

  /**
   * Each clickable view is kept in a field so unbind can remove its listener later.
   */
  private View tvClickView;
  private View backView;
  private View wenjianjiaView;
  private View videoAnswerView;

  public ZjlxdetailActivity_ViewBinding(ZjlxdetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZjlxdetailActivity_ViewBinding(final ZjlxdetailActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tvTitleDetail'", TextView.class);
    // The description names both roles of the view and appears in the exception if the id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.tv_click, "field 'tv_click' and method 'onClick'");
    // castView checks that the view found is a TextView and throws otherwise.
    target.tv_click = Utils.castView(view, R.id.tv_click, "field 'tv_click'", TextView.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can tell the four targets apart by id.
        target.onClick(p0);
      }
    });
    target.rlAnaly = Utils.findRequiredViewAsType(source, R.id.rl_analy, "field 'rlAnaly'", RelativeLayout.class);

    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    wenjianjiaView = Utils.findRequiredView(source, R.id.rl_wenjianjia, "method 'onClick'");
    wenjianjiaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    videoAnswerView = Utils.findRequiredView(source, R.id.tv_video_answer, "method 'onClick'");
    videoAnswerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZjlxdetailActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvTitleDetail = null;
    target.tv_click = null;
    target.rlAnaly = null;

    // Removing the listeners means these views no longer reach the activity through them.
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    wenjianjiaView.setOnClickListener(null);
    wenjianjiaView = null;
    videoAnswerView.setOnClickListener(null);
    videoAnswerView = null;
  }
}
