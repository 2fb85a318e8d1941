/*
 * Binds the course introduction fragment's list view and no-network layout from an inflated view
 * into the fragment's fields, and clears them again on unbind. The constructor does both lookups
 * at once, and each binding can be released only once.
 */
package com.dalvalia.secondoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class MultipleChoiceCourseIntroductionFragment_ViewBinding implements Unbinder {
  private MultipleChoiceCourseIntroductionFragment target;

  public MultipleChoiceCourseIntroductionFragment_ViewBinding(
      MultipleChoiceCourseIntroductionFragment target, View source) {
    // The fragment is kept so that unbind() can later null the same fields it fills here.
    this.target = target;

    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MultipleChoiceCourseIntroductionFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
