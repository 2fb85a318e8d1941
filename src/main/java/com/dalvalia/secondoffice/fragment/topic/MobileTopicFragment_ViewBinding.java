/*
 * Wires the exam screen's views into MobileTopicFragment's fields and routes clicks on five views
 * to its single onViewClicked method, which tells them apart by view id. exam_login is both a
 * field and a click target; the other four click targets are kept only in this class's own fields
 * so unbind can detach their listeners. unbind clears the fragment's fields, removes all five
 * listeners and may be called only once.
 */
package com.dalvalia.secondoffice.fragment.topic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MobileTopicFragment_ViewBinding implements Unbinder {
  private MobileTopicFragment target;

  /**
   * Kept solely so unbind can reach the clicked views again; the fragment has no field for four of
   * them.
   */
  private View examLoginClick;
  private View examStartComputerClick;
  private View examStartPhoneClick;
  private View relLoginClick;
  private View addStudyGroupClick;

  public MobileTopicFragment_ViewBinding(final MobileTopicFragment target, View source) {
    this.target = target;

    target.examUserHead = Utils.findRequiredViewAsType(source, R.id.exam_user_head, "field 'examUserHead'", CircleImageView.class);
    target.examUserName = Utils.findRequiredViewAsType(source, R.id.exam_user_name, "field 'examUserName'", TextView.class);
    target.examUserDesc = Utils.findRequiredViewAsType(source, R.id.exam_user_desc, "field 'examUserDesc'", TextView.class);
    target.examCourseDesc = Utils.findRequiredViewAsType(source, R.id.exam_course_desc, "field 'examCourseDesc'", TextView.class);
    target.examEnvironmentDesc = Utils.findRequiredViewAsType(source, R.id.exam_environment_desc, "field 'examEnvironmentDesc'", TextView.class);
    View view;
    // findRequiredView followed by castView lets one lookup serve both the RelativeLayout field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.exam_login, "field 'examLogin' and method 'onViewClicked'");
    target.examLogin = Utils.castView(view, R.id.exam_login, "field 'examLogin'", RelativeLayout.class);
    examLoginClick = view;
    // DebouncingOnClickListener filters out rapid repeat clicks across all bound views, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examTimeDesc = Utils.findRequiredViewAsType(source, R.id.exam_time_desc, "field 'examTimeDesc'", TextView.class);
    target.examTips = Utils.findRequiredViewAsType(source, R.id.exam_tips, "field 'examTips'", TextView.class);
    // This view has no fragment field; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.exam_start_computer, "method 'onViewClicked'");
    examStartComputerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_start_phone, "method 'onViewClicked'");
    examStartPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_login, "method 'onViewClicked'");
    relLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onViewClicked'");
    addStudyGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MobileTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than reach the listener fields,
    // which are already null by then.
    this.target = null;

    target.examUserHead = null;
    target.examUserName = null;
    target.examUserDesc = null;
    target.examCourseDesc = null;
    target.examEnvironmentDesc = null;
    target.examLogin = null;
    target.examTimeDesc = null;
    target.examTips = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment through target.
    examLoginClick.setOnClickListener(null);
    examLoginClick = null;
    examStartComputerClick.setOnClickListener(null);
    examStartComputerClick = null;
    examStartPhoneClick.setOnClickListener(null);
    examStartPhoneClick = null;
    relLoginClick.setOnClickListener(null);
    relLoginClick = null;
    addStudyGroupClick.setOnClickListener(null);
    addStudyGroupClick = null;
  }
}
