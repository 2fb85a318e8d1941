/*
 * Binds the fragment's list view and no-network view from its inflated layout, and clears them
 * when the fragment's view is torn down.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ChoiceQuestionFragment_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment target;

  public ChoiceQuestionFragment_ViewBinding(ChoiceQuestionFragment target, View source) {
    this.target = target;

    // Both views must exist under these ids with these types, or the lookup fails during binding.
    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceQuestionFragment target = this.target;
    // Only one unbind is allowed; the target reference is dropped right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
