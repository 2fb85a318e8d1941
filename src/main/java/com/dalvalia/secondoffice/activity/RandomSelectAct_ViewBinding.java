/*
 * Wires a RandomSelectAct to its layout. Fifteen views are looked up under a root view and stored
 * in the activity's fields. Nine views get debounced click listeners that all call the activity's
 * onClick with the clicked view. Six of the clickable views are also stored as activity fields,
 * while the back, deposit and study-group views are kept only in this binding. The constructor
 * must run before the activity reads any of its fields. unbind reverses everything once and throws
 * if it is called again.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.view.MyViewPager;

public class RandomSelectAct_ViewBinding implements Unbinder {
  private RandomSelectAct target;

  /**
   * Each of these holds a clicked view so unbind can detach its listener. The activity's fields
   * are cleared first, so the binding needs its own references.
   */
  private View mCollectView;
  private View mAnswerModeView;
  private View mStudyModeView;
  private View mJoinView;
  private View mDeleteView;
  private View mRlDeleteView;
  private View mBackView;
  private View mPayDepositView;
  private View mAddStudyGroupView;

  public RandomSelectAct_ViewBinding(RandomSelectAct target) {
    // Searches from the window's decor view, which contains the whole activity layout, so this
    // form only finds views once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RandomSelectAct_ViewBinding(final RandomSelectAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the error
    // names the quoted field. A layout change therefore fails here rather than showing up later as
    // a null.
    target.mIndexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexViewpager'", MyViewPager.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.activity_selection_action, "field 'parent'", RelativeLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNoData'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'mTvNoData'", TextView.class);
    // A view that is both a field and a click target is found once and cast to the field type. It
    // is then remembered for unbind and given its listener. The description names both uses, so a
    // failure points at both.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    mCollectView = view;
    // The debouncing listener ignores further clicks, on this or any other such view, until a task
    // posted after the current click has run. A fast double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anwer_mode, "field 'tvAnwerMode' and method 'onClick'");
    target.tvAnwerMode = Utils.castView(view, R.id.tv_anwer_mode, "field 'tvAnwerMode'", TextView.class);
    mAnswerModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_mode, "field 'tvStudyMode' and method 'onClick'");
    target.tvStudyMode = Utils.castView(view, R.id.tv_study_mode, "field 'tvStudyMode'", TextView.class);
    mStudyModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'mTvPos'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    mJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCounttime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCounttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete' and method 'onClick'");
    target.rlDelete = Utils.castView(view, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    mRlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are click targets only, so only the binding keeps them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_deposit, "method 'onClick'");
    mPayDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onClick'");
    mAddStudyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling the target first makes a second unbind fail immediately instead of
    // touching views that were already cleared.
    RandomSelectAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so activity code that runs after unbind must
    // check them for null.
    target.mIndexViewpager = null;
    target.parent = null;
    target.mLlNoData = null;
    target.mTvNoData = null;
    target.mTvCollect = null;
    target.tvAnwerMode = null;
    target.tvStudyMode = null;
    target.mTvPos = null;
    target.tvError = null;
    target.tvRight = null;
    target.tvJoin = null;
    target.tvCounttime = null;
    target.tvDelete = null;
    target.rlMode = null;
    target.rlDelete = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener. The binding then drops the view itself.
    mCollectView.setOnClickListener(null);
    mCollectView = null;
    mAnswerModeView.setOnClickListener(null);
    mAnswerModeView = null;
    mStudyModeView.setOnClickListener(null);
    mStudyModeView = null;
    mJoinView.setOnClickListener(null);
    mJoinView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mRlDeleteView.setOnClickListener(null);
    mRlDeleteView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mPayDepositView.setOnClickListener(null);
    mPayDepositView = null;
    mAddStudyGroupView.setOnClickListener(null);
    mAddStudyGroupView = null;
  }
}
