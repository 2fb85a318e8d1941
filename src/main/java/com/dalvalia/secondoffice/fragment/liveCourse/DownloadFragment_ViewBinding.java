/*
 * Attaches views and click handlers to a DownloadFragment. The constructor looks up each required
 * view in the inflated layout by id and stores it in the matching fragment field. It also wraps
 * the copy and go buttons in debounced listeners that forward to onViewClicked. unbind reverses
 * all of this and may be called only once.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  /**
   * Holds the copy button so unbind can remove its listener.
   */
  private View view7f0a00fd;

  /**
   * Holds the no-data go button for the same reason.
   */
  private View view7f0a02d2;

  public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // so a layout change surfaces here.
    target.downloadLink = Utils.findRequiredViewAsType(source, R.id.download_link, "field 'downloadLink'", TextView.class);
    target.downloadCode = Utils.findRequiredViewAsType(source, R.id.download_code, "field 'downloadCode'", TextView.class);
    target.linerDownload = Utils.findRequiredViewAsType(source, R.id.liner_download, "field 'linerDownload'", LinearLayout.class);
    target.downloadTitle = Utils.findRequiredViewAsType(source, R.id.download_title, "field 'downloadTitle'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.download_copy, "method 'onViewClicked'");
    view7f0a00fd = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so fast repeat taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_data_go, "method 'onViewClicked'");
    view7f0a02d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadFragment target = this.target;
    // The target is read and cleared first, so a second call fails fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadLink = null;
    target.downloadCode = null;
    target.linerDownload = null;
    target.downloadTitle = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
  }
}
