/*
 * Binds the free-live list screen's title, list, and empty-state views into fields of a
 * FreeLiveMoreActivity, and sends clicks on the back view to its no-argument onViewClicked().
 * Views are found by id under the window's decor view, and a missing or mistyped one fails at
 * once. unbind() clears the fields and the back listener, and throws if it is called a second
 * time.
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

import com.dalvalia.secondoffice.R;

public class FreeLiveMoreActivity_ViewBinding implements Unbinder {
  private FreeLiveMoreActivity target;

  /**
   * Keeps the back view so unbind() can remove its listener.
   */
  private View view7f0a0084;

  public FreeLiveMoreActivity_ViewBinding(FreeLiveMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeLiveMoreActivity_ViewBinding(final FreeLiveMoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleView'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // The back view has only a click binding, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FreeLiveMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recycleView = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
  }
}
