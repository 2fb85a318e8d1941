/*
 * Connects BaseWebActivity to its layout through ButterKnife. The constructor looks up the
 * required views under a root view, stores them in the activity's fields and gives the back view a
 * debounced click listener. unbind clears those fields and the listener again, so the activity no
 * longer holds them.
 */
package com.dalvalia.secondoffice.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

/**
 * Binds the title and web container views of BaseWebActivity and wires the back view to
 * onClick. unbind may run only once.
 */
public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  private View view7f090082;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.linerWeb = Utils.findRequiredViewAsType(source, R.id.liner_web, "field 'linerWeb'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // target also serves as the bound flag: it is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.linerWeb = null;

    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
