/*
 * Connects BaseVideoLiveIntroductionFragment to its inflated layout. The constructor finds fifteen
 * views by id, checks their types and assigns them to the fragment's fields. It also gives the
 * "more" and play views click listeners that both call onViewClicked. Those two views are kept in
 * fields of their own so that unbind can later remove their listeners. unbind nulls the fragment's
 * view fields and detaches both listeners, and it may run only once per binding.
 */
package com.dalvalia.secondoffice.fragment.baseVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class BaseVideoLiveIntroductionFragment_ViewBinding implements Unbinder {
  private BaseVideoLiveIntroductionFragment target;

  /**
   * These two views are kept only so unbind can detach the listeners it attached; the fragment
   * itself holds no field for them.
   */
  private View clickMoreView;
  private View introductionPlayView;

  public BaseVideoLiveIntroductionFragment_ViewBinding(
      final BaseVideoLiveIntroductionFragment target, View source
  ) {
    this.target = target;

    // One local is reused for both click views, and each is saved to its own field before the next
    // lookup overwrites it.
    View view;
    target.liveIntroductionTitle = Utils
        .findRequiredViewAsType(source, R.id.live_introduction_title,
            "field 'liveIntroductionTitle'", TextView.class);
    target.tvBuyNum = Utils
        .findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
    target.buyPrice = Utils
        .findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
    target.yjLiner = Utils
        .findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
    target.recycleTeacher = Utils
        .findRequiredViewAsType(source, R.id.recycle_teacher, "field 'recycleTeacher'",
            RecyclerView.class);
    target.introductionCover = Utils
        .findRequiredViewAsType(source, R.id.introduction_cover, "field 'introductionCover'",
            ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.introductionBottom = Utils
        .findRequiredViewAsType(source, R.id.introduction_bottom, "field 'introductionBottom'",
            ImageView.class);
    target.introductionBottom1 = Utils
        .findRequiredViewAsType(source, R.id.introduction_bottom1, "field 'introductionBottom1'",
            ImageView.class);
    target.introductionBottom2 = Utils
        .findRequiredViewAsType(source, R.id.introduction_bottom2, "field 'introductionBottom2'",
            ImageView.class);
    target.introductionBottom3 = Utils
        .findRequiredViewAsType(source, R.id.introduction_bottom3, "field 'introductionBottom3'",
            ImageView.class);
    target.introductionBottom4 = Utils
        .findRequiredViewAsType(source, R.id.introduction_bottom4, "field 'introductionBottom4'",
            ImageView.class);
    target.introductionBottom5 = Utils
        .findRequiredViewAsType(source, R.id.introduction_bottom5, "field 'introductionBottom5'",
            ImageView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.recycleEquity = Utils
        .findRequiredViewAsType(source, R.id.recycle_equity, "field 'recycleEquity'",
            RecyclerView.class);
    // The description string names the method, so if the id is missing the lookup reports that
    // onViewClicked could not be bound.
    view = Utils.findRequiredView(source, R.id.click_more, "method 'onViewClicked'");
    clickMoreView = view;
    // DebouncingOnClickListener ignores taps that come in rapid succession, so a double tap does
    // not toggle the teacher list twice or open two players.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click views pass their own View to onViewClicked, which picks the action from its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduction_play, "method 'onViewClicked'");
    introductionPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseVideoLiveIntroductionFragment target = this.target;
    // Nulling target before clearing fields means a repeated call fails here rather than reaching
    // the null click-view fields below.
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
    target.validity = null;
    target.recycleEquity = null;

    // Removing the listeners drops their hold on the fragment, since each anonymous listener keeps
    // a reference to target.
    clickMoreView.setOnClickListener(null);
    clickMoreView = null;
    introductionPlayView.setOnClickListener(null);
    introductionPlayView = null;
  }
}
