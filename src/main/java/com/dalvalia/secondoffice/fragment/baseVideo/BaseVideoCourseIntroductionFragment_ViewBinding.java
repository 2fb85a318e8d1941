/*
 * Connects the fragment's recycleLive and noNetwork fields to views in its inflated layout, and
 * clears them on unbind. Each lookup fails if the id is absent or has another view type. unbind
 * runs only once per binding.
 */
package com.dalvalia.secondoffice.fragment.baseVideo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class BaseVideoCourseIntroductionFragment_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment target;

  public BaseVideoCourseIntroductionFragment_ViewBinding(
      BaseVideoCourseIntroductionFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception when the id is missing or the view is not a
    // RecyclerView.
    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseVideoCourseIntroductionFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
