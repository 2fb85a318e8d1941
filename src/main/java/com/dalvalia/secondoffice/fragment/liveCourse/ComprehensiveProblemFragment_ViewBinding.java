/*
 * Binds the fragment's course list and its error panel from the inflated layout and clears them in
 * unbind. The constructor fails if either id is missing or belongs to a view of another type, and
 * a second unbind throws.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComprehensiveProblemFragment_ViewBinding implements Unbinder {
  private ComprehensiveProblemFragment target;

  public ComprehensiveProblemFragment_ViewBinding(ComprehensiveProblemFragment target, View
      source) {
    this.target = target;

    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ComprehensiveProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
