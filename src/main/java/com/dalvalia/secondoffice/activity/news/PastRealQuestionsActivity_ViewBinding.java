/*
 * Links the list screen's title, grid and back control from the activity's window to its fields
 * and sends back clicks to onViewClicked. unbind clears the fields, detaches the listener, and
 * throws if it is called twice.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class PastRealQuestionsActivity_ViewBinding implements Unbinder {
  private PastRealQuestionsActivity target;

  private View view7f0a0084;

  @UiThread
  public PastRealQuestionsActivity_ViewBinding(PastRealQuestionsActivity target) {
    // Searches from the decor view, so it must run after setContentView, as onCreate does by
    // calling ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastRealQuestionsActivity_ViewBinding(final PastRealQuestionsActivity target, View source
      ) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    // Throws if recycleView is absent or is not a RecyclerView, so initView can use the field
    // without a null check.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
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
  @CallSuper
  public void unbind() {
    PastRealQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recycleView = null;

    // Clearing the listener drops the reference the anonymous listener holds to target.
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
  }
}
