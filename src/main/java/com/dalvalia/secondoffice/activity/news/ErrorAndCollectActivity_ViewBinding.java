/*
 * Binds the error-and-collection screen's views into fields of an ErrorAndCollectActivity and
 * routes seven clickable views to its onViewClicked(View) method. The constructor looks up each
 * view by id in the given root and fails at once if a required one is missing or has the wrong
 * type. Each clickable view is kept in a private field so that unbind() can detach its listener
 * later. unbind() must be called at most once: it clears every bound field on the target and every
 * listener, and a second call throws.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ErrorAndCollectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value marks the bindings as already cleared.
   */
  private ErrorAndCollectActivity target;

  /**
   * Each of these seven fields keeps a view that got a click listener, so unbind() can remove that
   * listener without looking the view up again.
   */
  private View view7f0a00b0;

  private View view7f0a0343;

  private View view7f0a042d;

  private View view7f0a042b;

  private View view7f0a0426;

  private View view7f0a0299;

  private View view7f0a02a3;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found; the window must already have its content set.
   */
  public ErrorAndCollectActivity_ViewBinding(ErrorAndCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can capture it and forward clicks to it.
   */
  public ErrorAndCollectActivity_ViewBinding(final ErrorAndCollectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an ImageView; the quoted text is used only to
    // name the field in that error.
    target.ivNumBg = Utils.findRequiredViewAsType(source, R.id.ivNumBg, "field 'ivNumBg'", ImageView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tvErrorNum, "field 'tvErrorNum'", TextView.class);
    target.rlErrorTop = Utils.findRequiredViewAsType(source, R.id.rlErrorTop, "field 'rlErrorTop'", RelativeLayout.class);
    target.tvToDayErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvToDayErrorDesc, "field 'tvToDayErrorDesc'", TextView.class);
    target.tvToDayErrorNum = Utils.findRequiredViewAsType(source, R.id.tvToDayErrorNum, "field 'tvToDayErrorNum'", TextView.class);
    // The view is looked up and cast in two steps because the plain View is also needed below to
    // attach the listener and to keep in a field for unbind().
    view = Utils.findRequiredView(source, R.id.llToDayError, "field 'llToDayError' and method 'onViewClicked'");
    target.llToDayError = Utils.castView(view, R.id.llToDayError, "field 'llToDayError'", LinearLayout.class);
    view7f0a02a3 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, and passes the
    // clicked view so one handler can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvAllErrorDesc, "field 'tvAllErrorDesc'", TextView.class);
    target.tvAllErrorNum = Utils.findRequiredViewAsType(source, R.id.tvAllErrorNum, "field 'tvAllErrorNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAllError, "field 'llAllError' and method 'onViewClicked'");
    target.llAllError = Utils.castView(view, R.id.llAllError, "field 'llAllError'", LinearLayout.class);
    view7f0a0299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.ivDesc, "field 'ivDesc'", ImageView.class);
    target.tvToStudy = Utils.findRequiredViewAsType(source, R.id.tvToStudy, "field 'tvToStudy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clToStudy, "field 'clToStudy' and method 'onViewClicked'");
    target.clToStudy = Utils.castView(view, R.id.clToStudy, "field 'clToStudy'", ConstraintLayout.class);
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExercise, "field 'tvExercise' and method 'onViewClicked'");
    target.tvExercise = Utils.castView(view, R.id.tvExercise, "field 'tvExercise'", TextView.class);
    view7f0a042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tvNumDesc, "field 'tvNumDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvError, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tvError, "field 'tvError'", TextView.class);
    view7f0a042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view7f0a0426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrorCollect = Utils.findRequiredViewAsType(source, R.id.tv_error_collect, "field 'tvErrorCollect'", LinearLayout.class);
    // rlBack has a click binding but no field on the target, so only its listener is set and kept.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    view7f0a0343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorAndCollectActivity target = this.target;
    // Guards against a second unbind(), which would otherwise call methods on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the activity even while the rest of the
    // cleanup runs.
    this.target = null;

    // Nulls each view field on the activity so it does not keep the old view tree alive after
    // unbinding.
    target.ivNumBg = null;
    target.tvErrorNum = null;
    target.rlErrorTop = null;
    target.tvToDayErrorDesc = null;
    target.tvToDayErrorNum = null;
    target.llToDayError = null;
    target.tvAllErrorDesc = null;
    target.tvAllErrorNum = null;
    target.llAllError = null;
    target.ivDesc = null;
    target.tvToStudy = null;
    target.clToStudy = null;
    target.tvExercise = null;
    target.tvNumDesc = null;
    target.tvTitle = null;
    target.tvError = null;
    target.tvCollect = null;
    target.tvErrorCollect = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    view7f0a02a3.setOnClickListener(null);
    view7f0a02a3 = null;
    view7f0a0299.setOnClickListener(null);
    view7f0a0299 = null;
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
    view7f0a042d.setOnClickListener(null);
    view7f0a042d = null;
    view7f0a042b.setOnClickListener(null);
    view7f0a042b = null;
    view7f0a0426.setOnClickListener(null);
    view7f0a0426 = null;
    view7f0a0343.setOnClickListener(null);
    view7f0a0343 = null;
  }
}
