/*
 * Shows a video course screen for one subject chosen by the "type" intent extra, together with its
 * price, any time-limited discount and a purchase or review bar. onCreate binds the views and
 * calls initView, which reads the extras, sets the title, VIP flag and buyType, and then calls
 * initData. initData fetches the course, builds four fragments into the ViewPager2, wires the tab
 * indicator through init(), and picks the price state. When a discount is running, the Handler
 * counts limitTime down once a second. productId, paperPrice and limitId from the last load feed
 * the PayDialog, and an UpdateVipInfo event re-reads the VIP flag and reloads the whole screen.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.AddQQGroupActivity;
import com.dalvalia.secondoffice.adapter.ViewPager2Adapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.fragment.baseVideo.BaseVideoCourseIntroductionFragment;
import com.dalvalia.secondoffice.fragment.baseVideo.BaseVideoLiveIntroductionFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.DownloadFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.EvaluationFragment;
import com.dalvalia.secondoffice.mode.LiveDiscount;
import com.dalvalia.secondoffice.mode.PaySuccess;
import com.dalvalia.secondoffice.model.BaseVideoCourse;
import com.dalvalia.secondoffice.model.UpdateEvaluation;
import com.dalvalia.secondoffice.model.UpdateVipInfo;
import com.dalvalia.secondoffice.model.ViewpagerGo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.DateUtils;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.EvaluationDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;
import com.dalvalia.secondoffice.view.PayDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类名描述：考点视频
 */
public class BaseVideoCourseActivity extends BaseActivity {
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;
    @BindView(R.id.title)
    TextView title;
    /**
     * A new adapter is built on every successful load; it wraps fragmentList.
     */
    private ViewPager2Adapter fragmentAdapter;
    /**
     * Kept so that init() can unregister the previous callback before it registers a new one on a
     * reload.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Reused across loads; initData clears it before it adds the four pages again.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The user's level from preferences, appended to the VIP preference keys (for example
     * "WordVip" + 8 gives "WordVip8").
     */
    private int level;

    private PayDialog payDialog;
    /**
     * type comes from the intent, and only 1, 3, 4 and 5 set a title, VIP flag and buyType.
     * productId is the pid of the last loaded course.
     */
    private int type, productId;
    /**
     * The course "sum" value, which is the amount passed to PayDialog.
     */
    private String paperPrice;
    private LoginDialogNew loginDialog;
    /**
     * When true, the discount UI is skipped and the buy bar is hidden.
     */
    private boolean isVip;
    private EvaluationDialog evaluationDialog;

    /**
     * The course price as a string, carried in every LiveDiscount event this screen posts.
     */
    private String originalPriceS = "";

    /**
     * Seconds left in the running discount; the handler lowers it by one per tick.
     */
    private long limitTime = 0;
    /**
     * The discount id, set only while a discount is active and "" otherwise; only type 1 passes it
     * to PayDialog.
     */
    private String limitId;

    /**
     * The purchase type sent to PayDialog: type 1 gives 2, type 3 gives 5, type 4 gives 4 and type
     * 5 gives 6.
     */
    private int buyType;
    /**
     * -1 when the extra is absent, which lets go_pay open PayDialog; 1 opens the course-choice
     * dialog instead, and any other value makes go_pay do nothing.
     */
    private int jumpType = -1;
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_s);
        // Binding must happen before initView, because initView writes to the bound title view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Created up front so that go_pay can show it when the user is not logged in.
        loginDialog = new LoginDialogNew(this);
        level = SpUtilsHelper.getInt(this, "level");

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded, and type stays 0.
        if (bundle != null) {
            jumpType = bundle.getInt("jumpType", -1);
            type = bundle.getInt("type");
            // Each case reads its own VIP preference key. For example, type 3 at level 8 reads
            // "ExcelVip8" and sets buyType 5. An unlisted type leaves the title unset, isVip false
            // and buyType 0, but the data is still requested.
            switch (type) {
                case 1:
                    title.setText("综合题考点视频");
                    isVip = SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "VideoVip" + level);
                    buyType = 2;
                    break;
                case 3:
                    title.setText("Excel考点视频");
                    isVip = SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "ExcelVip" + level);
                    buyType = 5;
                    break;
                case 4:
                    title.setText("Word考点视频");
                    isVip = SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "WordVip" + level);
                    buyType = 4;
                    break;
                case 5:
                    title.setText("PPT考点视频");
                    isVip = SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "PPTVip" + level);
                    buyType = 6;
                    break;
            }

            initData(type);
        }

    }

    @OnClick({R.id.back, R.id.consult, R.id.edit_evaluation, R.id.go_pay, R.id.add_study_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.add_study_group:
                goToActivity(AddQQGroupActivity.class);
                break;
            case R.id.consult:
                UserUtils.goCustomer(BaseVideoCourseActivity.this);
                break;
            case R.id.edit_evaluation:
                //评论
                setEditDialog();
                break;
            case R.id.go_pay:
                // The purchase path runs only for the default jumpType and needs a stored login
                // state; otherwise the login dialog is shown.
                if (jumpType == -1) {
                    if (SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "Loginstate")) {
                        // Only type 1 sends the discount id. The other types send an empty id with
                        // the same productId and paperPrice.
                        if (type == 1) {
                            payDialog = new PayDialog(BaseVideoCourseActivity.this, String.valueOf(buyType), limitId, productId, paperPrice);
                        } else {
                            payDialog = new PayDialog(BaseVideoCourseActivity.this, String.valueOf(buyType), "", productId, paperPrice);
                        }
                        payDialog.setPayInterface(new PayDialog.PayInterface() {
                            @Override
                            public void pay() {
                                // The loading indicator shown here is hidden again in onEventPay.
                                showLoading("");
                            }

                            @Override
                            public void close() {

                            }
                        });
                        payDialog.show();
                    } else {
                        UserUtils.showLoginDialogNew(loginDialog,this);
                    }
                }else if (jumpType == 1){
                    showJumpDialog();
                }
                break;
        }
    }

    //界面跳转弹窗提示
    public void showJumpDialog() {
        // Offers two course routes: the left button opens CourseTotalActivity with typeCourse 2,
        // and the right button opens it with typeCourse 1. Each button then closes the dialog.
        customDialog = new CustomDialog(BaseVideoCourseActivity.this, "购买全程班或刷题班方可获得此权限，去看看？", "刷题班", "全程班", true);
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 2);
                goToActivity(CourseTotalActivity.class, bundle);
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 1);
                goToActivity(CourseTotalActivity.class, bundle);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    private void setEditDialog() {
        evaluationDialog = new EvaluationDialog(BaseVideoCourseActivity.this);
        evaluationDialog.show();
        // An empty comment only shows a toast and leaves the dialog open so the user can retry.
        // Otherwise the score is sent as a string and the dialog closes.
        evaluationDialog.setOnDialogListener((comment, score) -> {
            if (comment.equals("")) {
                showToast("评论内容不能为空");
            } else {
                //提交评论
                sendEvaluation(comment, String.valueOf(score));
                evaluationDialog.dismiss();
            }
        });
    }

    private void sendEvaluation(String content, String evaluate) {
        // type is 0 only when it was never read from the intent, and then no request is made.
        if (type == 0) {
            showToast("评论失败");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("applyType", "4");
            // Maps the stored level to softwareType: 12 gives 1, 8 gives 2, 5 gives 3 and 6 gives
            // 4. Any other level sends no softwareType key. The level is re-read here rather than
            // taken from the field.
            if (SpUtilsHelper.getInt(BaseVideoCourseActivity.this, "level") == 12) {
                jsonObject.put("softwareType", "1");
            } else if (SpUtilsHelper.getInt(BaseVideoCourseActivity.this, "level") == 8) {
                jsonObject.put("softwareType", "2");
            } else if (SpUtilsHelper.getInt(BaseVideoCourseActivity.this, "level") == 5) {
                jsonObject.put("softwareType", "3");
            } else if (SpUtilsHelper.getInt(BaseVideoCourseActivity.this, "level") == 6) {
                jsonObject.put("softwareType", "4");
            }

            jsonObject.put("type", String.valueOf(type));
            jsonObject.put("content", content);
            jsonObject.put("evaluate", evaluate);
        } catch (JSONException exception) {
            // A JSONException is only printed, and the request below still goes out with whatever
            // fields were put before the failure.
            exception.printStackTrace();
        }

        // The request runs on the io scheduler and its callbacks run on the Android main thread,
        // so the toasts and EventBus posts happen on the UI thread.
        BaseRequest.getInstance(BaseVideoCourseActivity.this).getApiService(NewUrl.BASE_URL)
                .sendComment(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(BaseVideoCourseActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        //刷新评论列表
                        EventBus.getDefault().post(new UpdateEvaluation(true));
                        showToast(response.getInfo());
                    }

                    @Override
                    public void onCodeError(String code) {
                        showToast(code);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * The parameter shadows the field of the same name; both hold the same value when called from
     * initView or onEventMainThread.
     */
    private void initData(int type) {
        showLoading("加载中...");
        // Requests the course for this type with the fixed arguments "1" and "4". Loading is
        // hidden on success, on a code error and on failure.
        BaseRequest.getInstance(this).getApiService(NewUrl.PUBLIC_URL)
                .getBaseVideoCourse(String.valueOf(type),"1", "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseVideoCourse>(BaseVideoCourseActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<BaseVideoCourse> response) {
                        // A null payload leaves the previous pages and price UI unchanged and only
                        // hides the loading indicator.
                        if (response.getData() != null) {
                            productId = response.getData().getPid();
                            paperPrice = response.getData().getSum();
                            GlideUtils.loadImage(BaseVideoCourseActivity.this, response.getData().getCover(), topImage);
                            // Clearing first keeps a reload from appending a second set of pages.
                            fragmentList.clear();

                            // The first two pages share this bundle: the course object, the type
                            // and the jumpType.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("courseBean", response.getData());
                            bundle.putInt("type", type);
                            bundle.putInt("jumpType", jumpType);
                            BaseVideoLiveIntroductionFragment liveIntroductionFragment = new BaseVideoLiveIntroductionFragment();
                            liveIntroductionFragment.setArguments(bundle);
                            fragmentList.add(liveIntroductionFragment);

                            BaseVideoCourseIntroductionFragment courseIntroductionFragment = new BaseVideoCourseIntroductionFragment();
                            courseIntroductionFragment.setArguments(bundle);
                            fragmentList.add(courseIntroductionFragment);

                            // The third page gets the course's download link and code plus the
                            // type.
                            DownloadFragment downloadFragment = new DownloadFragment();
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("link", response.getData().getDatumUrl());
                            bundle4.putString("code", response.getData().getDatumCode());
                            bundle4.putInt("type", type);
                            downloadFragment.setArguments(bundle4);
                            fragmentList.add(downloadFragment);

                            // The fourth and last page; onPageSelected treats this last index as
                            // the evaluation page.
                            EvaluationFragment evaluationFragment = new EvaluationFragment();
                            Bundle bundle5 = new Bundle();
                            bundle5.putInt("type", type);
                            evaluationFragment.setArguments(bundle4);
                            fragmentList.add(evaluationFragment);

                            fragmentAdapter = new ViewPager2Adapter(BaseVideoCourseActivity.this, fragmentList);
                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(fragmentAdapter);
                            // The limit equals the item count (4), so every page stays created
                            // while the user swipes.
                            vpTwo.setOffscreenPageLimit(fragmentAdapter.getItemCount());

                            // Called after the adapter is set, so the indicator and the page
                            // callback attach to the new pages.
                            init();

                            originalPriceS = String.valueOf(response.getData().getPrice());

                            // The discount UI applies only when isDiscounts is 2 and the user is
                            // not a VIP for this type; every other case falls to the final else.
                            if (response.getData().getIsDiscounts() == 2 && !isVip) {
                                linerLimitOffers.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.VISIBLE);
                                linerEditEvaluation.setVisibility(View.GONE);
                                preferentialPrice.setText("￥" + response.getData().getSum());
                                originalPrice.setText("￥" + response.getData().getPrice());
                                // Setting the flags replaces the paint's existing flags with
                                // strike-through plus anti-alias, which crosses out the original
                                // price.
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                                String stopTime = response.getData().getStopTime();
                                String startTime = response.getData().getStartTime();
                                String nowTime = response.getData().getNow();
                                // The first check compares now against the start time, and the
                                // nested check compares the stop time against now; the branch
                                // comments describe each outcome.
                                if (DateUtils.compareNowTime(nowTime, startTime)) {
                                    //优惠活动已开始
                                    if (DateUtils.compareNowTime(stopTime, nowTime)) {
                                        // The difference string is parsed as a count of seconds.
                                        // For example, "5400" sets limitTime to 5400, and the
                                        // first tick decrements it and shows 01:29:59.
                                        String time = DateUtils.getTimeDifference(nowTime, stopTime);
                                        limitId = String.valueOf(response.getData().getId());
                                        limitTime = Long.parseLong(time);
                                        EventBus.getDefault().post(new LiveDiscount(originalPriceS, true));
                                        goPay.setText("￥" + response.getData().getSum() + " 限时抢购");
                                        // First tick comes one second after the data arrives. Each
                                        // successful load that reaches this point restarts the
                                        // tick chain.
                                        handler.removeCallbacksAndMessages(null);
                                        handler.sendMessageDelayed(new Message(), 1000);
                                    } else {
                                        //优惠活动已结束
                                        limitId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                                        // Outside the discount window the button turns blue with
                                        // plain text, and the posted event carries false.
                                        goPay.setBackgroundResource(R.color.custom_blue);
                                        goPay.setText("立即购买");
                                    }

                                } else {
                                    //优惠活动未开始  目前没有打折）
                                    limitId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                                    goPay.setBackgroundResource(R.color.custom_blue);
                                    goPay.setText("立即购买");
                                }
                            } else {
                                // There is no discount here. A VIP hides both bottom bars, while a
                                // non-VIP sees the buy bar with plain text and the posted event
                                // carries true.
                                limitId = "";
                                linerLimitOffers.setVisibility(View.GONE);
                                if (isVip) {
                                    //是会员没有打折
                                    EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                                    linerBuy.setVisibility(View.GONE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                } else {
                                    //不是会员没有打折
                                    goPay.setText("立即购买");
                                    linerBuy.setVisibility(View.VISIBLE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(originalPriceS, true));
                                }
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String code) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
    }

    private void init() {
        // The tab titles come from a string array; its size sets the tab count and the index
        // checked in onPageSelected.
        List<String> titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.course_title_normal)));
        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color666666));
                titleView.setSelectedColor(getResources().getColor(R.color.custom_blue));
                titleView.setText(titles.get(index));
                // Tapping a title moves the pager to that index; the callback below keeps the
                // indicator in sync when the user swipes.
                titleView.setOnClickListener(v -> {
                    vpTwo.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.custom_blue));
                // Sets the thickness of the underline drawn beneath the selected title.
                indicator.setLineHeight(6);
                return indicator;
            }
        });
        titleIndicator.setNavigator(commonNavigator);
        // Without this, each reload would stack another callback on the same pager.
        if (pageChangeCallback != null) {
            vpTwo.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                titleIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                titleIndicator.onPageSelected(position);
                // Subtracts the pager's visible bottom (its height plus its scroll offset) from
                // the last child's bottom; a result of 0 means the two bottoms line up.
                int distance = vpTwo.getChildAt(vpTwo.getChildCount() - 1).getBottom() - (vpTwo.getHeight() + vpTwo.getScrollY());
                if (distance == 0) {
                    //滑动到底部
                    if (position == titles.size() - 1) {
                        if (isVip) {
                            linerBuy.setVisibility(View.GONE);
                            linerEditEvaluation.setVisibility(View.VISIBLE);
                        } else {
                            linerBuy.setVisibility(View.VISIBLE);
                            linerEditEvaluation.setVisibility(View.GONE);
                        }
                    } else {
                        linerEditEvaluation.setVisibility(View.GONE);
                    }
                } else {
                    linerEditEvaluation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                titleIndicator.onPageScrollStateChanged(state);
            }
        };
        vpTwo.registerOnPageChangeCallback(pageChangeCallback);


    }

    /**
     * Counts down the discount once per message. Each message lowers limitTime by one; while it is
     * still positive the clock is redrawn and the next message is queued 1000 ms later. For
     * example, with limitTime at 2, the first tick shows 00:00:01 and the next tick reaches 0 and
     * ends the offer.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            limitTime--;
            if (limitTime > 0) {
                generateTime(limitTime, tvHour, tvMinute, tvSeconds);
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                // When the count hits zero, queued ticks are cleared, subscribers get a
                // no-discount event, the button text reverts and the offer bar hides.
                handler.removeCallbacksAndMessages(null);
                EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                goPay.setText("立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }
            // Returning false tells Handler the callback did not fully handle the message, so its
            // own handleMessage would also run.
            return false;
        }
    });

    /**
     * Splits a count of seconds into hours, minutes and seconds and pads single digits with a
     * zero. For example, 3725 gives h=1, m=2 and s=5, which are shown as "01", "02" and "05".
     * Hours of 100 or more are shown unpadded, so 360000 gives "100".
     */
    private void generateTime(long time, TextView hour, TextView minute, TextView second) {
        String hr, min, sec;
        long s = time % 60;
        long m = (time / 60) % 60;
        long h = (time / 60) / 60;
        if (s < 10 && s > 0) sec = "0" + s;
        else if (s == 0) sec = "00";
        else sec = s + "";
        if (m < 10 && m > 0) min = "0" + m;
        else if (m == 0) min = "00";
        else min = m + "";
        if (h < 10 && h > 0) hr = "0" + h;
        else if (h == 0) hr = "00";
        else hr = h + "";
        hour.setText(hr);
        minute.setText(min);
        second.setText(sec);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo message) {
        if (message.isGo()) {
            // Index 1 is the course introduction page built in initData.
            vpTwo.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess message) {
        // Clears the loading indicator started in the pay callback, whatever the payment result.
        hideLoading();
        // The pay dialog closes only on a success flag of 1 with a stored login state; otherwise
        // it stays open.
        if (message.getIsSuccss() == 1 && SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "Loginstate")) {
            if (payDialog != null)
                payDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo message) {
        // Re-reads the level and the VIP key for the current type, then reloads through initData,
        // which rebuilds the pages, the indicator and the price state. Nothing happens when the
        // event is not an update or the login state is not stored.
        if (message.isUpdate()) {
            //重新判断等级是否有对应权限
            level = SpUtilsHelper.getInt(BaseVideoCourseActivity.this, "level");
            if (SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "Loginstate")) {
                switch (type) {
                    case 1:
                        isVip = SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "VideoVip" + level);
                        break;
                    case 3:
                        isVip = SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "ExcelVip" + level);
                        break;
                    case 4:
                        isVip = SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "WordVip" + level);
                        break;
                    case 5:
                        isVip = SpUtilsHelper.getBoolean(BaseVideoCourseActivity.this, "PPTVip" + level);
                        break;
                }
                initData(type);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks stops the handler from touching views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        // Each dialog that was created is dismissed, cancelled and released so that none outlives
        // the activity.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (evaluationDialog != null) {
            evaluationDialog.dismiss();
            evaluationDialog.cancel();
            evaluationDialog = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog = null;
        }
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }
    }
}
