/*
 * Binds the CheckedTextView with id tv_title into a TabPopWind.FuncationHodler's mTvFunname field,
 * throwing at construction if the row layout lacks it, and clears the field again on unbind, which
 * may run only once.
 */
package com.dalvalia.secondoffice.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class TabPopWind$FuncationHodler_ViewBinding implements Unbinder {
  private TabPopWind.FuncationHodler target;

  public TabPopWind$FuncationHodler_ViewBinding(TabPopWind.FuncationHodler target, View source) {
    this.target = target;

    target.mTvFunname = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvFunname'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    TabPopWind.FuncationHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFunname = null;
  }
}
