/*
 * Wires a DynamicFragment to its inflated layout. The constructor finds six views in source by id,
 * stores each in a field of the fragment, and gives the no_data_go view a click listener that
 * forwards to onViewClicked. unbind reverses this by nulling those fields and detaching the
 * listener, and can run only once per instance.
 */
package com.dalvalia.secondoffice.fragment.community;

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

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared.
   */
  private DynamicFragment target;

  /**
   * Keeps the view that received the click listener so unbind can detach it later.
   */
  private View view7f0a02d2;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.communityRefresh = Utils.findRequiredViewAsType(source, R.id.community_refresh, "field 'communityRefresh'", SmartRefreshLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // Looked up as a plain View first because the same reference is both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.no_data_go, "field 'noDataGo' and method 'onViewClicked'");
    target.noDataGo = Utils.castView(view, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    view7f0a02d2 = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a burst
    // of taps leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // A second call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.communityRefresh = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo = null;

    // Detaching the listener drops its captured reference to target, so the view no longer keeps
    // the fragment reachable.
    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
  }
}
