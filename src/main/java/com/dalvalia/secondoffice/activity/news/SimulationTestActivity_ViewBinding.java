/*
 * Connects a SimulationTestActivity to its layout and routes its clicks. The constructor stores
 * seven required views in the activity's fields. It also looks up examLogin once, which serves
 * both as a field and as a click source. Six clickable views each get a debouncing listener that
 * passes the view to the activity's onViewClicked, and each is kept in a field of this class so
 * that unbind can detach it. unbind clears the activity's fields and these views, and it throws if
 * called a second time.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SimulationTestActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind, and null afterwards means the bindings
   * are cleared.
   */
  private SimulationTestActivity target;

  /**
   * Each of the six view fields holds one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131361906;

  private View view2131361924;

  private View view2131362091;

  private View view2131362093;

  private View view2131362094;

  private View view2131362619;

  public SimulationTestActivity_ViewBinding(SimulationTestActivity target) {
    // Searches the window decor view, so call this after setContentView; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SimulationTestActivity_ViewBinding(final SimulationTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the source or the view has a different
    // class. The quoted text names the field in that error.
    target.examUserHead = Utils.findRequiredViewAsType(source, R.id.exam_user_head, "field 'examUserHead'", CircleImageView.class);
    target.examUserName = Utils.findRequiredViewAsType(source, R.id.exam_user_name, "field 'examUserName'", TextView.class);
    target.examUserDesc = Utils.findRequiredViewAsType(source, R.id.exam_user_desc, "field 'examUserDesc'", TextView.class);
    target.examCourseDesc = Utils.findRequiredViewAsType(source, R.id.exam_course_desc, "field 'examCourseDesc'", TextView.class);
    target.examTimeDesc = Utils.findRequiredViewAsType(source, R.id.exam_time_desc, "field 'examTimeDesc'", TextView.class);
    target.examEnvironmentDesc = Utils.findRequiredViewAsType(source, R.id.exam_environment_desc, "field 'examEnvironmentDesc'", TextView.class);
    // examLogin is found a single time. castView then throws unless it is a RelativeLayout, and
    // the same view object gets the click listener below.
    view = Utils.findRequiredView(source, R.id.exam_login, "field 'examLogin' and method 'onViewClicked'");
    target.examLogin = Utils.castView(view, R.id.exam_login, "field 'examLogin'", RelativeLayout.class);
    view2131362091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examTips = Utils.findRequiredViewAsType(source, R.id.exam_tips, "field 'examTips'", TextView.class);
    // The remaining five views are used only for clicks, so they are not stored in the activity.
    // Each one forwards to the one shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_start_computer, "method 'onViewClicked'");
    view2131362093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_start_phone, "method 'onViewClicked'");
    view2131362094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_login, "method 'onViewClicked'");
    view2131362619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onViewClicked'");
    view2131361906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimulationTestActivity target = this.target;
    // A repeated unbind finds target already null and throws here, before touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examUserHead = null;
    target.examUserName = null;
    target.examUserDesc = null;
    target.examCourseDesc = null;
    target.examTimeDesc = null;
    target.examEnvironmentDesc = null;
    target.examLogin = null;
    target.examTips = null;

    // Each listener, which captures the activity, is removed before the view reference is dropped,
    // and this holds for all six clickable views.
    view2131361906.setOnClickListener(null);
    view2131361906 = null;
    view2131361924.setOnClickListener(null);
    view2131361924 = null;
    view2131362091.setOnClickListener(null);
    view2131362091 = null;
    view2131362093.setOnClickListener(null);
    view2131362093 = null;
    view2131362094.setOnClickListener(null);
    view2131362094 = null;
    view2131362619.setOnClickListener(null);
    view2131362619 = null;
  }
}
