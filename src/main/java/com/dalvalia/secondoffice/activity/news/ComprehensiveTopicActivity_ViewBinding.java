/*
 * Connects ComprehensiveTopicActivity to its layout by looking up tvTitle and recycleComprehensive
 * and sending clicks on back to onViewClicked through a debouncing listener. unbind clears both
 * fields and the back listener and throws if called twice.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComprehensiveTopicActivity_ViewBinding implements Unbinder {
  private ComprehensiveTopicActivity target;

  private View viewBack;

  /**
   * Uses the window's decor view as the root for lookups.
   */
  public ComprehensiveTopicActivity_ViewBinding(ComprehensiveTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComprehensiveTopicActivity_ViewBinding(final ComprehensiveTopicActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.recycleComprehensive = Utils.findRequiredViewAsType(source, R.id.recycle_comprehensive, "field 'recycleComprehensive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComprehensiveTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycleComprehensive = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
