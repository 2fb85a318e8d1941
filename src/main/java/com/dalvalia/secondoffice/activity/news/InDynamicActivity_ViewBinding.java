/*
 * Binds the views of an InDynamicActivity to its fields and sends clicks on the publish and back
 * views to the activity's onViewClicked. The constructor finds each view under a source view,
 * stores typed references on the target, and keeps the two clickable views so that unbind can
 * remove their listeners. unbind clears every field and listener and may run only once.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dalvalia.secondoffice.R;

public class InDynamicActivity_ViewBinding implements Unbinder {
  private InDynamicActivity target;

  private View view7f0a0316;

  private View view7f0a0084;

  @UiThread
  public InDynamicActivity_ViewBinding(InDynamicActivity target) {
    // The decor view is the lookup root, so each id is searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InDynamicActivity_ViewBinding(final InDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The publish view is both a field and a click source, so it is found once untyped, cast to
    // LinearLayout for the field, and kept in view7f0a0316.
    view = Utils.findRequiredView(source, R.id.published, "field 'published' and method 'onViewClicked'");
    target.published = Utils.castView(view, R.id.published, "field 'published'", LinearLayout.class);
    view7f0a0316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDynamic = Utils.findRequiredViewAsType(source, R.id.edit_dynamic, "field 'editDynamic'", EditText.class);
    target.addPhotos = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'addPhotos'", BGASortableNinePhotoLayout.class);
    // The back view is used only for clicks, so no field is set for it on the target.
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
    InDynamicActivity target = this.target;
    // The first unbind nulls target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.published = null;
    target.editDynamic = null;
    target.addPhotos = null;

    // Removing the listeners drops the anonymous listeners that reference the activity.
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
  }
}
