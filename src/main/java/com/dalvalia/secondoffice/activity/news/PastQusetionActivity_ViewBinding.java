/*
 * Finds the activity's title and back views, puts the title into the activity's field and sends
 * back clicks to onViewClicked. unbind undoes both and may run only once.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class PastQusetionActivity_ViewBinding implements Unbinder {
  private PastQusetionActivity target;

  private View view7f0a0084;

  @UiThread
  public PastQusetionActivity_ViewBinding(PastQusetionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastQusetionActivity_ViewBinding(final PastQusetionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0a0084 = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so a burst of clicks does not
    // call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PastQusetionActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
  }
}
