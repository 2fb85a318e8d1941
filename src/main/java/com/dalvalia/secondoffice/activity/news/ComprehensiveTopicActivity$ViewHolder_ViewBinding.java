/*
 * Binds the tv_title_zjlx TextView into a ComprehensiveTopicActivity.ViewHolder's title field, and
 * unbind clears it again.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComprehensiveTopicActivity$ViewHolder_ViewBinding implements Unbinder {
  private ComprehensiveTopicActivity.ViewHolder target;

  public ComprehensiveTopicActivity$ViewHolder_ViewBinding(ComprehensiveTopicActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_zjlx, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveTopicActivity.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
