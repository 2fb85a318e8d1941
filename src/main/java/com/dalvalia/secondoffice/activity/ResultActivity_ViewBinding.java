/*
 * Binds a ResultActivity to its layout. Five display views are looked up under a root view and
 * assigned to the activity's fields. Six views get debounced click listeners that all call
 * onClick, which picks the action by the clicked view's id. unbind must run at most once. It nulls
 * the five fields, removes the six listeners and drops the binding's own view references.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * The six clickable views have no field on the activity, so the binding keeps them to remove
   * their listeners in unbind.
   */
  private View rlBackView;
  private View tvCtkView;
  private View tvMnksView;
  private View tvKsjlView;
  private View rlDesc1View;
  private View rlDesc2View;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // Searching from the decor view works once onCreate has called setContentView, and
    // ButterKnife.bind is called after it there.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given type, so the activity never receives a null or wrong-typed view.
    target.ksjgq = Utils.findRequiredViewAsType(source, R.id.ksjgq, "field 'ksjgq'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ksjg = Utils.findRequiredViewAsType(source, R.id.ksjg, "field 'ksjg'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_num_desc, "field 'tvNumDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    rlBackView = view;
    // Debouncing drops a click that arrives before an earlier debounced click's posted reset has
    // run. A quick double tap therefore cannot start two activities before finishThis runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ctk, "method 'onClick'");
    tvCtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mnks, "method 'onClick'");
    tvMnksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ksjl, "method 'onClick'");
    tvKsjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc1, "method 'onClick'");
    rlDesc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc2, "method 'onClick'");
    rlDesc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // Throws on a second call, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ksjgq = null;
    target.tvNum = null;
    target.ksjg = null;
    target.rlTop = null;
    target.tvNumDesc = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCtkView.setOnClickListener(null);
    tvCtkView = null;
    tvMnksView.setOnClickListener(null);
    tvMnksView = null;
    tvKsjlView.setOnClickListener(null);
    tvKsjlView = null;
    rlDesc1View.setOnClickListener(null);
    rlDesc1View = null;
    rlDesc2View.setOnClickListener(null);
    rlDesc2View = null;
  }
}
