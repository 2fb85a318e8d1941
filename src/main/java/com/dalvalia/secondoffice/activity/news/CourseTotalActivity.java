/*
 * Shows a purchasable course screen. Intent extras and saved preferences pick the course kind, the
 * evaluation type and the VIP flag, and one request then loads the course and builds a tab strip
 * over a ViewPager2 of seven or eight fragments. The response also drives the bottom buy bar,
 * including a limited-time offer whose remaining seconds a Handler counts down once per second.
 * Buying opens a PayDialog, reviews go out through sendEvaluation, and EventBus events close the
 * payment dialog, switch pages, or reload everything after VIP status changes. initView must run
 * before initData, because the request sends the evaluationType that initView sets.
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

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.AddQQGroupActivity;
import com.dalvalia.secondoffice.adapter.ViewPager2Adapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.fragment.liveCourse.AllQuestionsFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.ChoiceQuestionFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.ComprehensiveProblemFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.CourseIntroductionFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.DownloadFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.EvaluationFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.LiveIntroductionFragment;
import com.dalvalia.secondoffice.fragment.topic.ComputerTopicFragment;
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
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.EvaluationDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;
import com.dalvalia.secondoffice.view.PayDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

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
 * 课程整合
 */
public class CourseTotalActivity extends BaseActivity {
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    /**
     * Rebuilt on every successful load; its order is the page order the tab titles and the
     * page-change callback index into.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPager2Adapter fragmentAdapter;
    /**
     * Only originalPriceS gets the empty-string initializer; price and limitId stay null until the
     * load callback assigns them, and limitId is reset to "" whenever no offer is running.
     */
    private String price,limitId,originalPriceS = "";
    private CustomDialog customDialog;
    private EvaluationDialog evaluationDialog;
    private PayDialog payDialog;
    private LoginDialogNew loginDialog;
    /**
     * evaluationType stays 0 when no extras arrive or typeCourse is neither 1 nor 2, and
     * sendEvaluation refuses to post in that case; jumpId of -1 selects the fixed system-class
     * setup.
     */
    private int typeCourse, productId, evaluationType = 0,level,jumpId;
    /**
     * Seconds left in the limited-time offer; the Handler subtracts one per tick.
     */
    private long limitTime = 0;
    private boolean isVip = false;
    /**
     * Kept so init can unregister the previous callback before adding a new one when the data is
     * reloaded.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Product kind passed to PayDialog: "90" for typeCourse 2 and "100" for typeCourse 1.
     */
    private String buyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_s);
        ButterKnife.bind(this);
        // initView must come first: initData reads evaluationType, typeCourse and isVip, which
        // only initView sets.
        initView();
        initData();
    }

    private void initView() {
        // The stored level picks which per-level VIP flag is read below.
        level = SpUtilsHelper.getInt(this,"level");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            typeCourse = bundle.getInt("typeCourse");
            String id = bundle.getString("id");
            jumpId = SpUtilsHelper.getInt(this,"jumpType");
            // typeCourse 2 is the practice class with fixed type 9 and the topicVip flag for this
            // level.
            if (typeCourse == 2) {
                title.setText("刷题班");
                evaluationType = 9;
                isVip = SpUtilsHelper.getBoolean(CourseTotalActivity.this, "topicVip"+level);
                buyType = "90";
            } else if (typeCourse == 1) {
                // Without a jump target, the system class uses type 6 and the LiveVip flag for the
                // level; otherwise the type comes from the numeric id extra or falls back to
                // jumpId, and the VIP flag is keyed by that type.
                if (jumpId==-1){
                    title.setText("系统班");
                    evaluationType = 6;
                    isVip = SpUtilsHelper.getBoolean(CourseTotalActivity.this, "LiveVip"+level);
                }else {
                    if(id!=null&&!id.equals("")){
                        // Integer.parseInt throws NumberFormatException when the id extra is not a
                        // whole number.
                        evaluationType = Integer.parseInt(id);
                    }else {
                        evaluationType = jumpId;
                    }
                    isVip = SpUtilsHelper.getBoolean(CourseTotalActivity.this, "summerVip"+ evaluationType);
                }
                buyType = "100";
            }
        }
        loginDialog = new LoginDialogNew(this);
        // The helper dialog appears only for VIP users, and only until they have tapped its join
        // button once for this evaluation type.
        if (isVip) {
            boolean isClick = SpUtilsHelper.getBoolean(CourseTotalActivity.this, "isClickD"+ evaluationType);
            if (!isClick) {
                showJumpDialog(typeCourse);
            }
        }
    }

    /**
     * The type argument is not read; the dialog text and behaviour are the same for every course
     * kind.
     */
    public void showJumpDialog(int type) {
        customDialog = new CustomDialog(this, "购买课程后，请加老师微信，可享受一对一助教服务。", "不加入", "立即加入", true);
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                goSmallProgram();
                // Records the tap under the same "isClickD" + evaluationType key that initView
                // checks, which stops the dialog from showing again.
                SpUtilsHelper.setBoolean(CourseTotalActivity.this,"isClickD"+ evaluationType,true);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
    /**
     * Opens a WeChat mini program at a path picked at random from listTypes.
     */
    public void goSmallProgram() {
        List<String> listTypes = new ArrayList<>();
        listTypes.add("pages/ghs1/index");
        Random random = new Random();
        // The list holds a single path, so the random index is always 0; adding paths spreads the
        // launches across them.
        String randomType = listTypes.get(random.nextInt(listTypes.size()));
        IWXAPI api = WXAPIFactory.createWXAPI(CourseTotalActivity.this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = randomType;
        // Launches the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
    @OnClick({R.id.back, R.id.go_pay, R.id.consult, R.id.edit_evaluation,R.id.add_study_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
                case R.id.add_study_group:
                goToActivity(AddQQGroupActivity.class);
                break;
            case R.id.consult://开始咨询
                UserUtils.goCustomer(this);
                break;
            // Buying needs a stored login state; without it the login dialog is shown instead of
            // the pay dialog.
            case R.id.go_pay:
                if (SpUtilsHelper.getBoolean(this, "Loginstate")) {
                    String courseName = title.getText().toString();
                    // limitId is the offer id while a limited-time offer is running and ""
                    // otherwise, so the dialog can tell an offer purchase from a normal one.
                    payDialog = new PayDialog(this,buyType, limitId,productId, price,courseName);
                    payDialog.setPayInterface(new PayDialog.PayInterface() {
                        @Override
                        public void pay() {
                            // The loading indicator shown here is hidden by onEventPay when a
                            // PaySuccess event arrives.
                            showLoading("");
                        }
                        @Override
                        public void close() {
                        }
                    });
                    payDialog.show();
                }else {
                    UserUtils.showLoginDialogNew(loginDialog,this);
                }
                break;
            case R.id.edit_evaluation:
                setEditDialog();
                break;
        }
    }

    private void setEditDialog() {
        evaluationDialog = new EvaluationDialog(this);
        evaluationDialog.show();
        // An empty review keeps the dialog open with a toast; any other text is posted with the
        // score as a string, and the dialog is then closed.
        evaluationDialog.setOnDialogListener((content, score) -> {
            if (content.equals("")) {
                showToast("评论内容不能为空");
            } else {
                sendEvaluation(content, String.valueOf(score));
                evaluationDialog.dismiss();
            }
        });
    }

    private void sendEvaluation(String content, String peoplenum) {
        // Type 0 means initView set no course type, so nothing is sent.
        if (evaluationType ==0){
            showToast("评论失败");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("applyType", "4");
            // Maps the stored level to a software type: 12 to "1", 8 to "2", 5 to "3" and 6 to
            // "4"; any other level sends no softwareType at all.
            if (SpUtilsHelper.getInt(this,"level")==12){
                jsonObject.put("softwareType", "1");
            }else if (SpUtilsHelper.getInt(this,"level")==8){
                jsonObject.put("softwareType", "2");
            }else if (SpUtilsHelper.getInt(this,"level")==5){
                jsonObject.put("softwareType", "3");
            }else if (SpUtilsHelper.getInt(this,"level")==6){
                jsonObject.put("softwareType", "4");
            }
            jsonObject.put("type", String.valueOf(evaluationType));
            jsonObject.put("content", content);
            jsonObject.put("evaluate", peoplenum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL)
                .sendComment(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(CourseTotalActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Tells any UpdateEvaluation subscriber that a new review exists, then
                        // shows the server's message.
                        EventBus.getDefault().post(new UpdateEvaluation(true));
                        showToast(baseResponse.getInfo());
                    }

                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        showToast(msg);
                    }
                });

    }

    /**
     * Runs at start-up and again from onEventMainThread, so every step in the success callback
     * must cope with a rebuild: it clears the fragment list, replaces the page callback and
     * restarts the countdown.
     */
    private void initData() {
        showLoading("加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("appType", "4");
        // Same level-to-softwareType mapping as sendEvaluation; the two must stay in step.
        if (SpUtilsHelper.getInt(this,"level")==12){
            params.put("softwareType", "1");
        }else if (SpUtilsHelper.getInt(this,"level")==8){
            params.put("softwareType", "2");
        }else if (SpUtilsHelper.getInt(this,"level")==5){
            params.put("softwareType", "3");
        }else if (SpUtilsHelper.getInt(this,"level")==6){
            params.put("softwareType", "4");
        }
        params.put("type", String.valueOf(evaluationType));
        BaseRequest.getInstance(this).getApiService(NewUrl.PUBLIC_URL).getLiveCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse>(this) {
                    @Override
                    public void onSuccess(BaseResponse<LiveCourse> baseResponse) {
                        // A null data payload leaves the screen as it was and only hides the
                        // loading indicator.
                        if (baseResponse.getData() != null) {
                            // Only typeCourse 1 takes its title from the server; typeCourse 2
                            // keeps the fixed title set in initView.
                            if (typeCourse == 1&&evaluationType != -1) {
                                title.setText(baseResponse.getData().getName());
                            }
                            productId = baseResponse.getData().getPid();
                            price = baseResponse.getData().getSum();
                            GlideUtils.loadImage(CourseTotalActivity.this,baseResponse.getData().getCover(),topImage);
                            fragmentList.clear();
                            // The whole course object is written to preferences as JSON before the
                            // fragments are created.
                            SpUtilsHelper.setString(CourseTotalActivity.this, "courseLiveData", JsonUtils.setJson(baseResponse.getData()));
                            LiveIntroductionFragment liveIntroductionFragment = new LiveIntroductionFragment();
                            Bundle intent = new Bundle();
                            intent.putInt("typeCourse", typeCourse);
                            intent.putBoolean("isVip",isVip);
                            liveIntroductionFragment.setArguments(intent);
                            fragmentList.add(liveIntroductionFragment);
                            // The course-introduction page exists only for typeCourse 1, which
                            // gives eight pages in all; typeCourse 2 has seven. Every later index
                            // shifts by one between the two kinds.
                            if (typeCourse == 1) {
                                CourseIntroductionFragment courseIntroductionFragment = new CourseIntroductionFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isVip",isVip);
                                courseIntroductionFragment.setArguments(bundle);
                                fragmentList.add(courseIntroductionFragment);
                            }
                            ComprehensiveProblemFragment comprehensiveProblemFragment = new ComprehensiveProblemFragment();
                            Bundle bundle4 = new Bundle();
                            bundle4.putInt("typeCourse", typeCourse);
                            bundle4.putBoolean("isVip",isVip);
                            comprehensiveProblemFragment.setArguments(bundle4);
                            fragmentList.add(comprehensiveProblemFragment);

                            ChoiceQuestionFragment choiceQuestionFragment = new ChoiceQuestionFragment();
                            Bundle bundle5 = new Bundle();
                            bundle5.putBoolean("isVip",isVip);
                            choiceQuestionFragment.setArguments(bundle5);
                            fragmentList.add(choiceQuestionFragment);

                            AllQuestionsFragment allQuestionsFragment = new AllQuestionsFragment();
                            Bundle bundle6 = new Bundle();
                            bundle6.putBoolean("isVip",isVip);
                            allQuestionsFragment.setArguments(bundle6);
                            fragmentList.add(allQuestionsFragment);

                            ComputerTopicFragment onlineMockExamFragment = new ComputerTopicFragment();
                            fragmentList.add(onlineMockExamFragment);

                            DownloadFragment downloadFragment = new DownloadFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("link", baseResponse.getData().getDatumUrl());
                            bundle2.putString("code", baseResponse.getData().getDatumCode());
                            bundle2.putInt("type",evaluationType);
                            downloadFragment.setArguments(bundle2);
                            fragmentList.add(downloadFragment);
                            EvaluationFragment evaluationFragment = new EvaluationFragment();
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("type", evaluationType);
                            evaluationFragment.setArguments(bundle3);
                            fragmentList.add(evaluationFragment);
                            fragmentAdapter = new ViewPager2Adapter(CourseTotalActivity.this, fragmentList);
                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(fragmentAdapter);
                            // An offscreen limit equal to the page count keeps every fragment
                            // alive while the user swipes.
                            vpTwo.setOffscreenPageLimit(fragmentAdapter.getItemCount());
                            // init must run after the adapter is set, because its tab titles and
                            // page callback refer to the pages just added.
                            init();
                            originalPriceS = String.valueOf(baseResponse.getData().getPrice());
                            // Value 2 switches on the limited-time offer, which is shown only to
                            // users who are not VIP.
                            if (baseResponse.getData().getIsDiscounts()==2&&!isVip){//是否开启限时优惠
                                linerLimitOffers.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.VISIBLE);
                                preferentialPrice.setText("￥" + baseResponse.getData().getSum());
                                originalPrice.setText("￥" + baseResponse.getData().getPrice());
                                // Strikes through the original price and keeps anti-aliasing, so
                                // the offer price is shown against a crossed-out one.
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间线
                                String stopTime = baseResponse.getData().getStopTime();
                                String startTime = baseResponse.getData().getStartTime();
                                String now = baseResponse.getData().getNow();
                                // The offer runs only when the server's now value passes both
                                // compareNowTime checks, against the start time and then against
                                // the stop time; otherwise the bar falls back to a plain buy
                                // button.
                                if (DateUtils.compareNowTime(now,startTime)){
                                    if (DateUtils.compareNowTime(stopTime,now)){
                                        String ss = DateUtils.getTimeDifference(now,stopTime);
                                        limitId = String.valueOf(baseResponse.getData().getId());
                                        // The difference from now to the stop time is parsed as a
                                        // long, and the countdown treats it as seconds; a
                                        // non-numeric value throws NumberFormatException here.
                                        limitTime = Long.parseLong(ss);
                                        EventBus.getDefault().post(new LiveDiscount(originalPriceS, true));
                                        goPay.setText("￥" + baseResponse.getData().getSum() + " 限时抢购");
                                        // Clears any earlier countdown before starting a new one,
                                        // so a reload does not leave two ticks a second running.
                                        handler.removeCallbacksAndMessages(null);
                                        handler.sendMessageDelayed(new Message(), 1000);
                                    }else {
                                        limitId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                                        goPay.setBackgroundResource(R.color.custom_blue);
                                        goPay.setText( "立即购买");
                                    }
                                }else {
                                    limitId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                                    goPay.setBackgroundResource(R.color.custom_blue);
                                    goPay.setText( "立即购买");
                                }
                            }else {
                                limitId = "";
                                linerLimitOffers.setVisibility(View.GONE);
                                // With no offer, VIP users get no buy bar at all, while others see
                                // the plain buy button; LiveDiscount carries the original price
                                // and whether buying is still offered.
                                if(isVip){
                                    EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                                    linerBuy.setVisibility(View.GONE);
                                }else {
                                    goPay.setText( "立即购买");
                                    linerBuy.setVisibility(View.VISIBLE);
                                    EventBus.getDefault().post(new LiveDiscount(originalPriceS, true));
                                }
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * Builds the tab strip and links it to the pager by hand: the CommonNavigator draws the
     * titles, and a ViewPager2 callback forwards page events to the MagicIndicator.
     */
    private void init() {
        String[] tabBarsTwo;
        // The title arrays must have as many entries as there are pages, because a title tap
        // selects the page at the same index and the callback treats the last title as the
        // evaluation page.
        if (typeCourse == 1) {
            tabBarsTwo = getResources().getStringArray(R.array.course_title_1);
        } else {
            tabBarsTwo = getResources().getStringArray(R.array.course_title_2);
        }
        List<String> titles = Arrays.asList(tabBarsTwo);
        titleIndicator.setBackgroundColor(Color.WHITE);
        // 初始化MagicIndicator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.custom_blue));
                simplePagerTitleView.setText(titles.get(index));
                // Tapping title i selects page i.
                simplePagerTitleView.setOnClickListener(view -> vpTwo.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.custom_blue));
                indicator.setLineHeight(6f);
                return indicator;
            }
        });
        titleIndicator.setNavigator(commonNavigator);
        // 最后将MagicIndicator与ViewPager关联绑定
        // 监听
        if (pageChangeCallback != null) {
            vpTwo.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                titleIndicator.onPageSelected(position);
                // Measures how far the last child's bottom lies beyond the pager's visible bottom;
                // the bottom-bar switch below runs only when this is exactly 0.
                int scrollY = vpTwo.getChildAt(vpTwo.getChildCount() - 1).getBottom() - (vpTwo.getHeight() + vpTwo.getScrollY());
                if (scrollY == 0) {
                    // On the last page, which is the evaluation page, VIP users get the review
                    // editor in place of the buy bar and others keep the buy bar; every other page
                    // hides the editor.
                    if (position == (titles.size() - 1)) {
                        if(isVip){
                            linerBuy.setVisibility(View.GONE);
                            linerEditEvaluation.setVisibility(View.VISIBLE);
                        }else {
                            linerBuy.setVisibility(View.VISIBLE);
                            linerEditEvaluation.setVisibility(View.GONE);
                        }
                    } else {
                        linerEditEvaluation.setVisibility(View.GONE);
                    }
                }else {
                    linerEditEvaluation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                titleIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                titleIndicator.onPageScrollStateChanged(state);
            }
        };
        vpTwo.registerOnPageChangeCallback(pageChangeCallback);
    }
    /**
     * Drives the offer countdown: each message lowers limitTime by one and, while time remains,
     * shows it and posts the next message a second later. For example, limitTime 3 ticks to 2,
     * then 1, then 0, and at 0 the offer bar is hidden and a LiveDiscount with false is posted.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            limitTime = limitTime - 1;
            if (limitTime > 0) {
                generateTime(limitTime, tvHour, tvMinute, tvSeconds);
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                handler.removeCallbacksAndMessages(null);
                EventBus.getDefault().post(new LiveDiscount(originalPriceS, false));
                goPay.setText( "立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }
            return false;
        }
    });
    /**
     * Splits a count of seconds into zero-padded hours, minutes and seconds; for example, 3724
     * becomes 1 h, 2 min and 4 s and shows as "01", "02", "04".
     */
    private void generateTime(long time, TextView mHour, TextView mMinute, TextView mSecond) {
        // Multiplying by 1000 and dividing by 1000 gives back the same number, so this is only a
        // cast from long to int.
        int totalTime = (int) ((time * 1000) / 1000);
        String hour, minuteStr, secondStr;
        int second = totalTime % 60;
        int minute = (totalTime / 60) % 60;
        int hh = totalTime / 3600;
        // Values from 1 to 9 get a leading zero and 0 shows as "00", so each field has two digits;
        // hours of 100 or more simply show all their digits.
        if (second < 10 && second > 0) {
            secondStr = "0" + second;
        } else {
            if (second == 0) {
                secondStr = "00";
            } else {
                secondStr = second + "";
            }
        }
        if (minute < 10 && minute > 0) {
            minuteStr = "0" + minute;
        } else if (minute == 0) {
            minuteStr = "00";
        } else {
            minuteStr = minute + "";
        }
        if (hh < 10 && hh > 0) {
            hour = "0" + hh;
        } else if (hh == 0) {
            hour = "00";
        } else {
            hour = hh + "";
        }
        mHour.setText(hour);
        mMinute.setText(minuteStr);
        mSecond.setText(secondStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo viewpagerGo) {
        if (viewpagerGo.isGo()){
            if (isVip){
                vpTwo.setCurrentItem(1);
            }else {
                vpTwo.setCurrentItem(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        // The loading indicator from PayDialog's pay callback is hidden whatever the result; the
        // dialog is closed only on success while the user is logged in.
        hideLoading();
        if (paySuccess.getIsSuccss() ==1 && SpUtilsHelper.getBoolean(CourseTotalActivity.this, "Loginstate")) {
            if (payDialog!=null){
                payDialog.dismiss();
                payDialog=null;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)  //支付成功 强加载
    public void onEventMainThread(UpdateVipInfo info) {
        if (info.isUpdate() && SpUtilsHelper.getBoolean(CourseTotalActivity.this, "Loginstate")) {
            if (typeCourse == 2) {
                isVip = SpUtilsHelper.getBoolean(CourseTotalActivity.this, "topicVip"+level);
            } else if (typeCourse == 1) {
                if (jumpId==-1){
                    isVip = SpUtilsHelper.getBoolean(CourseTotalActivity.this, "LiveVip"+level);
                }else {
                    isVip = SpUtilsHelper.getBoolean(CourseTotalActivity.this, "summerVip"+ evaluationType);
                }
            }
            initData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no pending message updates views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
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
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
    }
}
