/*
 * Binds the fragment's RecyclerView from the inflated page into downloadRecycle and clears that
 * field on unbind; a second unbind throws IllegalStateException.
 */
package com.dalvalia.secondoffice.fragment.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComputerTopicFragment_ViewBinding implements Unbinder {
  private ComputerTopicFragment target;

  public ComputerTopicFragment_ViewBinding(ComputerTopicFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks download_recycle or that view is not a RecyclerView.
    target.downloadRecycle = Utils.findRequiredViewAsType(source, R.id.download_recycle, "field 'downloadRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComputerTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadRecycle = null;
  }
}
