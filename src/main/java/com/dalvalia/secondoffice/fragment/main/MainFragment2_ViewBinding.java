/*
 * Connects MainFragment2's annotated fields and header clicks to views in its inflated layout, and
 * undoes that in unbind. The constructor looks up each id in source and stores the view in the
 * fragment's field. For the four header containers it also installs a listener that forwards the
 * clicked view to onViewClicked. Those views are kept in this object's own fields so unbind can
 * detach their listeners after the fragment's fields are nulled.
 */
package com.dalvalia.secondoffice.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class MainFragment2_ViewBinding implements Unbinder {
  private MainFragment2 target;

  private View courseSystemClick;
  private View courseMineClick;
  private View coursePublicClick;
  private View courseContentClick;

  /**
   * findRequiredViewAsType and findRequiredView throw IllegalStateException, naming the quoted
   * field, when an id is missing from source. castView throws when the view has another type. A
   * layout that lacks any of these ids therefore fails here rather than later.
   */
  public MainFragment2_ViewBinding(final MainFragment2 target, View source) {
    this.target = target;

    target.tvCourseMine = Utils.findRequiredViewAsType(source, R.id.tv_course_mine, "field 'tvCourseMine'", TextView.class);
    target.tvCoursePublic = Utils.findRequiredViewAsType(source, R.id.tv_course_public, "field 'tvCoursePublic'", TextView.class);
    target.tvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tvCourseContent'", TextView.class);
    target.tvCourseSystem = Utils.findRequiredViewAsType(source, R.id.tv_course_system, "field 'tvCourseSystem'", TextView.class);
    target.courseViewpager = Utils.findRequiredViewAsType(source, R.id.course_viewpager, "field 'courseViewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.course_system, "field 'courseSystem' and method 'onViewClicked'");
    target.courseSystem = Utils.castView(view, R.id.course_system, "field 'courseSystem'", RelativeLayout.class);
    courseSystemClick = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // switches pages once. The clicked view is passed through, and onViewClicked uses its id to
    // pick the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_mine, "field 'courseMine' and method 'onViewClicked'");
    target.courseMine = Utils.castView(view, R.id.course_mine, "field 'courseMine'", RelativeLayout.class);
    courseMineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_public, "field 'coursePublic' and method 'onViewClicked'");
    target.coursePublic = Utils.castView(view, R.id.course_public, "field 'coursePublic'", RelativeLayout.class);
    coursePublicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_content, "field 'courseContent' and method 'onViewClicked'");
    target.courseContent = Utils.castView(view, R.id.course_content, "field 'courseContent'", RelativeLayout.class);
    courseContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: the first call nulls target, so a second call throws. After this the
   * fragment's view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    MainFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseMine = null;
    target.tvCoursePublic = null;
    target.tvCourseContent = null;
    target.tvCourseSystem = null;
    target.courseViewpager = null;
    target.courseSystem = null;
    target.courseMine = null;
    target.coursePublic = null;
    target.courseContent = null;

    // Removing the listeners releases the anonymous listeners, which hold the fragment, from views
    // that may outlive this binding.
    courseSystemClick.setOnClickListener(null);
    courseSystemClick = null;
    courseMineClick.setOnClickListener(null);
    courseMineClick = null;
    coursePublicClick.setOnClickListener(null);
    coursePublicClick = null;
    courseContentClick.setOnClickListener(null);
    courseContentClick = null;
  }
}
