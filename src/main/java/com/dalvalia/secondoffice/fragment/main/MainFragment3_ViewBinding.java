/*
 * Binds MainFragment3's indicator, pager and post button to views in its layout and routes
 * debounced taps on the button to onViewClicked, which takes no argument. unbind clears those
 * fields and the listener, and throws if it is called a second time.
 */
package com.dalvalia.secondoffice.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment3_ViewBinding implements Unbinder {
  private MainFragment3 target;

  private View inDynamicClick;

  public MainFragment3_ViewBinding(final MainFragment3 target, View source) {
    this.target = target;

    target.communityIndicator = Utils.findRequiredViewAsType(source, R.id.community_indicator, "field 'communityIndicator'", MagicIndicator.class);
    target.communityViewPager = Utils.findRequiredViewAsType(source, R.id.community_view_pager, "field 'communityViewPager'", ViewPager2.class);
    View view;
    // A missing id or a view of another type makes these lookups throw IllegalStateException
    // naming the quoted field.
    view = Utils.findRequiredView(source, R.id.in_dynamic, "field 'inDynamic' and method 'onViewClicked'");
    target.inDynamic = Utils.castView(view, R.id.in_dynamic, "field 'inDynamic'", ImageView.class);
    // The button view is kept in inDynamicClick so unbind can remove its listener after the
    // fragment's field has been nulled.
    inDynamicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityIndicator = null;
    target.communityViewPager = null;
    target.inDynamic = null;

    inDynamicClick.setOnClickListener(null);
    inDynamicClick = null;
  }
}
