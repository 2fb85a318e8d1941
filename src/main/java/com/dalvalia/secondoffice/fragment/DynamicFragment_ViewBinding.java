/*
 * Binds DynamicFragment to its inflated layout. The list, the refresh layout and the no-network
 * panel go into the fragment's fields, and the restart view gets a debounced listener that passes
 * the clicked view to onViewClicked. unbind clears both and may run only once.
 */
package com.dalvalia.secondoffice.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvalia.secondoffice.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  private View view7f0902ef;

  /**
   * Called through ButterKnife.bind(this, view) in initView, so the fields are set before initView
   * uses them.
   */
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    target.recycleDynamic = Utils.findRequiredViewAsType(source, R.id.recycle_dynamic, "field 'recycleDynamic'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.restart, "method 'onViewClicked'");
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDynamic = null;
    target.refresh = null;
    target.noNetwork = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
  }
}
