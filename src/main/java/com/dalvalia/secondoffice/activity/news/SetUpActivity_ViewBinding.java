/*
 * Connects a SetUpActivity to its layout and routes its clicks. The constructor looks up three
 * required views from the source view and stores them in the activity's fields. It then finds
 * eight clickable views and gives each a debouncing listener that passes the clicked view to the
 * activity's onViewClicked. Each clickable view is also kept in a field of this class so that
 * unbind can detach its listener. unbind works once per instance: it clears the activity's fields
 * and the stored views, and a second call throws.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it back to null; null here is what marks the
   * bindings as already cleared.
   */
  private SetUpActivity target;

  /**
   * Each of the eight view fields keeps one clickable view only so that unbind can reach it and
   * remove its listener.
   */
  private View view2131361924;

  private View view2131362698;

  private View view2131362703;

  private View view2131362704;

  private View view2131362702;

  private View view2131362700;

  private View view2131362699;

  private View view2131362701;

  /**
   * Searches the whole window decor view, so call this only after the activity has set its content
   * view, or the required lookups below fail.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.linerIsLogin = Utils.findRequiredViewAsType(source, R.id.liner_is_login, "field 'linerIsLogin'", LinearLayout.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // All eight listeners call the same onViewClicked, so that method must switch on the view id
    // to tell the buttons apart. The debouncing listener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_us, "method 'onViewClicked'");
    view2131362698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_privacy_policy, "method 'onViewClicked'");
    view2131362703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_user_agreement, "method 'onViewClicked'");
    view2131362704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_feedback, "method 'onViewClicked'");
    view2131362702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_clear_cache, "method 'onViewClicked'");
    view2131362700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cancellation, "method 'onViewClicked'");
    view2131362699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit, "method 'onViewClicked'");
    view2131362701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind finds target already null and fails here instead of dereferencing views that
    // were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linerIsLogin = null;
    target.cacheSize = null;
    target.title = null;

    // Removing each listener drops the anonymous listener, which captures the activity, before the
    // view reference itself is cleared.
    view2131361924.setOnClickListener(null);
    view2131361924 = null;
    view2131362698.setOnClickListener(null);
    view2131362698 = null;
    view2131362703.setOnClickListener(null);
    view2131362703 = null;
    view2131362704.setOnClickListener(null);
    view2131362704 = null;
    view2131362702.setOnClickListener(null);
    view2131362702 = null;
    view2131362700.setOnClickListener(null);
    view2131362700 = null;
    view2131362699.setOnClickListener(null);
    view2131362699 = null;
    view2131362701.setOnClickListener(null);
    view2131362701 = null;
  }
}
