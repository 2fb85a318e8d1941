/*
 * Connects the views of DetailDynamicActivity's layout to the activity's fields and routes clicks
 * on the photo, like and back views to onViewClicked. Each click goes through a
 * DebouncingOnClickListener. The constructor must run before the activity reads any bound field,
 * and unbind undoes every field and listener it set, once only.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class DetailDynamicActivity_ViewBinding implements Unbinder {
  private DetailDynamicActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewPhoto;

  private View viewFabulous;

  private View viewBack;

  public DetailDynamicActivity_ViewBinding(DetailDynamicActivity target) {
    // With no explicit root, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DetailDynamicActivity_ViewBinding(final DetailDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The photo view is both a field and a click target, so it is found once and then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    viewPhoto = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabulous, "field 'fabulous' and method 'onViewClicked'");
    target.fabulous = Utils.castView(view, R.id.fabulous, "field 'fabulous'", CheckedTextView.class);
    viewFabulous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back has no field on the activity; it is only looked up to receive the click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DetailDynamicActivity target = this.target;
    // A second unbind throws because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.headImage = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.photo = null;
    target.hot = null;
    target.fabulous = null;

    // Listeners are removed so the views no longer refer to the activity through these anonymous
    // classes.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewFabulous.setOnClickListener(null);
    viewFabulous = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
