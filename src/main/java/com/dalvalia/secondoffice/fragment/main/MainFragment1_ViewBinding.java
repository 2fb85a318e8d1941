/*
 * Binds the views of a main-screen fragment and releases them later. The constructor finds each
 * required view by id in the inflated layout and writes it into a field of the fragment. A
 * debounced click listener goes on every view that the fragment handles, and each listener
 * forwards to one onViewClicked(View) method. Some clickable views are also stored on the
 * fragment; the rest are tracked only here. unbind() clears the fragment's fields, detaches every
 * listener and forgets the tracked views, and it may run only once.
 */
package com.dalvalia.secondoffice.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dalvalia.secondoffice.R;

public class MainFragment1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which clears it first. A null value therefore means
   * the bindings are already released.
   */
  private MainFragment1 target;

  /**
   * Holds the same view as target.topSelect, typed as a plain View. This lets unbind() detach its
   * listener after the fragment's field has been cleared.
   */
  private View topSelectView;

  private View tab3View;

  private View tab4View;

  private View tab5View;

  private View tab6View;

  private View tab7View;

  private View tab8View;

  /**
   * Tracked here as well as on the fragment, like topSelectView and the tab views, so the listener
   * can be removed independently.
   */
  private View downloadView;

  /**
   * Views from here down are click targets with no field on the fragment. These references are the
   * only handle unbind() has on them.
   */
  private View rlShowCustomerView;

  private View rlShowWeChatView;

  private View tvTab1View;

  private View tvTab2View;

  private View goSaleView;

  private View freeLiveMoreView;

  private View linerExamEstimateView;

  private View relTranscriptView;

  private View relDryGoodsView;

  private View outlineView;

  private View computerView;

  private View shareWeChatView;

  private View shareWeChatFriendsView;

  private View shareQqView;

  private View shareQqZoomView;

  private View recommendGoStudyView;

  /**
   * source must be the inflated root that contains every id used below. The first missing id or
   * wrong view class throws, and the fields assigned before that point stay set on the fragment.
   * target is final so each anonymous listener can capture it.
   */
  public MainFragment1_ViewBinding(final MainFragment1 target, View source) {
    this.target = target;

    View view;
    // One lookup serves two roles: the raw view gets the listener, and castView checks that it is
    // a TextView before storing it. A class mismatch throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.top_select, "field 'topSelect' and method 'onViewClicked'");
    target.topSelect = Utils.castView(view, R.id.top_select, "field 'topSelect'", TextView.class);
    topSelectView = view;
    // Every listener calls the same onViewClicked, so the fragment must branch on the clicked
    // view's id. The debouncing base class ignores a second click that arrives before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain field bindings take no listener. The typed lookup requires the layout's view to be
    // this exact class or a subclass, which here is a third-party Banner.
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", Banner.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tvStudy, "field 'tvStudy'", TextView.class);
    target.linerStudy = Utils.findRequiredViewAsType(source, R.id.liner_study, "field 'linerStudy'", LinearLayout.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    // tab3 through tab8 repeat the topSelect pattern, with a field on the fragment plus a
    // listener. Adding a tab means updating the field assignment, the tracked view, the listener,
    // and both clearing steps in unbind().
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onViewClicked'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", TextView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onViewClicked'");
    target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", TextView.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab5, "field 'tab5' and method 'onViewClicked'");
    target.tab5 = Utils.castView(view, R.id.tab5, "field 'tab5'", TextView.class);
    tab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab6, "field 'tab6' and method 'onViewClicked'");
    target.tab6 = Utils.castView(view, R.id.tab6, "field 'tab6'", TextView.class);
    tab6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab7, "field 'tab7' and method 'onViewClicked'");
    target.tab7 = Utils.castView(view, R.id.tab7, "field 'tab7'", TextView.class);
    tab7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab8, "field 'tab8' and method 'onViewClicked'");
    target.tab8 = Utils.castView(view, R.id.tab8, "field 'tab8'", TextView.class);
    tab8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These lookups are independent of each other, so their order only affects which fields are
    // already set when a missing id aborts the constructor.
    target.tvBestHour = Utils.findRequiredViewAsType(source, R.id.tv_best_hour, "field 'tvBestHour'", TextView.class);
    target.tvTenHour = Utils.findRequiredViewAsType(source, R.id.tv_ten_hour, "field 'tvTenHour'", TextView.class);
    target.tvAHour = Utils.findRequiredViewAsType(source, R.id.tv_a_hour, "field 'tvAHour'", TextView.class);
    target.tvTenMinutes = Utils.findRequiredViewAsType(source, R.id.tv_ten_minutes, "field 'tvTenMinutes'", TextView.class);
    target.tvAMinutes = Utils.findRequiredViewAsType(source, R.id.tv_a_minutes, "field 'tvAMinutes'", TextView.class);
    target.tvTenSeconds = Utils.findRequiredViewAsType(source, R.id.tv_ten_seconds, "field 'tvTenSeconds'", TextView.class);
    target.tvASeconds = Utils.findRequiredViewAsType(source, R.id.tv_a_seconds, "field 'tvASeconds'", TextView.class);
    target.buyBanner = Utils.findRequiredViewAsType(source, R.id.buy_banner, "field 'buyBanner'", Banner.class);
    target.saleImage = Utils.findRequiredViewAsType(source, R.id.sale_image, "field 'saleImage'", ImageView.class);
    target.saleName = Utils.findRequiredViewAsType(source, R.id.sale_name, "field 'saleName'", TextView.class);
    target.salePriceNow = Utils.findRequiredViewAsType(source, R.id.sale_price_now, "field 'salePriceNow'", TextView.class);
    target.salePrice = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'salePrice'", TextView.class);
    target.saleNum = Utils.findRequiredViewAsType(source, R.id.sale_num, "field 'saleNum'", TextView.class);
    target.linerFlashSale = Utils.findRequiredViewAsType(source, R.id.liner_flash_sale, "field 'linerFlashSale'", LinearLayout.class);
    target.linerFreeLive = Utils.findRequiredViewAsType(source, R.id.liner_free_live, "field 'linerFreeLive'", LinearLayout.class);
    target.freeLiveRecycle = Utils.findRequiredViewAsType(source, R.id.free_live_recycle, "field 'freeLiveRecycle'", RecyclerView.class);
    target.videoRecycle = Utils.findRequiredViewAsType(source, R.id.video_recycle, "field 'videoRecycle'", RecyclerView.class);
    // download follows the same combined field-and-listener pattern as the tabs.
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The fragment's field type must match SmartRefreshLayout, or the typed lookup fails when
    // binding.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recommendBuyBanner = Utils.findRequiredViewAsType(source, R.id.recommend_buy_banner, "field 'recommendBuyBanner'", Banner.class);
    target.recommendCover = Utils.findRequiredViewAsType(source, R.id.recommend_cover, "field 'recommendCover'", ImageView.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommendTitle'", TextView.class);
    target.recommendNum = Utils.findRequiredViewAsType(source, R.id.recommend_num, "field 'recommendNum'", TextView.class);
    target.recommendLiner = Utils.findRequiredViewAsType(source, R.id.recommend_liner, "field 'recommendLiner'", LinearLayout.class);
    // The field name differs from the layout id. Renaming either one means changing this lookup,
    // and the quoted name appears only in error messages.
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.multi_main1_type_9_fun6, "field 'errorTitle'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // A click-only view: the fragment gets no field, and the "method" description appears only if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.rlShowCustomer, "method 'onViewClicked'");
    rlShowCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each click-only binding below repeats the same steps: look up the view, remember it for
    // unbind(), then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.rlShowWeChat, "method 'onViewClicked'");
    rlShowWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "method 'onViewClicked'");
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "method 'onViewClicked'");
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_sale, "method 'onViewClicked'");
    goSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_live_more, "method 'onViewClicked'");
    freeLiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_exam_estimate, "method 'onViewClicked'");
    linerExamEstimateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_transcript, "method 'onViewClicked'");
    relTranscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_dry_goods, "method 'onViewClicked'");
    relDryGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.outline, "method 'onViewClicked'");
    outlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.computer, "method 'onViewClicked'");
    computerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four share views use the same handler as the rest. onViewClicked must tell them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.share_we_chat, "method 'onViewClicked'");
    shareWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_we_chat_friends, "method 'onViewClicked'");
    shareWeChatFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_zoom, "method 'onViewClicked'");
    shareQqZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last binding. If this id is missing, every earlier field and listener is already in
    // place on the fragment.
    view = Utils.findRequiredView(source, R.id.recommend_go_study, "method 'onViewClicked'");
    recommendGoStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then cleared, so a second unbind() throws instead of
    // running the clearing steps again.
    MainFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset, so the fragment holds no view references
    // after unbind. Code that runs later must handle these fields being null.
    target.topSelect = null;
    target.topBanner = null;
    target.tvStudy = null;
    target.linerStudy = null;
    target.tab1 = null;
    target.tvHot = null;
    target.tab2 = null;
    target.tvFree = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;
    target.tab6 = null;
    target.tab7 = null;
    target.tab8 = null;
    target.tvBestHour = null;
    target.tvTenHour = null;
    target.tvAHour = null;
    target.tvTenMinutes = null;
    target.tvAMinutes = null;
    target.tvTenSeconds = null;
    target.tvASeconds = null;
    target.buyBanner = null;
    target.saleImage = null;
    target.saleName = null;
    target.salePriceNow = null;
    target.salePrice = null;
    target.saleNum = null;
    target.linerFlashSale = null;
    target.linerFreeLive = null;
    target.freeLiveRecycle = null;
    target.videoRecycle = null;
    target.download = null;
    target.refresh = null;
    target.recommendBuyBanner = null;
    target.recommendCover = null;
    target.recommendTitle = null;
    target.recommendNum = null;
    target.recommendLiner = null;
    target.errorTitle = null;
    target.desc = null;

    // Each listener captures the fragment. Setting the listener to null breaks that link, and
    // clearing the tracked reference lets the view be collected.
    topSelectView.setOnClickListener(null);
    topSelectView = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    tab5View.setOnClickListener(null);
    tab5View = null;
    tab6View.setOnClickListener(null);
    tab6View = null;
    tab7View.setOnClickListener(null);
    tab7View = null;
    tab8View.setOnClickListener(null);
    tab8View = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    rlShowCustomerView.setOnClickListener(null);
    rlShowCustomerView = null;
    rlShowWeChatView.setOnClickListener(null);
    rlShowWeChatView = null;
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    goSaleView.setOnClickListener(null);
    goSaleView = null;
    freeLiveMoreView.setOnClickListener(null);
    freeLiveMoreView = null;
    linerExamEstimateView.setOnClickListener(null);
    linerExamEstimateView = null;
    relTranscriptView.setOnClickListener(null);
    relTranscriptView = null;
    relDryGoodsView.setOnClickListener(null);
    relDryGoodsView = null;
    outlineView.setOnClickListener(null);
    outlineView = null;
    computerView.setOnClickListener(null);
    computerView = null;
    shareWeChatView.setOnClickListener(null);
    shareWeChatView = null;
    shareWeChatFriendsView.setOnClickListener(null);
    shareWeChatFriendsView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareQqZoomView.setOnClickListener(null);
    shareQqZoomView = null;
    // The final pair mirrors the last binding in the constructor. Every tracked view is detached
    // and forgotten in the order it was bound.
    recommendGoStudyView.setOnClickListener(null);
    recommendGoStudyView = null;
  }
}
