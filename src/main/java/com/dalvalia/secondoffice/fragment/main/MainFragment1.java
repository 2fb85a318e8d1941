/*
 * Builds a home screen whose labels, visible sections, request parameters and click targets all
 * depend on a stored level value (12, 8, 5 or 6). That value is read from preferences in initView
 * and read again when level, login or membership events arrive over EventBus. setView relabels the
 * screen for the level and starts the network requests. Each request callback fills a banner, list
 * or section and then calls closeRefresh, which counts completions so that a pull-to-refresh ends
 * only after the expected number of responses. Clicks are dispatched by view id, and many of them
 * fetch a link through getLink before navigating. A Handler runs a once-per-second countdown for
 * the limited-time offer, and the lifecycle callbacks start, stop and destroy the banners and
 * dialogs.
 */
package com.dalvalia.secondoffice.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.youth.banner.util.BannerUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.activity.RandomSelectAct;
import com.dalvalia.secondoffice.activity.ReceiveMaterialActivity;
import com.dalvalia.secondoffice.activity.news.BaseVideoCourseActivity;
import com.dalvalia.secondoffice.activity.news.BrushQuestionsActivity;
import com.dalvalia.secondoffice.activity.news.ComprehensiveTopicActivity;
import com.dalvalia.secondoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.secondoffice.activity.news.CourseTotalActivity;
import com.dalvalia.secondoffice.activity.news.ErrorAndCollectActivity;
import com.dalvalia.secondoffice.activity.news.FreeVideoCourseActivity;
import com.dalvalia.secondoffice.activity.news.MultipleChoiceVideoActivity;
import com.dalvalia.secondoffice.activity.news.OrderPracticeActivity;
import com.dalvalia.secondoffice.activity.news.FreeLiveMoreActivity;
import com.dalvalia.secondoffice.activity.news.ReceiveActivity;
import com.dalvalia.secondoffice.activity.news.SimulationTestActivity;
import com.dalvalia.secondoffice.activity.news.SystemClassActivity;
import com.dalvalia.secondoffice.activity.news.TranscriptActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.adapter.TopLineAdapter;
import com.dalvalia.secondoffice.adapter.TopLineAdapter1;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.LinkMode;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.mode.SelectTopMode;
import com.dalvalia.secondoffice.model.AppointmentFreeLive;
import com.dalvalia.secondoffice.model.BannerBean;
import com.dalvalia.secondoffice.model.GoToPublic;
import com.dalvalia.secondoffice.model.LimitedOffers;
import com.dalvalia.secondoffice.model.LiveFree;
import com.dalvalia.secondoffice.model.LocalTopic;
import com.dalvalia.secondoffice.model.RecommendCourse;
import com.dalvalia.secondoffice.model.UpdateVipInfo;
import com.dalvalia.secondoffice.model.VideoCourseInfo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.DateUtils;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.Permission.PermissionListener;
import com.dalvalia.secondoffice.utils.Permission.PermissionUtil;
import com.dalvalia.secondoffice.utils.ShareUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;
import com.dalvalia.secondoffice.view.PermissionDialog;
import com.dalvalia.secondoffice.view.SwitchLevelDialog;
import com.dalvalia.secondoffice.view.WeChatOfficialAccountDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class MainFragment1 extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.multi_main1_type_9_fun6)
    TextView errorTitle;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.top_select)
    TextView topSelect;
    @BindView(R.id.download)
    TextView download;
    /**
     * Auto-playing image banner. setBannerView gives it a new adapter over listBanner after each
     * banner response.
     */
    @BindView(R.id.top_banner)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> topBanner;
    @BindView(R.id.video_recycle)
    RecyclerView videoRecycle;

    /**
     * The eight entry tabs. setFunctionView relabels and selects them for each level, and goToNext
     * maps their position (1 to 8) to a screen. Clicks on the first two arrive in onViewClicked
     * through the ids tv_tab1 and tv_tab2, not through these bound ids.
     */
    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.tab4)
    TextView tab4;
    @BindView(R.id.tab5)
    TextView tab5;
    @BindView(R.id.tab6)
    TextView tab6;
    @BindView(R.id.tab7)
    TextView tab7;
    @BindView(R.id.tab8)
    TextView tab8;
    @BindView(R.id.tvStudy)
    TextView tvStudy;
    @BindView(R.id.liner_study)
    LinearLayout linerStudy;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_free)
    TextView tvFree;
    //广告
    @BindView(R.id.sale_image)
    ImageView saleImage;
    @BindView(R.id.sale_name)
    TextView saleName;
    @BindView(R.id.sale_price)
    TextView salePrice;
    @BindView(R.id.sale_num)
    TextView saleNum;
    //热销推荐
    @BindView(R.id.recommend_liner)
    LinearLayout recommendLiner;
    /**
     * Vertical ticker of purchase records for the recommended course. User swiping is disabled,
     * and setRecommendCourse sets its adapter and starts it.
     */
    @BindView(R.id.recommend_buy_banner)
    Banner<Object, TopLineAdapter1> recommendBuyBanner;
    @BindView(R.id.recommend_cover)
    ImageView recommendCover;
    @BindView(R.id.recommend_title)
    TextView recommendTitle;
    @BindView(R.id.recommend_num)
    TextView recommendNum;
    //免费直播
    @BindView(R.id.liner_free_live)
    LinearLayout linerFreeLive;
    @BindView(R.id.free_live_recycle)
    RecyclerView freeLiveRecycle;
    //限时特惠
    @BindView(R.id.liner_flash_sale)
    LinearLayout linerFlashSale;
    /**
     * Vertical ticker of purchase records for the limited offer. setFlashSaleView sets its adapter
     * and starts it only when the offer is not yet bought.
     */
    @BindView(R.id.buy_banner)
    Banner<LimitedOffers.UserPurchaseInfoBean, TopLineAdapter> buyBanner;
    @BindView(R.id.sale_price_now)
    TextView salePriceNow;
    /**
     * The seven digit views that each countdown tick passes, in this order, to
     * DateUtils.generateTime.
     */
    @BindView(R.id.tv_best_hour)
    TextView tvBestHour;
    @BindView(R.id.tv_ten_hour)
    TextView tvTenHour;
    @BindView(R.id.tv_a_hour)
    TextView tvAHour;
    @BindView(R.id.tv_ten_minutes)
    TextView tvTenMinutes;
    @BindView(R.id.tv_a_minutes)
    TextView tvAMinutes;
    @BindView(R.id.tv_ten_seconds)
    TextView tvTenSeconds;
    @BindView(R.id.tv_a_seconds)
    TextView tvASeconds;

    /**
     * The number of closeRefresh calls that ends a pull-to-refresh. setView sets it per level: 6
     * for levels 12 and 8, 3 for level 5 and 2 for level 6. Any other level keeps the last value.
     */
    private int loadNetTimes = 6;
    /**
     * Completed requests since the current refresh began. The refresh listener resets it to zero
     * and closeRefresh adds one per callback.
     */
    private int applyTimes = 0;
    /**
     * False during the first load from initView, so those completions never call finishRefresh. It
     * becomes true on the first pull and is never set back to false.
     */
    private boolean isRefresh = false;

    /**
     * Level read from preferences. It picks the labels, the softwareType request parameter and the
     * click targets. Values other than 12, 8, 5 and 6 skip every level branch.
     */
    private int level;

    private SwitchLevelDialog selectDialog;
    private WeChatOfficialAccountDialog weChatOfficialAccountDialog;
    private Context context;

    private LoginDialogNew loginDialogNew;
    private PermissionDialog permissionDialog;

    /**
     * Countdown remaining for the limited offer. setFlashSaleView sets it and each handler tick
     * lowers it by one.
     */
    private long limitTime = 0;
    /**
     * Type of the first limited offer, set in setFlashSaleView. It stays -1 until an offer loads,
     * and while it is -1 the go_sale click only shows a failure toast.
     */
    private int type = -1;
    /**
     * Type and name of the recommended course, saved by setRecommendCourse for the
     * recommend_go_study click. typeGoStudy is 0 until then, and 0 falls into that switch's
     * default branch.
     */
    private int typeGoStudy;
    private String typeName;

    /**
     * Binds the views first because everything after reads or writes them. Then it registers for
     * EventBus events and keeps the activity as context for preferences and dialogs. initView()
     * already starts the first load, so onRefresh only installs the pull listener.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main1_new, container, false);
        ButterKnife.bind(this, view);

        EventBus.getDefault().register(this);
        context = getActivity();

        initView();
        onRefresh();
        return view;
    }

    /**
     * Installs the refresh header and the pull listener. Each pull restarts the counter and runs
     * three requests for every level, plus three more for levels 12 and 8, which makes the six
     * that loadNetTimes expects for those levels.
     */
    private void onRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            // Reset before any request starts, so callbacks from earlier loads are not counted
            // toward this refresh.
            applyTimes = 0;
            //获取免费课程
            getFreeLiveData();
            //获取banner
            getBannerData(level);
            //获取小视频
            getVideoData();
            if (level == 12 || level == 8) {
                //获取推荐商品
                getRecommendCourse();
                //首页限时优惠
                getFlashSaleData();
                //获取计算机视频新版
                getNewType();
            }
        });
    }

    /**
     * Called exactly once from each callback of every request, whether it succeeded, returned an
     * error code or failed. It compares with ==, so only the call that lands exactly on
     * loadNetTimes finishes the refresh. Example for level 5 with loadNetTimes 3: the banner,
     * video and free-live callbacks take applyTimes to 1, 2 and 3, and the third call finishes the
     * refresh.
     */
    private void closeRefresh() {
        applyTimes++;
        if (applyTimes == loadNetTimes && isRefresh) {
            refresh.finishRefresh(true);
        }
    }

    /**
     * Level is read first because every later step branches on it. Both adapters are created
     * before setView runs, because setView starts requests whose callbacks call
     * notifyDataSetChanged on those adapters.
     */
    private void initView() {
        level = SpUtilsHelper.getInt(context, "level");
        loginDialogNew = new LoginDialogNew(context);
        selectDialog = new SwitchLevelDialog();
        weChatOfficialAccountDialog = new WeChatOfficialAccountDialog();
        //我的学习
        setStudyDays();
        //直播
        initAdapterFreeLive();
        //综合专题
        initAdapterZht();
        //设置界面
        setView();

    }

    /**
     * 设置界面
     */
    private void setView() {
        // Levels 12 and 8 run the same six requests as a refresh. Levels 5 and 6 hide the
        // recommended, flash-sale and free-live sections and skip those requests. Any other level
        // keeps the previous labels but still gets the banner and video requests below.
        if (level == 12) {
            loadNetTimes = 6;
            topSelect.setText(R.string.main_fragment_fun1);
            download.setText(R.string.item_multi_type8_fun1);
            errorTitle.setText("错题库·收藏夹");
            desc.setText("快速找错纠错");
            //设置等级功能布局
            setFunctionView(true);
            //获取免费直播
            getFreeLiveData();
            //获取推荐商品
            getRecommendCourse();
            //首页限时优惠
            getFlashSaleData();
            //获取计算机视频新版
            getNewType();

        } else if (level == 5) {
            loadNetTimes = 3;
            topSelect.setText(R.string.main_fragment_fun2);
            download.setText(R.string.item_multi_type8_fun4);
            errorTitle.setText("专业干货");
            desc.setText("免费限时领取");
            //设置等级功能布局
            setFunctionView(false);
            // Hidden explicitly because setView runs again when the level changes, and an earlier
            // level 12 or 8 load may have shown these sections.
            recommendLiner.setVisibility(View.GONE);
            linerFlashSale.setVisibility(View.GONE);
            linerFreeLive.setVisibility(View.GONE);
            freeLiveRecycle.setVisibility(View.GONE);

        } else if (level == 8) {
            loadNetTimes = 6;
            topSelect.setText(R.string.main_fragment_fun3);
            download.setText("教育版WPS");
            errorTitle.setText("错题库·收藏夹");
            desc.setText("快速找错纠错");
            //设置等级功能布局
            setFunctionView(true);
            //获取免费直播
            getFreeLiveData();
            //获取推荐商品
            getRecommendCourse();
            //首页限时优惠
            getFlashSaleData();
            //获取计算机视频新版
            getNewType();

        } else if (level == 6) {
            loadNetTimes = 2;
            topSelect.setText(R.string.main_fragment_fun4);
            download.setText("Python安装包");
            errorTitle.setText("专业干货");
            desc.setText("免费限时领取");
            //设置等级功能布局
            setFunctionView(false);
            recommendLiner.setVisibility(View.GONE);
            linerFlashSale.setVisibility(View.GONE);
            linerFreeLive.setVisibility(View.GONE);
            freeLiveRecycle.setVisibility(View.GONE);

        }

        //获取banner
        getBannerData(level);
        //获取小视频
        getVideoData();
    }

    /**
     * Relabels the eight tabs for the current level and sets their selected state. Levels 12 and 8
     * also show the tvFree and tvHot markers, and levels 5 and 6 hide them. setView passes true
     * for levels 12 and 8 and false for 5 and 6, so all tabs end up selected for 12 and none for 5
     * and 6. Any other level leaves the tabs as they were.
     */
    private void setFunctionView(boolean isAvailable) {
        if (level == 12) {
            tvFree.setVisibility(View.VISIBLE);
            tvHot.setVisibility(View.VISIBLE);
            tab1.setText("公开课");
            tab2.setText("历年真题");
            tab3.setText("电脑题库");
            tab4.setText("考前押题");
            tab5.setText("刷题班");
            tab6.setText("系统班");
            tab7.setText("选择题");
            tab8.setText("专题训练");

            tab1.setSelected(isAvailable);
            tab2.setSelected(isAvailable);
            tab3.setSelected(isAvailable);
            tab4.setSelected(isAvailable);
            tab5.setSelected(isAvailable);
            tab6.setSelected(isAvailable);
            tab7.setSelected(isAvailable);
            tab8.setSelected(isAvailable);

        } else if (level == 5) {
            tvFree.setVisibility(View.GONE);
            tvHot.setVisibility(View.GONE);
            tab1.setText("选择题");
            tab2.setText("随机练习");
            tab3.setText("错题库");
            tab4.setText("收藏夹");
            tab5.setText("电脑题库");
            tab6.setText("模拟考试");
            tab7.setText("考前押题");
            tab8.setText("历年真题");

            tab1.setSelected(isAvailable);
            tab2.setSelected(isAvailable);
            tab3.setSelected(isAvailable);
            tab4.setSelected(isAvailable);
            tab5.setSelected(isAvailable);
            tab6.setSelected(isAvailable);
            tab7.setSelected(isAvailable);
            tab8.setSelected(isAvailable);

        } else if (level == 8) {
            tvFree.setVisibility(View.VISIBLE);
            tvHot.setVisibility(View.VISIBLE);
            tab1.setText("公开课");
            tab2.setText("历年真题");
            tab3.setText("电脑题库");
            tab4.setText("考前押题");
            tab5.setText("刷题班");
            tab6.setText("模拟考试");
            tab7.setText("选择题");
            tab8.setText("专题训练");

            tab1.setSelected(isAvailable);
            tab2.setSelected(isAvailable);
            tab3.setSelected(isAvailable);
            tab4.setSelected(isAvailable);
            tab5.setSelected(isAvailable);
            // The only inverted tab: setView passes true for level 8, so tab6 alone ends up
            // unselected there.
            tab6.setSelected(!isAvailable);
            tab7.setSelected(isAvailable);
            tab8.setSelected(isAvailable);

        } else if (level == 6) {
            tvFree.setVisibility(View.GONE);
            tvHot.setVisibility(View.GONE);
            tab1.setText("选择题");
            tab2.setText("专题训练");
            tab3.setText("错题库");
            tab4.setText("收藏夹");
            tab5.setText("电脑题库");
            tab6.setText("模拟考试");
            tab7.setText("考前押题");
            tab8.setText("历年真题");

            tab1.setSelected(isAvailable);
            tab2.setSelected(isAvailable);
            tab3.setSelected(isAvailable);
            tab4.setSelected(isAvailable);
            tab5.setSelected(isAvailable);
            tab6.setSelected(isAvailable);
            tab7.setSelected(isAvailable);
            tab8.setSelected(isAvailable);

        }
    }

    @OnClick({R.id.top_select, R.id.download, R.id.tv_tab1, R.id.tv_tab2, R.id.computer, R.id.go_sale,
            R.id.outline, R.id.rel_transcript, R.id.liner_exam_estimate, R.id.rel_dry_goods, R.id.tab3,
            R.id.tab4, R.id.tab5, R.id.tab6, R.id.tab7, R.id.tab8, R.id.recommend_go_study,
            R.id.free_live_more,R.id.rlShowCustomer,R.id.rlShowWeChat,
            R.id.share_we_chat, R.id.share_we_chat_friends, R.id.share_qq, R.id.share_qq_zoom})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //切换等级
            case R.id.top_select:
                selectDialog.setSelectDialog(context);
                break;

            case R.id.download:
                // Each known level fetches its own link id (12→29, 5→15, 8→28, 6→34). Any other
                // level does nothing.
                if (level == 12) {
                    getLink(29);
                } else if (level == 5) {
                    getLink(15);
                } else if (level == 8) {
                    getLink(28);
                }else if (level ==6){
                    getLink(34);
                }

                break;

            case R.id.share_we_chat:
                // Both share calls pass the same title, text and NewUrl.SHARE_URL and differ only
                // in the target method. QQ sharing goes through shareQQ instead, which first asks
                // for a permission.
                ShareUtils.shareWx(getActivity(), "等考宝典计算机考试",
                        "计算机一二三级考试真题库，赶快去下载吧！",
                        NewUrl.SHARE_URL);
                break;

            case R.id.share_we_chat_friends:
                ShareUtils.shareWxc(getActivity(), "等考宝典计算机考试",
                        "计算机一二三级考试真题库，赶快去下载吧！",
                        NewUrl.SHARE_URL);
                break;

            case R.id.share_qq:
                shareQQ(1);
                break;

            case R.id.share_qq_zoom:
                shareQQ(2);
                break;

            //电脑题库
            case R.id.computer:
                getLink(30);
                break;

            //限时特惠
            case R.id.go_sale:
                // type comes from the first limited offer. Types 1, 3, 4 and 5 open the video
                // course screen with the type. Type 2 opens the multiple-choice video screen, 6
                // the system class screen, 7 and 8 do nothing, 9 opens the course list with
                // typeCourse 2, and any other value opens it with typeCourse 1.
                if (type != -1) {
                    switch (type) {
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                            bundle.putInt("type", type);
                            goToActivity(BaseVideoCourseActivity.class, bundle);
                            break;

                        case 2:
                            goToActivity(MultipleChoiceVideoActivity.class, bundle);
                            break;

                        case 6:
                            goToActivity(SystemClassActivity.class);
                            break;

                        case 7:
                        case 8:
                            break;

                        case 9:
                            bundle.putInt("typeCourse", 2);
                            goToActivity(CourseTotalActivity.class, bundle);
                            break;

                        default:
                            bundle.putInt("typeCourse", 1);
                            goToActivity(CourseTotalActivity.class, bundle);
                            break;
                    }
                } else {
                    showtoast("获取信息失败");
                }

                break;

            //大纲
            case R.id.outline:
                // Outline link ids per level: 12→5, 8→33, 5→16, 6→32. Any other level does
                // nothing.
                if (level == 12) {
                    getLink(5);
                } else if (level == 8) {
                    getLink(33);
                } else if (level == 5) {
                    getLink(16);
                }else if (level ==6){
                    getLink(32);
                }

                break;

            //功能入口
            case R.id.tv_tab1:
                goToNext(1);
                break;

            case R.id.tv_tab2:
                goToNext(2);
                break;

            case R.id.tab3:
                goToNext(3);
                break;

            case R.id.tab4:
                goToNext(4);
                break;

            case R.id.tab5:
                goToNext(5);
                break;

            case R.id.tab6:
                goToNext(6);
                break;

            case R.id.tab7:
                goToNext(7);
                break;

            case R.id.tab8:
                goToNext(8);
                break;

            //选择题提分
            case R.id.liner_exam_estimate:
                // Level 12 opens the practice screen directly. Every other level, including
                // unknown ones, fetches link 1 instead.
                if (level == 12) {
                    goToActivity(OrderPracticeActivity.class);
                } else {
                    getLink(1);
                }

                break;

            //免费课程列表
            case R.id.free_live_more:
                goToActivity(FreeLiveMoreActivity.class);
                break;

            //推荐跳转
            case R.id.recommend_go_study:
                // Same routing as go_sale, but driven by the recommended course, and it also
                // passes the course name as title for types 1 to 5 and 2. If no recommendation has
                // loaded, typeGoStudy is 0 and the default branch opens the course list with
                // typeCourse 1.
                switch (typeGoStudy) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                        bundle.putString("title", typeName);
                        bundle.putInt("type", typeGoStudy);
                        goToActivity(BaseVideoCourseActivity.class, bundle);
                        break;

                    case 2:
                        bundle.putString("title", typeName);
                        goToActivity(MultipleChoiceVideoActivity.class, bundle);
                        break;

                    case 6:
                        goToActivity(SystemClassActivity.class);
                        break;

                    case 7:
                    case 8:
                        break;

                    case 9:
                        bundle.putInt("typeCourse", 2);
                        goToActivity(CourseTotalActivity.class, bundle);
                        break;

                    default:
                        bundle.putInt("typeCourse", 1);
                        goToActivity(CourseTotalActivity.class, bundle);
                        break;
                }

                break;

            //成绩单
            case R.id.rel_transcript:
                // Login state is read from preferences at click time, not cached. A logged-out
                // user gets the login dialog instead of the transcript.
                if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
                    goToActivity(TranscriptActivity.class);
                } else {
                    UserUtils.showLoginDialogNew(loginDialogNew, context);
                }
                break;

            //专业干货
            case R.id.rel_dry_goods:
                // setView labels this entry as the error book for levels 12 and 8, so it opens
                // ErrorAndCollectActivity with type 0. The other levels use it as a download entry
                // and fetch link 3.
                if (level == 12 || level == 8) {
                    bundle.putInt("type", 0);
                    goToActivity(ErrorAndCollectActivity.class, bundle);
                } else {
                    //获取干货
                    getLink(3);
                }

                break;

            case R.id.rlShowWeChat:
                // The dialog helpers were created once in initView and are reused on every click.
                // onDestroy releases their dialogs.
                weChatOfficialAccountDialog.createDialog(context);
                break;

            case R.id.rlShowCustomer:
                goToActivity(ReceiveMaterialActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * 功能入口点击，index 为第几个入口（1-8）
     */
    private void goToNext(int index) {
        // index is the tab position 1 to 8. The same position opens a different screen for each
        // level, following the labels that setFunctionView set. An unknown level or index does
        // nothing.
        Bundle bundle = new Bundle();
        if (level == 12) {
            switch (index) {
                //公开课
                case 1:
                    // Posts a GoToPublic event instead of starting an activity. This class does
                    // not subscribe to that event.
                    EventBus.getDefault().post(new GoToPublic(true));
                    break;

                //历年真题
                case 2:
                    goToActivity(FreeVideoCourseActivity.class);
                    break;

                //电脑题库
                case 3:
                    goToActivity(ComputerQuestionActivity.class);
                    break;

                //考前押题
                case 4:
                    goToActivity(ReceiveActivity.class);
                    break;

                //刷题班
                case 5:
                    // typeCourse 2 and 1 pick between the two course lists in CourseTotalActivity.
                    // These are the same values that the go_sale and recommend routes use for type
                    // 9 and for their default.
                    bundle.putInt("typeCourse", 2);
                    goToActivity(CourseTotalActivity.class, bundle);
                    break;

                //系统班
                case 6:
                    bundle.putInt("typeCourse", 1);
                    goToActivity(CourseTotalActivity.class, bundle);
                    break;

                //选择题训练
                case 7:
                    goToActivity(OrderPracticeActivity.class);
                    break;

                //专题训练
                case 8:
                    goToActivity(BrushQuestionsActivity.class);
                    break;

                default:
                    break;
            }
        } else if (level == 5) {
            switch (index) {
                //选择题
                case 1:
                    goToActivity(OrderPracticeActivity.class);
                    break;

                //随机练习
                case 2:
                    // The random-practice screen gets type 1. This is the only entry that opens
                    // RandomSelectAct, and it exists only for level 5.
                    bundle.putInt("type", 1);
                    goToActivity(RandomSelectAct.class, bundle);
                    break;

                //错题库
                case 3:
                    // ErrorAndCollectActivity serves both entries: type 0 for the error book and
                    // type 1 for favorites, matching the labels of tabs 3 and 4 on levels 5 and 6.
                    bundle.putInt("type", 0);
                    goToActivity(ErrorAndCollectActivity.class, bundle);
                    break;

                //收藏夹
                case 4:
                    bundle.putInt("type", 1);
                    goToActivity(ErrorAndCollectActivity.class, bundle);
                    break;

                //电脑题库
                case 5:
                    goToActivity(ComputerQuestionActivity.class);
                    break;

                //模拟考试
                case 6:
                    goToActivity(SimulationTestActivity.class);
                    break;

                //考前押题
                case 7:
                    goToActivity(ReceiveActivity.class);
                    break;

                //历年真题
                case 8:
                    goToActivity(FreeVideoCourseActivity.class);
                    break;

                default:
                    break;
            }
        } else if (level == 8) {
            switch (index) {
                //公开课
                case 1:
                    EventBus.getDefault().post(new GoToPublic(true));
                    break;

                //历年真题
                case 2:
                    goToActivity(FreeVideoCourseActivity.class);
                    break;

                //电脑题库
                case 3:
                    goToActivity(ComputerQuestionActivity.class);
                    break;

                //考前押题
                case 4:
                    goToActivity(ReceiveActivity.class);
                    break;

                //刷题班
                case 5:
                    bundle.putInt("typeCourse", 2);
                    goToActivity(CourseTotalActivity.class, bundle);
                    break;

                //模拟考试
                case 6:
                    // Level 8 puts the simulation test on tab 6, where level 12 has a course list.
                    // This matches the inverted selection of tab6 in setFunctionView.
                    goToActivity(SimulationTestActivity.class);
                    break;

                //选择题训练
                case 7:
                    goToActivity(OrderPracticeActivity.class);
                    break;

                //专题训练
                case 8:
                    goToActivity(BrushQuestionsActivity.class);
                    break;

                default:
                    break;

            }
        } else if (level == 6) {
            switch (index) {
                //选择题
                case 1:
                    goToActivity(OrderPracticeActivity.class);
                    break;

                //专题训练
                case 2:
                    goToActivity(BrushQuestionsActivity.class);
                    break;

                //错题库
                case 3:
                    bundle.putInt("type", 0);
                    goToActivity(ErrorAndCollectActivity.class, bundle);
                    break;

                //收藏夹
                case 4:
                    bundle.putInt("type", 1);
                    goToActivity(ErrorAndCollectActivity.class, bundle);
                    break;

                //电脑题库
                case 5:
                    goToActivity(ComputerQuestionActivity.class);
                    break;

                //模拟考试
                case 6:
                    goToActivity(SimulationTestActivity.class);
                    break;

                //考前押题
                case 7:
                    goToActivity(ReceiveActivity.class);
                    break;

                //历年真题
                case 8:
                    goToActivity(FreeVideoCourseActivity.class);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 获取资料连接
     */
    private void getLink(int type) {
        // Shows progress, then asks the custom service for link id type under application type
        // "4". The response is a map keyed by that id as a string, so getLink(29) reads the entry
        // "29". Every outcome hides the progress.
        showProgress("");
        BaseRequest.getInstance(getActivity()).
                getApiService(NewUrl.CUSTOM).getLink("4", String.valueOf(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> baseResponse) {
                        hideProgress();
                        // A null map or a missing entry ends silently, with no navigation and no
                        // toast.
                        if (baseResponse.getData() != null) {
                            Bundle bundle = new Bundle();
                            if (baseResponse.getData().get(String.valueOf(type)) != null) {
                                // nativeType 8 with jeepType 1 plays the URL in PlayActivity.
                                // nativeType 8 with jeepType 2 opens it in the system browser.
                                // nativeType 1 opens the web page screen, and everything else,
                                // including nativeType 8 with another jeepType, falls back to
                                // PlayActivity. Title and URL travel in the bundle.
                                if (baseResponse.getData().get(String.valueOf(type)).getNativeType() == 8
                                && baseResponse.getData().get(String.valueOf(type)).getJeepType() == 1){
                                    bundle.putString("title", baseResponse.getData().get(String.valueOf(type)).getTitle());
                                    bundle.putString("url", baseResponse.getData().get(String.valueOf(type)).getUrl());
                                    goToActivity(PlayActivity.class, bundle);

                                }else if (baseResponse.getData().get(String.valueOf(type)).getNativeType() == 8
                                        && baseResponse.getData().get(String.valueOf(type)).getJeepType() == 2){
                                    UserUtils.openBrowser(getActivity(),baseResponse.getData().get(String.valueOf(type)).getUrl());

                                }else {
                                    if (baseResponse.getData().get(String.valueOf(type)).getNativeType() == 1) {
                                        bundle.putString("title", baseResponse.getData().get(String.valueOf(type)).getTitle());
                                        bundle.putString("url", baseResponse.getData().get(String.valueOf(type)).getUrl());
                                        goToActivity(BaseWebActivity.class, bundle);

                                    } else {
                                        bundle.putString("title", baseResponse.getData().get(String.valueOf(type)).getTitle());
                                        bundle.putString("url", baseResponse.getData().get(String.valueOf(type)).getUrl());
                                        goToActivity(PlayActivity.class, bundle);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideProgress();
                        // Error codes and transport failures show the same generic data-error
                        // toast.
                        showtoast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideProgress();
                        showtoast(getResources().getString(R.string.data_error_desc));
                    }
                });

    }

    /**
     * 分享
     */
    private void shareQQ(int type) {
        // Asks for storage write permission before sharing. type 1 shares to QQ and any other
        // value to QQ Zone. requireNonNull throws if the fragment has no activity when the click
        // arrives.
        Activity mContext = Objects.requireNonNull(getActivity());
        new PermissionUtil(mContext).
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionListener() {
                            @Override
                            public void onGranted() {
                                if (type == 1) {
                                    //默认
                                    ShareUtils.shareQq(getActivity(), "计算机二级等考宝典",
                                            "最新计算机二级考试真题库，赶快去下载吧！",
                                            NewUrl.SHARE_URL);
                                } else {
                                    //空间
                                    ShareUtils.shareQqZone(getActivity(), "计算机二级等考宝典",
                                            "最新计算机二级考试真题库，赶快去下载吧！",
                                            NewUrl.SHARE_URL);
                                }
                            }

                            @Override
                            public void onShouldShowRationale(List<String> permissions) {
                                // Kept in a field so that onDestroy can dismiss it. A second
                                // rationale replaces the reference to the first dialog.
                                permissionDialog = new PermissionDialog(Objects.requireNonNull(getActivity()), getString(R.string.per_tips, getString(R.string.storage)));
                                permissionDialog.show();
                            }

                            // A denial does nothing: no share and no message.
                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
    }

    /**
     * 设置我的学习
     */
    private void setStudyDays() {
        // Builds HTML from the stored notice plus, for a logged-in user with a nonzero xxts count,
        // a sentence with the count in red. With an empty notice and xxts 5 the text is the day
        // sentence alone. With no notice and 0 days, or when logged out, the whole row is hidden.
        String result = SpUtilsHelper.getString(context, "notice1");
        // Turns a null notice into "" so that the concatenation below cannot produce the text
        // "null".
        if (TextUtils.isEmpty(result)) {
            result = "";
        }

        if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
            int day = SpUtilsHelper.getInt(context, "xxts");
            if (day != 0) {
                result = result + "坚持学习 <font color='#FD3131'>" + day + "</font> " + "天";
            }
        }

        if (!TextUtils.isEmpty(result)) {
            tvStudy.setText(Html.fromHtml(result));
        } else {
            linerStudy.setVisibility(View.GONE);
        }
    }

    /**
     * banner图
     */
    private List<BannerBean> listBanner = new ArrayList<>();

    /**
     * Requests banners for applyType 4, type 1, version 1 and a softwareType mapped from the level
     * (12→1, 8→2, 5→3, 6→4). Other levels send no softwareType. The parameter shadows the field,
     * but both callers pass the field.
     */
    private void getBannerData(int level) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("applyType", "4");
        hashMap.put("type", "1");
        hashMap.put("version", "1");
        if (level == 12) {
            hashMap.put("softwareType", "1");
        } else if (level == 8) {
            hashMap.put("softwareType", "2");
        } else if (level == 5) {
            hashMap.put("softwareType", "3");
        } else if (level == 6) {
            hashMap.put("softwareType", "4");
        }

        BaseRequest.getInstance(getActivity()).
                getApiService(NewUrl.BASE_URL).getBanner(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<BannerBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<BannerBean>> baseResponse) {
                        // Cleared only on success, so after an error code or failure the previous
                        // banners stay on screen.
                        listBanner.clear();
                        if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                            listBanner.addAll(baseResponse.getData());
                        } else {
                            // An empty or null list is replaced by a single local placeholder.
                            // isNative holds a drawable resource id and img is the marker "def",
                            // which setBannerView checks to load the resource and to ignore
                            // clicks.
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setIsNative(R.mipmap.live_top_banner);
                            bannerBean.setImg("def");
                            listBanner.add(bannerBean);
                        }

                        setBannerView();
                        // Counted even on the placeholder path, so a refresh with an empty banner
                        // list still completes.
                        closeRefresh();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        closeRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        closeRefresh();
                    }
                });

    }

    /**
     * Sets a new adapter each time banners load, reading listBanner at bind and click time. Remote
     * images and the placeholder both show default_banner while loading and on error.
     */
    private void setBannerView() {
        topBanner.setAdapter(new BannerImageAdapter<BannerBean>(listBanner) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                        if (data.getImg().equals("def")) {
                            Glide.with(holder.imageView)
                                    .load(data.getIsNative())
                                    .thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_banner))
                                    .error(R.mipmap.default_banner)
                                    .into(holder.imageView);
                        } else {
                            Glide.with(holder.imageView)
                                    .load(data.getImg())
                                    .thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_banner))
                                    .error(R.mipmap.default_banner)
                                    .into(holder.imageView);
                        }
                    }
                }).setOnBannerListener((data, position) -> {
                    //默认图不跳转
                    if (!listBanner.get(position).getImg().equals("def")) {
                        // For a real banner, isNative is passed as the jump type together with the
                        // banner's URL.
                        UserUtils.goActivity(listBanner.get(position).getIsNative(),getActivity(),listBanner.get(position).getUrl());
                    }
                });

        //圆角
        topBanner.setBannerRound(15);
        //指示器
        topBanner.setIndicator(new RoundLinesIndicator(getActivity()));
        // Round corners and a line indicator whose selected segment is 15 dp wide, converted to
        // pixels.
        topBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
    }

    /**
     * 免费直播
     */
    private List<LiveFree> listLiveFree = new ArrayList<>();
    /**
     * Adapter for the horizontal free-live list. getFreeLiveData changes listLiveFree in place and
     * then notifies this adapter.
     */
    private CommonRecyAdapter<LiveFree> adapterFreeLive;
    /**
     * Holds the latest dialog from showNewApp so that its button listeners can dismiss it.
     */
    private CustomDialog customDialog;

    /**
     * Each item shows the teacher image, title and booking count. A status label, a time line and
     * an action text follow, and all of them depend on liveStatus.
     */
    private void initAdapterFreeLive() {
        adapterFreeLive = new CommonRecyAdapter<LiveFree>(getActivity(), listLiveFree,
                R.layout.item_item_multi_main1) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolderFreeLive(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, LiveFree freeLive) {
                ViewHolderFreeLive viewHolderOrder = (ViewHolderFreeLive) holder;

                GlideUtils.into(getActivity(), freeLive.getTeacherPortrait(), viewHolderOrder.itemImage);
                //标题
                viewHolderOrder.itemTitle.setText(freeLive.getTitle());
                //预约人数
                viewHolderOrder.itemNum.setText(freeLive.getAttentionNum() + "人预约");
                //直播状态
                viewHolderOrder.itemOrder.setVisibility(View.VISIBLE);
                // itemOrder was made visible just above because statuses 3 and 4 hide it and
                // holders are reused. Status 1 shows booking state from isAttention (1 means
                // booked), 2 offers a replay, 3 has no replay, 4 is a replay being generated and 5
                // is live. Any other value keeps the texts the holder had before.
                switch (freeLive.getLiveStatus()) {
                    case 1:
                        viewHolderOrder.itemState.setText("预约中");
                        viewHolderOrder.itemState.setBackgroundResource(R.mipmap.icon_main_item_fun1);
                        viewHolderOrder.itemTime.setText(freeLive.getLiveDate() + " " + freeLive.getLiveTime());

                        if (freeLive.getIsAttention() == 1) {
                            //1是已预约
                            viewHolderOrder.itemOrder.setText("已预约");
                        } else {
                            viewHolderOrder.itemOrder.setText("立即预约");
                        }
                        break;

                    case 2:
                        viewHolderOrder.itemTime.setText(freeLive.getLiveDate() + " " + freeLive.getLiveTime());
                        viewHolderOrder.itemState.setText("已结束");
                        viewHolderOrder.itemOrder.setText("观看回放");
                        break;

                    case 3:
                        viewHolderOrder.itemState.setText("已结束");
                        viewHolderOrder.itemTime.setText("不支持回放");
                        viewHolderOrder.itemOrder.setVisibility(View.GONE);
                        break;

                    case 4:
                        viewHolderOrder.itemState.setText("回放");
                        viewHolderOrder.itemTime.setText("回放生成中");
                        viewHolderOrder.itemOrder.setVisibility(View.GONE);
                        break;

                    case 5:
                        viewHolderOrder.itemTime.setText(freeLive.getLiveDate() + " " + freeLive.getLiveTime());
                        viewHolderOrder.itemState.setText("直播中");
                        viewHolderOrder.itemState.setBackgroundResource(R.mipmap.icon_main_item_fun2);
                        viewHolderOrder.itemOrder.setText("立即观看");
                        break;

                    default:
                        break;
                }

                // Every item, whatever its status, opens the same new-app dialog for a logged-in
                // user. A logged-out user gets the login dialog.
                viewHolderOrder.clickLive.setOnClickListener(v -> {
                    if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
                        showNewApp();
                    } else {
                        UserUtils.showLoginDialogNew(loginDialogNew, getActivity());
                    }
                });
            }
        };

        // Horizontal linear layout. The override only changes what the manager reports for
        // vertical scrolling.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        freeLiveRecycle.setLayoutManager(mLayoutManager);
        freeLiveRecycle.setAdapter(adapterFreeLive);
    }

    /**
     * Creates a new dialog on each call and replaces the field. The right button opens an
     * app-store page with an ACTION_VIEW intent, and if no activity can handle it the exception is
     * caught and a toast is shown. Both buttons dismiss the dialog.
     */
    public void showNewApp() {
        customDialog = new CustomDialog(getContext(),
                "当前题库与视频已过期，请前往应用商店下载最新版“等考宝典计算机考试”APP", "取消", "去下载");
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                try {
                    Uri uri = Uri.parse("market://details?id=com.dalvalia.onemsoffice");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Asks for free lives with type 4. userId is added only when preferences say the user is
     * logged in.
     */
    private void getFreeLiveData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "4");
        //判断是否登陆
        if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
            map.put("userId", SpUtilsHelper.getUserId(context));
        }

        BaseRequest.getInstance(getActivity()).
                getApiService(NewUrl.FREE_URL).getLiveFree(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<LiveFree>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<LiveFree>> baseResponse) {
                        // A non-empty list replaces the items. The section is shown only for
                        // levels 12 and 8, so levels 5 and 6 keep it hidden even with data. An
                        // empty list hides the section but leaves the old items in the adapter.
                        if (baseResponse.getData().size() > 0) {
                            listLiveFree.clear();
                            listLiveFree.addAll(baseResponse.getData());
                            adapterFreeLive.notifyDataSetChanged();

                            if (level == 12 || level == 8) {
                                linerFreeLive.setVisibility(View.VISIBLE);
                                freeLiveRecycle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            linerFreeLive.setVisibility(View.GONE);
                            freeLiveRecycle.setVisibility(View.GONE);
                        }

                        closeRefresh();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // Error codes and failures hide the section for every level and still
                        // count toward the refresh.
                        linerFreeLive.setVisibility(View.GONE);
                        freeLiveRecycle.setVisibility(View.GONE);
                        closeRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        linerFreeLive.setVisibility(View.GONE);
                        freeLiveRecycle.setVisibility(View.GONE);
                        closeRefresh();
                    }
                });

    }

    /**
     * 限时优惠
     */
    private void getFlashSaleData() {
        // Stops any running countdown before reloading, so a tick from the earlier offer cannot
        // keep changing limitTime while the new one loads.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Same applyType 4 and level-to-softwareType mapping as the banner and video requests.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("applyType", "4");
        if (level == 12) {
            hashMap.put("softwareType", "1");
        } else if (level == 8) {
            hashMap.put("softwareType", "2");
        } else if (level == 5) {
            hashMap.put("softwareType", "3");
        } else if (level == 6) {
            hashMap.put("softwareType", "4");
        }

        BaseRequest.getInstance(getActivity()).
                getApiService(NewUrl.PRODUCT_URL).getLimitedOffers(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<LimitedOffers>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<LimitedOffers>> baseResponse) {
                        // An empty list hides the section. A non-empty one goes to
                        // setFlashSaleView, which may still hide it if the offer is already
                        // bought.
                        if (baseResponse.getData().size() > 0) {
                            setFlashSaleView(baseResponse.getData());
                        } else {
                            linerFlashSale.setVisibility(View.GONE);
                        }

                        closeRefresh();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        closeRefresh();
                        linerFlashSale.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        closeRefresh();
                        linerFlashSale.setVisibility(View.GONE);
                    }
                });

    }

    private void setFlashSaleView(List<LimitedOffers> listData) {
        if (listData.size() > 0) {
            boolean isSale;

            // Read fresh from preferences into a local variable that shadows the field. The
            // purchase-flag keys below are built from it.
            int level = SpUtilsHelper.getInt(context, "level");
            // Only the first offer is used. Its type picks a purchase flag: for level 12 and type
            // 1 the key is "VideoVip12", for types 10 to 15 the key uses the type instead (type 11
            // gives "summerVip11"), and any other type counts as not bought. The type is also kept
            // for the go_sale click.
            type = listData.get(0).getType();
            switch (type) {
                //视频
                case 1:
                    isSale = SpUtilsHelper.getBoolean(context, "VideoVip" + level);
                    break;

                //选择题
                case 2:
                    isSale = SpUtilsHelper.getBoolean(context, "MultipleChoiceVip" + level);
                    break;

                //excel
                case 3:
                    isSale = SpUtilsHelper.getBoolean(context, "ExcelVip" + level);
                    break;

                //word
                case 4:
                    isSale = SpUtilsHelper.getBoolean(context, "WordVip" + level);
                    break;

                //ppt
                case 5:
                    isSale = SpUtilsHelper.getBoolean(context, "PPTVip" + level);
                    break;

                //直播
                case 6:
                    isSale = SpUtilsHelper.getBoolean(context, "LiveVip" + level);
                    break;

                //电脑题库
                case 7:
                    isSale = SpUtilsHelper.getBoolean(context, "computerVip" + level);
                    break;

                //真题选择题
                case 8:
                    isSale = SpUtilsHelper.getBoolean(context, "singleChoiceVip" + level);
                    break;

                //专题训练
                case 9:
                    isSale = SpUtilsHelper.getBoolean(context, "topicVip" + level);
                    break;

                //暑期班
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    isSale = SpUtilsHelper.getBoolean(context, "summerVip" + type);
                    break;

                default:
                    isSale = false;
                    break;
            }

            //已购买
            if (isSale) {
                // Already bought: hide the offer and stop any countdown.
                linerFlashSale.setVisibility(View.GONE);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            } else {
                linerFlashSale.setVisibility(View.VISIBLE);
                saleName.setText(listData.get(0).getName());
                //当前售价
                salePriceNow.setText("¥" + listData.get(0).getSum());
                salePrice.setText("¥" + listData.get(0).getPrice());
                salePrice.getPaint().setAntiAlias(true);
                // Strikes through the original price. ANTI_ALIAS_FLAG is included again because
                // setFlags replaces all paint flags, including the anti-aliasing set just above.
                salePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                //已售数量
                saleNum.setText("已售：" + listData.get(0).getNum());
                //图片
                GlideUtils.loadImageRc(getActivity(), listData.get(0).getCover(), saleImage, 5);
                //循环用户
                buyBanner.setAdapter(new TopLineAdapter(listData.get(0).getUserPurchaseInfo(), getActivity()))
                        .setOrientation(ViewPager2.ORIENTATION_VERTICAL).setUserInputEnabled(false)
                        .setPageTransformer(new ZoomOutPageTransformer()).start();

                // The countdown starts only when compareNowTime(now, start) and
                // compareNowTime(stop, now) both return true. limitTime becomes the string from
                // getTimeDifference(now, stop) parsed as a long, and parseLong throws if that
                // string is not a whole number.
                String stopTime = listData.get(0).getStopTime();
                String startTime = listData.get(0).getStartTime();
                String nowTime = listData.get(0).getNow();
                if (DateUtils.compareNowTime(nowTime, startTime)) {
                    if (DateUtils.compareNowTime(stopTime, nowTime)) {
                        //有效期内
                        limitTime = Long.parseLong(DateUtils.getTimeDifference(nowTime, stopTime));
                        // The first tick is queued as what 100, one second later. This check keeps
                        // a second load from queueing another start while that first tick is still
                        // pending.
                        if (!handler.hasMessages(100)) {
                            Message message = handler.obtainMessage();
                            message.what = 100;
                            handler.sendMessageDelayed(message, 1000);
                        }
                    }
                }
            }
        } else {
            linerFlashSale.setVisibility(View.GONE);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    //限时特惠倒计时，每秒刷新一次
    Handler handler = new Handler(new Handler.Callback() {
        // Each tick lowers limitTime before drawing, so a limit of 3600 shows 3599 one second
        // after the start. While the value stays positive it queues the next tick one second
        // later. At zero or below it hides the section and clears the queue. The null checks skip
        // only the drawing, not the rescheduling.
        @Override
        public boolean handleMessage(Message msg) {
            limitTime--;
            if (limitTime > 0) {
                if (tvBestHour != null && tvTenHour != null && tvAHour != null && tvTenMinutes != null
                && tvAMinutes != null && tvTenSeconds != null && tvASeconds != null) {
                    DateUtils.generateTime(limitTime,tvBestHour,tvTenHour,tvAHour,tvTenMinutes,tvAMinutes,
                            tvTenSeconds,tvASeconds);
                }

                // Later ticks are plain messages with what 0, so only the first tick ever carries
                // 100.
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                linerFlashSale.setVisibility(View.GONE);
                handler.removeCallbacksAndMessages(null);
            }
            // Returning false lets Handler.handleMessage run afterwards, which does nothing for a
            // plain Handler.
            return false;
        }
    });

    /**
     * 综合专题
     */
    private List<LocalTopic> zhtModeList = new ArrayList<>();
    private CommonRecyAdapter<LocalTopic> adapterZht;

    /**
     * Topic grid shown in videoRecycle. setVideoData fills zhtModeList in place and then notifies
     * this adapter.
     */
    private void initAdapterZht() {
        adapterZht = new CommonRecyAdapter<LocalTopic>(getActivity(), zhtModeList, R.layout.item_zjlx) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolderZht(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, LocalTopic localTopic) {
                ViewHolderZht viewHolderZht = (ViewHolderZht) holder;
                // Number label made by prefixing "0": position 0 shows "01" and position 5 shows
                // "06".
                viewHolderZht.tvNum.setText("0" + (position + 1));
                viewHolderZht.tvTitle.setText(localTopic.getTitle());
                viewHolderZht.tvSum.setText(getResources().getString(R.string.num1, localTopic.getSum()));
                int color;
                // Six background shapes, one for each position. A seventh item would throw here,
                // so setVideoData must never add more than six topics; level 6 adds exactly six.
                switch (position) {
                    case 0:
                        color = R.drawable.shape_zjlx;
                        break;
                    case 1:
                        color = R.drawable.shape_zjlx1;
                        break;
                    case 2:
                        color = R.drawable.shape_zjlx2;
                        break;
                    case 3:
                        color = R.drawable.shape_zjlx3;
                        break;
                    case 4:
                        color = R.drawable.shape_zjlx4;
                        break;
                    case 5:
                        color = R.drawable.shape_zjlx5;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + position);
                }

                viewHolderZht.tvColor.setBackgroundResource(color);
            }
        };

        // Two-column grid that reports it cannot scroll vertically, so the list does not scroll by
        // itself.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        videoRecycle.setLayoutManager(mLayoutManager);
        videoRecycle.setAdapter(adapterZht);

        // Passes the clicked topic's title, type and count to the topic screen. The type values
        // come from setVideoData.
        adapterZht.setOnItemClickListener((position, view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title",zhtModeList.get(position).getTitle());
            bundle.putInt("type",zhtModeList.get(position).getType());
            bundle.putInt("totalNum",zhtModeList.get(position).getSum());
            goToActivity(ComprehensiveTopicActivity.class, bundle);
        });
    }

    /**
     * 视频数量
     */
    private void getVideoData() {
        // Fetches one video count from the exam service, using the same applyType and softwareType
        // mapping as the other requests.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("applyType", "4");
        if (level == 12) {
            hashMap.put("softwareType", "1");
        } else if (level == 8) {
            hashMap.put("softwareType", "2");
        } else if (level == 5) {
            hashMap.put("softwareType", "3");
        } else if (level == 6) {
            hashMap.put("softwareType", "4");
        }

        BaseRequest.getInstance(getActivity()).
                getApiService(NewUrl.EXAM).getVideoCourseInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCourseInfo>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<VideoCourseInfo> baseResponse) {
                        // A null payload leaves the topic grid unchanged, but the callback still
                        // counts toward the refresh.
                        if (baseResponse.getData() != null) {
                            setVideoData(baseResponse.getData().getNum());
                        }

                        closeRefresh();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        closeRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        closeRefresh();
                    }
                });
    }

    /**
     * Rebuilds the fixed topic list for the level, and every topic gets the same count num. Levels
     * 12 and 8 get types 3 to 5. Level 6 gets six topics typed 9, 9, 9, 10, 10, 11. Every other
     * level, including 5, gets types 6 to 8.
     */
    private void setVideoData(int num) {
        zhtModeList.clear();
        //电脑，word、excel、ppt
        if (level == 12 || level == 8) {
            zhtModeList.add(new LocalTopic("文字处理", num, 3));
            zhtModeList.add(new LocalTopic("电子表格", num, 4));
            zhtModeList.add(new LocalTopic("演示文稿", num, 5));
        } else if (level == 6) {
            //python
            zhtModeList.add(new LocalTopic("基本操作1", num, 9));
            zhtModeList.add(new LocalTopic("基本操作2", num, 9));
            zhtModeList.add(new LocalTopic("基本操作3", num, 9));
            zhtModeList.add(new LocalTopic("简单应用1", num, 10));
            zhtModeList.add(new LocalTopic("简单应用2", num, 10));
            zhtModeList.add(new LocalTopic("综合应用", num, 11));
        } else {
            //c语言
            zhtModeList.add(new LocalTopic("程序填空", num, 6));
            zhtModeList.add(new LocalTopic("程序修改题", num, 7));
            zhtModeList.add(new LocalTopic("程序设计题", num, 8));
        }

        adapterZht.notifyDataSetChanged();
    }

    /**
     * 获取类型
     */
    private void getNewType() {
        // Stores the server's answer as an int under "jumpType" in preferences. Nothing in this
        // class reads that key. parseInt throws on a payload that is not a number.
        BaseRequest.getInstance(getActivity()).
                getApiService(NewUrl.PRODUCT_URL).getNewType(4, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        if (baseResponse.getData() != null) {
                            SpUtilsHelper.setInt(context, "jumpType", Integer.parseInt(baseResponse.getData()));
                        }

                        closeRefresh();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        closeRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        closeRefresh();
                    }
                });
    }

    /**
     * 获取推荐的商品
     */
    private void getRecommendCourse() {
        // Shows the section whenever a payload arrives. setRecommendCourse may hide it again when
        // isRecommendCourse is not 1.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("applyType", "4");
        if (level == 12) {
            hashMap.put("softwareType", "1");
        } else if (level == 8) {
            hashMap.put("softwareType", "2");
        } else if (level == 5) {
            hashMap.put("softwareType", "3");
        } else if (level == 6) {
            hashMap.put("softwareType", "4");
        }

        BaseRequest.getInstance(getActivity()).
                getApiService(NewUrl.PRODUCT_URL).getRecommend(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RecommendCourse>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<RecommendCourse> baseResponse) {
                        if (baseResponse.getData() != null) {
                            recommendLiner.setVisibility(View.VISIBLE);
                            setRecommendCourse(baseResponse.getData());
                        } else {
                            recommendLiner.setVisibility(View.GONE);
                        }

                        closeRefresh();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        recommendLiner.setVisibility(View.GONE);
                        closeRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        recommendLiner.setVisibility(View.GONE);
                        closeRefresh();
                    }
                });

    }

    /**
     * Only isRecommendCourse 1 fills the section and saves the type and name for the go-study
     * click. In every other case those fields keep their last values.
     */
    private void setRecommendCourse(RecommendCourse recommendCourse) {
        if (recommendCourse.getIsRecommendCourse() == 1) {
            typeGoStudy = recommendCourse.getType();
            typeName = recommendCourse.getName();
            recommendLiner.setVisibility(View.VISIBLE);
            //循环用户
            recommendBuyBanner.setAdapter(new TopLineAdapter1(recommendCourse.getUserPurchaseInfo(), getActivity()))
                    .setOrientation(ViewPager2.ORIENTATION_VERTICAL).setUserInputEnabled(false)
                    .setPageTransformer(new ZoomOutPageTransformer()).start();

            GlideUtils.loadImageRc(getActivity(), recommendCourse.getRecommendCourseImg(), recommendCover, 5);
            recommendTitle.setText(recommendCourse.getName());
            // Concatenated with "" because setText(int) would treat a plain number as a string
            // resource id.
            recommendNum.setText("" + recommendCourse.getNum());
        } else {
            recommendLiner.setVisibility(View.GONE);
        }
    }

    /**
     * class viewHolder
     */
    static class ViewHolderZht extends ComViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sum)
        TextView tvSum;
        @BindView(R.id.tv_color)
        TextView tvColor;

        /**
         * ButterKnife.bind fills the four fields through MainFragment1$ViewHolderZht_ViewBinding.
         * It throws if the item layout lacks any of them.
         */
        ViewHolderZht(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 免费直播
     */
    static class ViewHolderFreeLive extends ComViewHolder {
        @BindView(R.id.tvFun1)
        TextView itemState;
        @BindView(R.id.tvFun2)
        TextView itemTime;
        @BindView(R.id.tvFun3)
        TextView itemTitle;
        @BindView(R.id.tvFun4)
        TextView itemNum;
        @BindView(R.id.tvFun5)
        TextView itemOrder;
        @BindView(R.id.ivFun)
        ImageView itemImage;
        @BindView(R.id.click_live)
        ConstraintLayout clickLive;

        /**
         * ButterKnife.bind fills the seven fields through
         * MainFragment1$ViewHolderFreeLive_ViewBinding. That binding requires every id to exist in
         * item_item_multi_main1.
         */
        ViewHolderFreeLive(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLevel(SelectTopMode selectTopMode) {
        // Any non-null level-change event reads the level again and repeats the whole setView
        // pass: it relabels the tabs and fetches all data again.
        if (selectTopMode != null) {
            level = SpUtilsHelper.getInt(context, "level");
            setView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccess) {
        // A successful login repeats setView, so the free-live request now includes userId and the
        // sections reflect the new state.
        if (loginSuccess.isSuccessful()) {
            level = SpUtilsHelper.getInt(context, "level");
            setView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo updateVipInfo) {
        // A membership update repeats setView, which reloads the flash sale and re-checks the
        // purchase flags in preferences.
        if (updateVipInfo.isUpdate()) {
            level = SpUtilsHelper.getInt(context, "level");
            setView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFreeLive(AppointmentFreeLive appointmentFreeLive) {
        // After a booking change only the free-live list is fetched again, so the booking labels
        // update.
        if (appointmentFreeLive.isAppointment()) {
            //获取免费直播
            getFreeLiveData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes auto-play of all three banners. The null checks cover calls made before the
        // views are bound.
        if (topBanner != null) {
            topBanner.start();
        }

        if (buyBanner != null) {
            buyBanner.start();
        }

        if (recommendBuyBanner != null) {
            recommendBuyBanner.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the starts from onStart, so a banner stopped in onStop plays again after a
        // return.
        if (topBanner != null) {
            topBanner.start();
        }

        if (buyBanner != null) {
            buyBanner.start();
        }

        if (recommendBuyBanner != null) {
            recommendBuyBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the auto-play of all three banners while the fragment is not visible.
        if (topBanner != null) {
            topBanner.stop();
        }

        if (buyBanner != null) {
            buyBanner.stop();
        }

        if (recommendBuyBanner != null) {
            recommendBuyBanner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks so that the handler stops updating views after the
        // fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Releases the dialogs held by the level and official-account dialog helpers created in
        // initView.
        selectDialog.setDialogNull();
        weChatOfficialAccountDialog.setDialogNull();

        if (topBanner != null) {
            topBanner.destroy();
        }

        if (buyBanner != null) {
            buyBanner.destroy();
        }

        // Closes the login and permission dialogs if they exist and drops the references so that
        // they are not used after destruction.
        if (loginDialogNew != null) {
            loginDialogNew.dismiss();
            loginDialogNew.cancel();
            loginDialogNew = null;
        }

        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog.cancel();
            permissionDialog = null;
        }
    }
}
