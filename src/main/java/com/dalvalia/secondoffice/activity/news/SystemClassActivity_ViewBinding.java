/*
 * Connects a SystemClassActivity layout to the activity's view fields and sends taps on its
 * clickable views back to the activity, following ButterKnife's Unbinder contract. The constructor
 * looks each view up under a root view and assigns it to the target. It keeps the clickable views
 * in fields of its own so that unbind can detach their listeners later. unbind must run once: it
 * nulls the target's fields, and a second call throws.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds thirteen fields of SystemClassActivity and five clickable views. All clicks go to
 * onViewClicked, which has to tell them apart by view id.
 */
public class SystemClassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings are already
   * cleared.
   */
  private SystemClassActivity target;

  /**
   * Each of these views is kept only so unbind can remove its click listener. Only go_pay also has
   * a field on the activity.
   */
  private View goPayView;

  private View backView;

  private View consultView;

  private View editEvaluationView;

  private View addStudyGroupView;

  @UiThread
  public SystemClassActivity_ViewBinding(SystemClassActivity target) {
    // Searches the whole window, so it finds the views only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemClassActivity_ViewBinding(final SystemClassActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup. Each view found is saved in its own field and given a
    // listener before the next lookup overwrites this variable.
    View view;
    target.vpTwo = Utils.findRequiredViewAsType(source, R.id.vp_two, "field 'vpTwo'", ViewPager2.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.linerLimitOffers = Utils.findRequiredViewAsType(source, R.id.liner_limit_offers, "field 'linerLimitOffers'", LinearLayout.class);
    // go_pay is both a field and a click target. It is found as a plain View first and then cast,
    // and the description names both uses for ButterKnife's error message.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    // DebouncingOnClickListener ignores a tap that follows another one too closely, so a quick
    // double tap on pay calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
    // back has no field on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_evaluation, "method 'onViewClicked'");
    editEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onViewClicked'");
    addStudyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemClassActivity target = this.target;
    // target is nulled just below, so a repeated unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity even though the loop of
    // clears follows.
    this.target = null;

    target.vpTwo = null;
    target.titleIndicator = null;
    target.topImage = null;
    target.title = null;
    target.preferentialPrice = null;
    target.originalPrice = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.linerLimitOffers = null;
    target.goPay = null;
    target.linerBuy = null;
    target.linerEditEvaluation = null;

    // Each listener captures target, so it is detached to stop the views keeping the activity
    // reachable after unbind.
    goPayView.setOnClickListener(null);
    goPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    editEvaluationView.setOnClickListener(null);
    editEvaluationView = null;
    addStudyGroupView.setOnClickListener(null);
    addStudyGroupView = null;
  }
}
