/*
 * Binds the views of a FreeVideoCourseActivity to its fields and sends clicks on the image and
 * back views to the activity's onViewClicked. The constructor finds each view under a source view,
 * stores typed references on the target, and keeps the two clickable views in fields so that
 * unbind can detach their listeners later. unbind clears every reference and releases the target,
 * and it may run only once.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class FreeVideoCourseActivity_ViewBinding implements Unbinder {
  private FreeVideoCourseActivity target;

  private View view7f0a01c0;

  private View view7f0a0084;

  @UiThread
  public FreeVideoCourseActivity_ViewBinding(FreeVideoCourseActivity target) {
    // The window's decor view is the lookup root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeVideoCourseActivity_ViewBinding(final FreeVideoCourseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scheduleRecycle = Utils.findRequiredViewAsType(source, R.id.schedule_recycle, "field 'scheduleRecycle'", RecyclerView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.video_number, "field 'videoNumber'", TextView.class);
    // The image view is both a field and a click source, so it is found once untyped, cast for the
    // field, and kept in view7f0a01c0 so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view7f0a01c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view along, so onViewClicked can tell image from back by
        // its id.
        target.onViewClicked(p0);
      }
    });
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
  @CallSuper
  public void unbind() {
    FreeVideoCourseActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.scheduleRecycle = null;
    target.videoTitle = null;
    target.videoNumber = null;
    target.image = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view7f0a01c0.setOnClickListener(null);
    view7f0a01c0 = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
  }
}
