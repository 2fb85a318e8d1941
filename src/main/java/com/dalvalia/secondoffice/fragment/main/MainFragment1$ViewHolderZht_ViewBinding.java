/*
 * Connects a ViewHolderZht to its item view by finding four TextViews by id and storing them in
 * the holder's fields. unbind clears those fields and drops the holder, and it works only once.
 */
package com.dalvalia.secondoffice.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class MainFragment1$ViewHolderZht_ViewBinding implements Unbinder {
  private MainFragment1.ViewHolderZht target;

  public MainFragment1$ViewHolderZht_ViewBinding(MainFragment1.ViewHolderZht target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or the view is not a TextView.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
  }

  @Override
  public void unbind() {
    MainFragment1.ViewHolderZht target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTitle = null;
    target.tvSum = null;
    target.tvColor = null;
  }
}
