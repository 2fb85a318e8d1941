/*
 * Connects AboutActivity's fields to views found in a source view, sends back-view clicks to
 * AboutActivity.onClick, and undoes both in unbind. The one-argument constructor uses the activity
 * window's decor view as the source, so it must run after the content view is set.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131361924;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    target.mTvProtocal = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvProtocal'", TextView.class);
    // The back view has no field in the activity, so it is held in view2131361924 only so unbind
    // can detach its listener; the debouncing listener filters rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mTvAbout = null;
    target.mTvProtocal = null;

    view2131361924.setOnClickListener(null);
    view2131361924 = null;
  }
}
