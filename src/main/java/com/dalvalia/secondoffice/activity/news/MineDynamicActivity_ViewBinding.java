/*
 * Binds the dynamic-list screen's list, refresh layout, empty-state views and title into
 * MineDynamicActivity's fields, and routes clicks on the empty-state action and on the back view
 * to the same onViewClicked method through debouncing listeners. The only thing that differs
 * between the two calls is the view passed in. unbind nulls every field, removes both listeners
 * and forgets the activity; calling it twice throws.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvalia.secondoffice.R;

public class MineDynamicActivity_ViewBinding implements Unbinder {
  private MineDynamicActivity target;

  private View view7f0a02d2;

  private View view7f0a0084;

  public MineDynamicActivity_ViewBinding(MineDynamicActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MineDynamicActivity_ViewBinding(final MineDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.communityRefresh = Utils.findRequiredViewAsType(source, R.id.community_refresh, "field 'communityRefresh'", SmartRefreshLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // The action view is looked up once and used twice: castView types it for the noDataGo field,
    // and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.no_data_go, "field 'noDataGo' and method 'onViewClicked'");
    target.noDataGo = Utils.castView(view, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    view7f0a02d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back view has no field; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.recycleView = null;
    target.communityRefresh = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo = null;
    target.title = null;

    // Each kept view drops its listener, which holds the activity through the captured target,
    // before the reference is cleared.
    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
  }
}
