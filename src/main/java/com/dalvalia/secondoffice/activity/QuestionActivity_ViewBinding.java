/*
 * Binds QuestionActivity's title, header action and two contact panels to its fields, and attaches
 * a debounced click on the back view that calls onClick. unbind clears those fields and the
 * listener, and can be called only once.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * Held only so unbind can remove the back view's listener.
   */
  private View viewBack;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // With no explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.relMs = Utils.findRequiredViewAsType(source, R.id.rel_ms, "field 'relMs'", RelativeLayout.class);
    target.relC = Utils.findRequiredViewAsType(source, R.id.rel_c, "field 'relC'", RelativeLayout.class);
    // The back view only takes a click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mTvEdit = null;
    target.relMs = null;
    target.relC = null;

    // Detaches the listener so the view no longer refers to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
