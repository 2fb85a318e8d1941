/*
 * Wires a TitleHodler group header to its layout: the constructor finds the tv_title checked text
 * and the x_recycle list in the source view and stores them in mTvTitle and xRecycle, and unbind()
 * nulls both.
 */
package com.dalvalia.secondoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComprehensiveVideoFragment$TitleHodler_ViewBinding implements Unbinder {
  private ComprehensiveVideoFragment.TitleHodler target;

  public ComprehensiveVideoFragment$TitleHodler_ViewBinding(ComprehensiveVideoFragment.TitleHodler target,
      View source) {
    this.target = target;

    // Each ButterKnife lookup needs the view to exist with the stated type; the quoted field name
    // labels the error raised when it does not.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
    target.xRecycle = Utils.findRequiredViewAsType(source, R.id.x_recycle, "field 'xRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveVideoFragment.TitleHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.xRecycle = null;
  }
}
