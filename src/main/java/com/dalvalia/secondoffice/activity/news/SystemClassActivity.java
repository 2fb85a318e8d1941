/*
 * Shows one course page: it loads the course, builds four tabbed pages, manages a purchase bar
 * with an optional time-limited discount countdown, and lets the user post a review. initData
 * drives most of the screen by fetching the course, rebuilding the ViewPager2 pages and tab
 * indicator through init, then choosing the price display and starting the handler countdown. The
 * fields productId, price and limitId filled there are later handed to PayDialog from the pay
 * button. EventBus subscribers react to page-jump, payment and membership changes, and a
 * membership change re-runs initData, so every step it takes must be safe to repeat.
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

import androidx.annotation.NonNull;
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
import com.dalvalia.secondoffice.fragment.liveCourse.CourseIntroductionFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.DownloadFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.EvaluationFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.LiveIntroductionFragment;
import com.dalvalia.secondoffice.mode.LiveDiscount;
import com.dalvalia.secondoffice.mode.PaySuccess;
import com.dalvalia.secondoffice.model.LiveCourse;
import com.dalvalia.secondoffice.model.UpdateEvaluation;
import com.dalvalia.secondoffice.model.UpdateVipInfo;
import com.dalvalia.secondoffice.model.ViewpagerGo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.DateUtils;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.JsonUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.EvaluationDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;
import com.dalvalia.secondoffice.view.PayDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
 * Course detail screen; views are bound by ButterKnife in onCreate, so the bound fields are null
 * until ButterKnife.bind has run.
 */
public class SystemClassActivity extends BaseActivity {

    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;

    /**
     * Pages shown by vpTwo, in tab order: live intro, course intro, downloads, evaluations;
     * cleared and refilled on every successful fetch.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Sale price taken from the course's getSum; passed to PayDialog and shown as the discounted
     * price.
     */
    private String price;
    /**
     * List price taken from getPrice; sent in every LiveDiscount event and shown struck through
     * when a discount runs.
     */
    private String originalPriceS = "";
    /**
     * Purchase type code passed unchanged to PayDialog; set to "100" in initView.
     */
    private String buyType;
    private PayDialog payDialog;
    private LoginDialogNew loginDialog;
    /**
     * Id of the running discount, or an empty string when no discount applies; passed to PayDialog
     * so a purchase can refer to the offer.
     */
    private String limitId;
    /**
     * Seconds left in the discount countdown; decremented once per handler tick.
     */
    private long limitTime = 0;
    /**
     * Course type code sent as "type" in both requests and to the download and evaluation pages;
     * sendEvaluation refuses to post while it is still 0.
     */
    private int evaluationType = 0;
    /**
     * User level read from preferences; it is also part of the VIP preference key "LiveVip" +
     * level.
     */
    private int level;
    /**
     * When true the buy bar is hidden, no discount is offered and the last tab shows the review
     * bar instead.
     */
    private boolean isVip = false;
    private EvaluationDialog evaluationDialog;
    /**
     * Passed to LiveIntroductionFragment under "typeCourse".
     */
    private int typeCourse;
    private int productId;
    private ViewPager2Adapter fragmentAdapter;
    /**
     * Kept so init can unregister the previous callback before registering a new one when the data
     * is reloaded.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters: the layout must be set before binding, and views must be bound
        // before initView and initData touch them.
        fullScreen(this);
        setContentView(R.layout.activity_s);
        ButterKnife.bind(this);
        initView();
        initData();
    }
    private void initView() {
        title.setText("系统班");
        // Must be set before initData, which sends this value as the "type" query parameter.
        evaluationType = 6;
        typeCourse = 1;
        level = SpUtilsHelper.getInt(this, "level");
        // The VIP flag is stored per level, e.g. level 8 reads the key "LiveVip8".
        isVip = SpUtilsHelper.getBoolean(this, "LiveVip" + level);
        buyType = "100";
        loginDialog = new LoginDialogNew(this);

    }

    @OnClick({R.id.back, R.id.consult, R.id.edit_evaluation, R.id.go_pay, R.id.add_study_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.consult:
                UserUtils.goCustomer(this);
                break;
            case R.id.edit_evaluation:
                setEditDialog();
                break;
            case R.id.go_pay:
                // Paying needs a logged-in user; otherwise the login dialog is shown and no
                // PayDialog is created.
                if (SpUtilsHelper.getBoolean(this, "Loginstate")) {
                    String titles = title.getText().toString();
                    // Uses the values filled by initData, so before the course has loaded, price
                    // and limitId are still unset.
                    payDialog = new PayDialog(this, buyType, limitId, productId, price, titles);
                    payDialog.setPayInterface(new PayDialog.PayInterface() {
                        @Override
                        public void pay() {
                            // The loading indicator shown here is hidden again in onEventPay when
                            // a payment result arrives.
                            showLoading("");
                        }

                        @Override
                        public void close() {
                        }
                    });
                    payDialog.show();
                } else {
                    UserUtils.showLoginDialogNew(loginDialog, this);
                }
                break;
            case R.id.add_study_group:
            goToActivity(AddQQGroupActivity.class);
                break;

        }
    }

    //弹出评价框
    private void setEditDialog() {
        // Each tap creates a new dialog; the listener decides whether it closes.
        evaluationDialog = new EvaluationDialog(this);
        evaluationDialog.show();
        evaluationDialog.setOnDialogListener((content, score) -> {
            // An empty review keeps the dialog open with a toast; only non-empty text is sent and
            // the dialog then dismissed.
            if (content.equals("")) {
                showToast("评论内容不能为空");
            } else { //可以发送评价
                sendEvaluation(content, String.valueOf(score));
                evaluationDialog.dismiss();
            }
        });
    }

    //发送评价
    private void sendEvaluation(String content, String evaluate) {
        // Guards against posting before initView has set a course type.
        if (evaluationType == 0) {
            showToast("评论失败");
            return;
        }
        JSONObject paramsMap = new JSONObject();
        try {
            paramsMap.put("applyType", "4");
            // Levels 12, 8, 5 and 6 map to software types 1 to 4; any other level leaves
            // "softwareType" out of the body.
            if (SpUtilsHelper.getInt(this, "level") == 12) {
                paramsMap.put("softwareType", "1");
            } else if (SpUtilsHelper.getInt(this, "level") == 8) {
                paramsMap.put("softwareType", "2");
            } else if (SpUtilsHelper.getInt(this, "level") == 5) {
                paramsMap.put("softwareType", "3");
            } else if (SpUtilsHelper.getInt(this, "level") == 6) {
                paramsMap.put("softwareType", "4");
            }
            paramsMap.put("type", String.valueOf(evaluationType));
            paramsMap.put("content", content);
            paramsMap.put("evaluate", evaluate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to BASE_URL while the course fetch uses PUBLIC_URL; the JSON string is wrapped by
        // BaseRequest.toJson, the request runs on the IO scheduler and the results are handled on
        // the main thread.
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL)
                .sendComment(BaseRequest.toJson(paramsMap.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(SystemClassActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        // Other screens listening for UpdateEvaluation can reload the review list
                        // after a successful post.
                        EventBus.getDefault().post(new UpdateEvaluation(true)); //更新评价
                        showToast(stringBaseResponse.getInfo());
                    }

                    @Override
                    public void onCodeError(String info) {
                        showToast(info);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Runs from onCreate and again after a membership change; every step below rebuilds state
     * instead of adding to it, so repeated calls don't stack pages, callbacks or timers.
     */
    private void initData() {
        showLoading("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("appType", "4");
        // Same level-to-software-type mapping as in sendEvaluation, with "appType" in place of
        // "applyType".
        if (SpUtilsHelper.getInt(SystemClassActivity.this, "level") == 12) {
            map.put("softwareType", "1");
        } else if (SpUtilsHelper.getInt(SystemClassActivity.this, "level") == 8) {
            map.put("softwareType", "2");
        } else if (SpUtilsHelper.getInt(SystemClassActivity.this, "level") == 5) {
            map.put("softwareType", "3");
        } else if (SpUtilsHelper.getInt(SystemClassActivity.this, "level") == 6) {
            map.put("softwareType", "4");
        }
        map.put("type", String.valueOf(evaluationType));
        BaseRequest.getInstance(this).getApiService(NewUrl.PUBLIC_URL)
                .getLiveCourse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse>(SystemClassActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<LiveCourse> liveCourseBaseResponse) {
                        // With no data the screen keeps its previous state and only the loading
                        // indicator is removed.
                        if (liveCourseBaseResponse.getData() != null) {
                            productId = liveCourseBaseResponse.getData().getPid();
                            price = liveCourseBaseResponse.getData().getSum();
                            GlideUtils.loadImage(SystemClassActivity.this, liveCourseBaseResponse.getData().getCover(), topImage);
                            // Cleared first so a reload doesn't append a second set of four pages.
                            fragmentList.clear();
                            // Saves the whole course as JSON under "courseLiveData" in
                            // preferences.
                            SpUtilsHelper.setString(SystemClassActivity.this, "courseLiveData", JsonUtils.setJson(liveCourseBaseResponse.getData()));
                            LiveIntroductionFragment liveIntroductionFragment = new LiveIntroductionFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("typeCourse", typeCourse);
                            bundle.putBoolean("isVip", isVip);
                            liveIntroductionFragment.setArguments(bundle);
                            fragmentList.add(liveIntroductionFragment);
                            CourseIntroductionFragment courseIntroductionFragment = new CourseIntroductionFragment();
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("isVip", isVip);
                            courseIntroductionFragment.setArguments(bundle1);
                            fragmentList.add(courseIntroductionFragment);
                            DownloadFragment downloadFragment = new DownloadFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("link", liveCourseBaseResponse.getData().getDatumUrl());
                            bundle2.putString("code", liveCourseBaseResponse.getData().getDatumCode());
                            bundle2.putInt("type", evaluationType);
                            downloadFragment.setArguments(bundle2);
                            fragmentList.add(downloadFragment);

                            EvaluationFragment evaluationFragment = new EvaluationFragment();
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("type", evaluationType);
                            evaluationFragment.setArguments(bundle3);
                            fragmentList.add(evaluationFragment);


                            // A new adapter is built for every load, replacing the old pages.
                            fragmentAdapter = new ViewPager2Adapter(SystemClassActivity.this, fragmentList);
                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(fragmentAdapter);
                            // Keeps all four pages alive off screen, so switching tabs doesn't
                            // recreate them.
                            vpTwo.setOffscreenPageLimit(fragmentAdapter.getItemCount());
                            // The indicator and page callback must be set up after the adapter,
                            // since the callback reads vpTwo's children.
                            init();

                            originalPriceS = String.valueOf(liveCourseBaseResponse.getData().getPrice());
                            // A discount is shown only when getIsDiscounts is 2 and the user is
                            // not VIP; VIP users always fall to the last branch.
                            if (liveCourseBaseResponse.getData().getIsDiscounts() == 2 && !isVip) {

                                linerLimitOffers.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.VISIBLE);

                                preferentialPrice.setText("￥" + liveCourseBaseResponse.getData().getSum());
                                originalPrice.setText("￥" + liveCourseBaseResponse.getData().getPrice());
                                // setFlags replaces every paint flag with just strike-through and
                                // anti-aliasing.
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                                String stopTime = liveCourseBaseResponse.getData().getStopTime();
                                String startTime = liveCourseBaseResponse.getData().getStartTime();
                                String now = liveCourseBaseResponse.getData().getNow();

                                // The two checks swap argument order: (now, startTime), then
                                // (stopTime, now). The offer runs only when both return true;
                                // otherwise limitId is cleared and a plain buy button is shown.
                                boolean bol = DateUtils.compareNowTime(now, startTime);
                                if (bol) {//已开始
                                    //比较结束时间和当前时间
                                    boolean b = DateUtils.compareNowTime(stopTime, now);
                                    if (b) {//已开始/未结束
                                        String time = DateUtils.getTimeDifference(now, stopTime);
                                        limitId = String.valueOf(liveCourseBaseResponse.getData().getId());
                                        // The difference string must parse as a whole number, or
                                        // Long.parseLong throws; the handler treats it as seconds,
                                        // e.g. "3725" counts down from 1:02:05.
                                        limitTime = Long.parseLong(time);
                                        EventBus.getDefault().post(new LiveDiscount(originalPriceS, true));
                                        goPay.setText("￥" + liveCourseBaseResponse.getData().getSum() + " 限时抢购");
                                        // Dropping any pending tick first keeps a reload from
                                        // running two countdowns at once, which would count down
                                        // twice per second.
                                        handler.removeCallbacksAndMessages(null);
                                        // The first tick fires one second later, so the timer
                                        // views first show limitTime - 1.
                                        handler.sendMessageDelayed(new Message(), 1000);
                                    } else {
                                        limitId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                                        goPay.setBackgroundResource(R.color.custom_blue);
                                        goPay.setText("立即购买");
                                    }
                                } else {//未开始
                                    limitId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                                    goPay.setBackgroundResource(R.color.custom_blue);
                                    goPay.setText("立即购买");
                                }


                            } else {
                                // No discount here: VIP users get no buy bar at all; others see
                                // the full-price buy button.
                                limitId = "";
                                linerLimitOffers.setVisibility(View.GONE);
                                if (isVip) {
                                    EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                                    linerBuy.setVisibility(View.GONE);
                                } else {
                                    goPay.setText("立即购买");
                                    linerBuy.setVisibility(View.VISIBLE);
                                    EventBus.getDefault().post(new LiveDiscount(originalPriceS, true));
                                }

                            }

                        }
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String info) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);

                    }
                });
    }


    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so its ticks
     * may update views. Each message is one second of countdown.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Decremented before the check, so with limitTime 1 the next tick ends the offer at
            // once and no time is shown.
            limitTime--;
            if (limitTime > 0) {
                generateTime(limitTime, tvHour, tvMinute, tvSeconds);
                // Reschedules itself; the countdown stops only by reaching zero or by
                // removeCallbacksAndMessages in initData or onDestroy.
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                handler.removeCallbacksAndMessages(null);
                // On expiry the same state as a non-running offer is applied: plain buy text,
                // timer hidden, and a LiveDiscount event with false.
                EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                goPay.setText("立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }
            // Returning false lets the Handler also call its own handleMessage, which does nothing
            // here.
            return false;
        }
    });


    /**
     * Builds the tab strip from the course_title_old string array and links it both ways with
     * vpTwo: tapping a title changes the page, and page callbacks move the indicator.
     */
    private void init() {
        //初始化指示器
        List<String> listTitle = Arrays.asList(getResources().getStringArray(R.array.course_title_old));
        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.custom_blue));
                simplePagerTitleView.setText(listTitle.get(index));
                // The captured index is the title's position, so the titles must be in the same
                // order as fragmentList.
                simplePagerTitleView.setOnClickListener(v -> vpTwo.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.custom_blue));
                indicator.setLineHeight(6.f);
                return indicator;
            }
        });

        titleIndicator.setNavigator(navigator);
        // Without unregistering, every reload would add another callback and each page change
        // would be handled several times.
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
                // Compares the bottom of vpTwo's last child with the visible bottom (height plus
                // scroll); only when they match, so the difference is 0, can the review bar
                // appear.
                View view = vpTwo.getChildAt(vpTwo.getChildCount() - 1);
                int bottom = view.getBottom() - (vpTwo.getHeight() + vpTwo.getScrollY());
                if (bottom == 0) {
                    // The last title index stands for the evaluation page, which is the fourth
                    // fragment only if the title array has exactly four entries.
                    if (position == listTitle.size() - 1) {
                        // On the evaluation tab VIP users swap the buy bar for the review bar;
                        // non-VIP users keep buying and never see it.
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
                    // Any other page or scroll position hides the review bar, but leaves the buy
                    // bar as it was.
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


    //把时间转化为：00:00:00格式
    private void generateTime(long time, TextView tvHour, TextView tvMinute, TextView tvSeconds) {
        String hour, minute, second;
        // Multiplying by 1000 and dividing by 1000 leaves the value unchanged; the cast to int
        // only keeps counts that fit in an int.
        int totalSeconds = (int) (Long.parseLong(String.valueOf(time)) * 1000 / 1000);
        // For 3725: seconds 3725 % 60 = 5, minutes (3725 / 60) % 60 = 2, hours 3725 / 3600 = 1.
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;


        // Values 1 to 9 get a leading zero and 0 becomes "00", so 5 shows as "05"; hours are not
        // capped, so 125 hours shows as "125".
        if (seconds < 10 && seconds > 0) {
            second = "0" + seconds;
        } else if (seconds == 0) {
            second = "00";
        } else {
            second = seconds + "";
        }
        if (minutes < 10 && minutes > 0) {
            minute = "0" + minutes;
        } else if (minutes == 0) {
            minute = "00";
        } else {
            minute = minutes + "";
        }
        if (hours < 10 && hours > 0) {
            hour = "0" + hours;
        } else if (hours == 0) {
            hour = "00";
        } else {
            hour = hours + "";
        }
        tvHour.setText(hour);
        tvMinute.setText(minute);
        tvSeconds.setText(second);
    }

    //切换到对应页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo isGo) {
        if (isGo.isGo()) {
            if (isVip) {
                vpTwo.setCurrentItem(1);
            } else {
                vpTwo.setCurrentItem(0);
            }

        }
    }


    //监听支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        hideLoading();
        // Only result code 1 with a logged-in user closes the pay dialog; any other result just
        // removes the loading indicator.
        if (paySuccess.getIsSuccss() == 1) {
            if (SpUtilsHelper.getBoolean(this, "Loginstate")) { //获取登录成功状态
                if (this.payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
            }
        }
    }

    //接收会员变更重新请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo updateUserInfo) {
        // Membership may have changed, so the level and the level-specific VIP flag are read again
        // before reloading. The reload rebuilds the pages and resets the buy bar and discount.
        if (updateUserInfo.isUpdate()) {
            if (SpUtilsHelper.getBoolean(this, "Loginstate")) { //获取登录成功状态
                level = SpUtilsHelper.getInt(this, "level");
                isVip = SpUtilsHelper.getBoolean(this, "LiveVip" + level);
                initData();
            }
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the countdown doesn't update views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Both dialogs hold this activity as context; they are closed and released here.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }
}
