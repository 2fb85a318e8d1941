/*
 * Connects a live-course introduction fragment to its inflated layout and releases it again. The
 * constructor looks up each required view by id, stores it in a field of the fragment, and
 * attaches debounced click listeners to two views. Both listeners forward to the fragment's single
 * onViewClicked method. unbind() reverses the work, clearing those fields and detaching both
 * listeners. It may run only once for each instance.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class LiveIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(), so a null value marks this binding as
   * already released.
   */
  private LiveIntroductionFragment target;

  /**
   * Kept only so unbind() can detach its listener, because the fragment has no field for this
   * view.
   */
  private View clickMoreView;

  private View introductionPlayView;

  /**
   * source must be the root of the inflated layout. Each lookup throws if an id is absent or the
   * view has the wrong class. A failure partway leaves the earlier fields assigned and no binding
   * object returned. target is final so the anonymous listeners can capture it.
   */
  public LiveIntroductionFragment_ViewBinding(final LiveIntroductionFragment target, View source) {
    this.target = target;

    View view;
    target.liveIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.live_introduction_title, "field 'liveIntroductionTitle'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
    target.yjLiner = Utils.findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
    target.recycleTeacher = Utils.findRequiredViewAsType(source, R.id.recycle_teacher, "field 'recycleTeacher'", RecyclerView.class);
    target.introductionCover = Utils.findRequiredViewAsType(source, R.id.introduction_cover, "field 'introductionCover'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.introductionBottom = Utils.findRequiredViewAsType(source, R.id.introduction_bottom, "field 'introductionBottom'", ImageView.class);
    target.introductionBottom1 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom1, "field 'introductionBottom1'", ImageView.class);
    target.introductionBottom2 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom2, "field 'introductionBottom2'", ImageView.class);
    target.introductionBottom3 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom3, "field 'introductionBottom3'", ImageView.class);
    target.introductionBottom4 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom4, "field 'introductionBottom4'", ImageView.class);
    target.introductionBottom5 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom5, "field 'introductionBottom5'", ImageView.class);
    target.introductionBottom6 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom6, "field 'introductionBottom6'", ImageView.class);
    target.introductionBottom7 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom7, "field 'introductionBottom7'", ImageView.class);
    target.introductionBottom8 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom8, "field 'introductionBottom8'", ImageView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.recycleEquity = Utils.findRequiredViewAsType(source, R.id.recycle_equity, "field 'recycleEquity'", RecyclerView.class);
    // The description string is used only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.click_more, "method 'onViewClicked'");
    clickMoreView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier click has been
    // handled, so one quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both views call the same method, so onViewClicked has to tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.introduction_play, "method 'onViewClicked'");
    introductionPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local and the field is cleared before any work. A second call
    // therefore fails at once.
    LiveIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveIntroductionTitle = null;
    target.tvBuyNum = null;
    target.buyPrice = null;
    target.yjLiner = null;
    target.recycleTeacher = null;
    target.introductionCover = null;
    target.tvMore = null;
    target.introductionBottom = null;
    target.introductionBottom1 = null;
    target.introductionBottom2 = null;
    target.introductionBottom3 = null;
    target.introductionBottom4 = null;
    target.introductionBottom5 = null;
    target.introductionBottom6 = null;
    target.introductionBottom7 = null;
    target.introductionBottom8 = null;
    target.validity = null;
    target.recycleEquity = null;

    // Each listener holds the captured fragment. Removing the listeners stops these views from
    // keeping the fragment reachable after unbind.
    clickMoreView.setOnClickListener(null);
    clickMoreView = null;
    introductionPlayView.setOnClickListener(null);
    introductionPlayView = null;
  }
}
