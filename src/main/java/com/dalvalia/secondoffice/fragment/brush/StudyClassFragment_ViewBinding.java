/*
 * Binds the fragment's banner and outer list from the inflated fragment layout; ButterKnife.bind
 * in initView creates it before initV touches either view. unbind nulls both fields and the held
 * target, so it can run only once.
 */
package com.dalvalia.secondoffice.fragment.brush;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dalvalia.secondoffice.R;

public class StudyClassFragment_ViewBinding implements Unbinder {
  private StudyClassFragment target;

  public StudyClassFragment_ViewBinding(StudyClassFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recycleView = null;
  }
}
