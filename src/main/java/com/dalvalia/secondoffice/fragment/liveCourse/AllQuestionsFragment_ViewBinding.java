/*
 * Finds the course list and the no-network panel in the fragment's root view and assigns them to
 * the fragment; unbind, reached from the fragment's onDestroy, nulls both fields.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class AllQuestionsFragment_ViewBinding implements Unbinder {
  private AllQuestionsFragment target;

  public AllQuestionsFragment_ViewBinding(AllQuestionsFragment target, View source) {
    this.target = target;

    // Both views must exist in the inflated layout, or construction throws.
    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllQuestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
