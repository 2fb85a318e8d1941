/*
 * Wires a TitleHodler2 row holder to its layout by finding the x_title and item_image views in the
 * source view and storing them in xTitle and xImage; unbind() later nulls both fields.
 */
package com.dalvalia.secondoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ComprehensiveVideoFragment$TitleHodler2_ViewBinding implements Unbinder {
  private ComprehensiveVideoFragment.TitleHodler2 target;

  public ComprehensiveVideoFragment$TitleHodler2_ViewBinding(
      ComprehensiveVideoFragment.TitleHodler2 target, View source) {
    this.target = target;

    target.xTitle = Utils.findRequiredViewAsType(source, R.id.x_title, "field 'xTitle'", CheckedTextView.class);
    target.xImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'xImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveVideoFragment.TitleHodler2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind() call hits the exception above instead of
    // clearing the fields twice.
    this.target = null;

    target.xTitle = null;
    target.xImage = null;
  }
}
