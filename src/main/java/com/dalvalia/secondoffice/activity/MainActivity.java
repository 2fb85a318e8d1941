/*
 * Hosts the app's main screen: four bottom radio buttons switch between four fragments in one
 * container, and a badge shows how many new updates the server reports. onCreate runs a fixed
 * sequence: bind views, set tab visibility from the stored "level", optionally reset practice
 * records, fetch the update count, fetch limits if logged in, attach the first fragment, fetch
 * remote settings, then record today's study day. Most results go into SpUtilsHelper preferences
 * that other screens read, not into fields. EventBus subscribers react on the main thread to level
 * changes, forced logout, payment, login and jump requests, and onResume refreshes membership info
 * and the coupon dialog while logged in.
 */
package com.dalvalia.secondoffice.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.fragment.main.MainFragment1;
import com.dalvalia.secondoffice.fragment.main.MainFragment2;
import com.dalvalia.secondoffice.fragment.main.MainFragment3;
import com.dalvalia.secondoffice.fragment.main.MainFragment5;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.greendao.StudyDayDao;
import com.dalvalia.secondoffice.mode.DiscountBeans;
import com.dalvalia.secondoffice.mode.ExitEvent;
import com.dalvalia.secondoffice.mode.Limit;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.mode.PaySuccess;
import com.dalvalia.secondoffice.mode.SelectTopMode;
import com.dalvalia.secondoffice.mode.Setting;
import com.dalvalia.secondoffice.mode.StudyDay;
import com.dalvalia.secondoffice.model.GoToPublic;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.AppManager;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.CouponDialog;
import com.dalvalia.secondoffice.view.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {

    /**
     * Only one coupon dialog is kept: getCoupon dismisses the previous one before replacing it,
     * and onDestroy dismisses and clears it.
     */
    private CouponDialog couponDialog;
    private CustomDialog mCustomDialog;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.news)
    TextView news;
    /**
     * Position in mFragments of the fragment now shown; it starts at 0, which matches the fragment
     * initViewPager adds directly.
     */
    private int mIndex;
    private Fragment[] mFragments;
    /**
     * Fragment tags, one per slot in mFragments, used to add fragments and to look them up again
     * in the FragmentManager.
     */
    private String[] tags;
    /**
     * Whichever attached fragment most recently implemented OnGoListener; it stays null until one
     * such fragment attaches.
     */
    private OnGoListener onGoListener;
    /**
     * Static, so the back-press state is shared by every instance; it is set on the first back
     * press and reset by a timer task 2000 ms later.
     */
    private static Boolean isQuit = false;
    /**
     * Last update count parsed from the server; tapping rb3 stores it as "dynamicTimes" so the
     * badge counts only newer updates.
     */
    private int dynamicSum = 0;
    private StudyDayDao studyDayDao;

    /**
     * Runs the delayed tasks that reset isQuit; cancelled in onDestroy so no reset task outlives
     * the activity.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏
        fullScreen(this);
        setContentView(R.layout.activity_main);

        // Views must be bound before initView and the network callbacks touch rb2, rb3 and news.
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs before initViewPager; its callback only touches the news badge, which is already
        // bound.
        getDynamicNum(); //获取动态更新消息
        if (SpUtilsHelper.getBoolean(this, "Loginstate")) {
            getLimit();
        }
        // Adds the first fragment and marks rb1 selected; it has to run after initView so
        // visibility is already set.
        initViewPager();
        getSettings();
        studyDay();
    }

    /**
     * Asks the server for limit entries (argument 4) and raises the stored "commentTime" to the
     * largest num received, never lowering it. For example, a stored 3 with entries 5 and 2
     * becomes 5. Error and failure callbacks leave the stored value untouched.
     */
    private void getLimit() {

        // subscribeOn sends the request to the IO scheduler and observeOn delivers the callback on
        // the main thread, whatever order the two calls appear in.
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL).getLimit(4)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<Limit>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<Limit>> t) {
                        if (t.getData() != null && t.getData().size() > 0) {
                            for (Limit limit : t.getData()) {
                                if (limit.getNum() > SpUtilsHelper.getInt(MainActivity.this, "commentTime")) {
                                    SpUtilsHelper.setInt(MainActivity.this, "commentTime", limit.getNum());
                                }
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onnEventChangeLevel(SelectTopMode selectTopMode) {
        if (selectTopMode != null) {
            if (selectTopMode.getLevel() == 12) {
                rb2.setVisibility(View.VISIBLE);
            } else if (selectTopMode.getLevel() == 5) {
                rb2.setVisibility(View.GONE);
            } else if (selectTopMode.getLevel() == 8) {
                rb2.setVisibility(View.VISIBLE);
            } else if (selectTopMode.getLevel() == 6) {
                rb2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gets the study-day DAO for studyDay and sets tab visibility from the stored "level": for
     * levels 12, 5, 8 and 6 rb3 is hidden and rb2 is shown only for 12 and 8. Any other level
     * leaves both buttons as the layout defines them.
     */
    private void initView() {
        studyDayDao = AppApplication.getDaoSession().getStudyDayDao();
        if (SpUtilsHelper.getInt(this, "level") == 12) {
            rb2.setVisibility(View.VISIBLE);
            rb3.setVisibility(View.GONE);
        } else if (SpUtilsHelper.getInt(this, "level") == 5) {
            rb2.setVisibility(View.GONE);
            rb3.setVisibility(View.GONE);
        } else if (SpUtilsHelper.getInt(this, "level") == 8) {
            rb2.setVisibility(View.VISIBLE);
            rb3.setVisibility(View.GONE);
        } else if (SpUtilsHelper.getInt(this, "level") == 6) {
            rb2.setVisibility(View.GONE);
            rb3.setVisibility(View.GONE);
        }
    }

    /**
     * When the "isFive1" flag is set, resets error count, error flag, practice times and collect
     * flag on every SecondExam row, on a background thread behind a loading indicator. The flag is
     * cleared at the start of the thread, so the reset runs once even if the activity is created
     * again.
     */
    public void initData() {
        if (SpUtilsHelper.getBoolean(this, "isFive1")) {
            showLoading("...");
            new Thread(() -> {
                SpUtilsHelper.setBoolean(MainActivity.this, "isFive1", false);
                // 重置所有题目的练习记录
                SecondExamDao secondExamDao = AppApplication.getDaoSession().getSecondExamDao();
                List<SecondExam> secondExams = secondExamDao.queryBuilder().list();
                for (SecondExam secondExam : secondExams) {
                    secondExam.setErrorCount(0);
                    secondExam.setIsError(0);
                    secondExam.setPracticeTimes(0);
                    secondExam.setIsCollect(0);
                    secondExamDao.update(secondExam);
                }
                // hideLoading touches the UI, so it is posted back to the main thread instead of
                // being called from the worker thread.
                runOnUiThread(MainActivity.this::hideLoading);
            }).start();

        }
    }


    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_5})
    public void onViewClicked(View view) {
        // Each button maps to its position in mFragments; rb5 is the fourth slot, index 3.
        switch (view.getId()) {
            case R.id.rb_1:
                setIndexSelected(0);
                break;
            case R.id.rb_2:
                setIndexSelected(1);
                break;
            case R.id.rb_3:
                // Opening the updates tab counts as reading them: the badge is hidden and the
                // current server total is stored, so the next getDynamicNum finds dynamicTimes
                // equal to dynamicSum.
                news.setVisibility(View.GONE);
                SpUtilsHelper.setInt(this, "dynamicTimes", dynamicSum);
                setIndexSelected(2);
                break;
            case R.id.rb_5:
                setIndexSelected(3);
                break;
        }
    }

    /**
     * Builds the four fragments and their tags, and commits only the first directly to the
     * container. The rest are added on first selection in setIndexSelected. setIndexSelected(0)
     * then only updates button states, because mIndex is already 0.
     */
    private void initViewPager() {
        MainFragment1 mainFragment1 = new MainFragment1();
        MainFragment2 mainFragment2 = new MainFragment2();
        MainFragment3 mainFragment3 = new MainFragment3();
        Fragment mainFragment5 = new MainFragment5();
        mFragments = new Fragment[]{mainFragment1, mainFragment2, mainFragment3, mainFragment5};
        tags = new String[]{"fg1", "fg2", "fg3", "fg4"};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, mainFragment1, tags[0]).commit();
        setIndexSelected(0);
    }

    /**
     * Marks only the button for index as selected, then switches fragments unless index is already
     * shown. The current fragment is hidden, not removed, so its state survives. The target is
     * added with its tag only if it is neither added nor findable by tag. For example, going from
     * 0 to 2 the first time hides fragment 0, adds fragment 3 as "fg3" and shows it, then sets
     * mIndex to 2.
     */
    private void setIndexSelected(int index) {

        switch (index) {
            case 0:
                rb1.setSelected(true);
                rb2.setSelected(false);
                rb3.setSelected(false);
                rb5.setSelected(false);
                break;
            case 1:
                rb1.setSelected(false);
                rb2.setSelected(true);
                rb3.setSelected(false);
                rb5.setSelected(false);
                break;
            case 2:
                rb1.setSelected(false);
                rb2.setSelected(false);
                rb3.setSelected(true);
                rb5.setSelected(false);
                break;
            case 3:
                rb1.setSelected(false);
                rb2.setSelected(false);
                rb3.setSelected(false);
                rb5.setSelected(true);
                break;
        }

        // Button states are updated before this check, so reselecting the current tab still
        // refreshes them without a redundant transaction.
        if (mIndex == index) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(mFragments[mIndex]);

        if (!mFragments[index].isAdded() && fragmentManager.findFragmentByTag(tags[index]) == null) {
            transaction.add(R.id.fragment, mFragments[index], tags[index]).show(mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commit();
        mIndex = index;
    }

    /**
     * Overridden without calling super, so no instance state is written for this activity or its
     * fragments; a recreated activity builds fresh fragments in initViewPager.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Fetches remote settings with fixed parameters and copies them into preferences:
     * "limitTimes", the flags "isLimit", "isShow" and "isOpenComputer" (true only when the
     * matching value is 1), "information1" when the activation code is non-empty, "notice1" and
     * "officialAccount". Nothing is written if data is null or the request fails.
     */
    public void getSettings() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "240");
        map.put("level", "12");
        BaseRequest.getInstance(this).getApiService(NewUrl.PUBLIC_URL)
                .getSetting(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Setting>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Setting> t) {
                        if (t.getData() != null) {
                            SpUtilsHelper.setInt(MainActivity.this, "limitTimes", t.getData().getTimes());

                            if (t.getData().getIsLimit() == 1) {
                                SpUtilsHelper.setBoolean(MainActivity.this, "isLimit", true);
                            } else {
                                SpUtilsHelper.setBoolean(MainActivity.this, "isLimit", false);
                            }
                            if (t.getData().getIsTaobao() == 1) {
                                SpUtilsHelper.setBoolean(MainActivity.this, "isShow", true);
                            } else {
                                SpUtilsHelper.setBoolean(MainActivity.this, "isShow", false);
                            }
                            t.getData().getMode();

                            if (t.getData() != null && !TextUtils.isEmpty(t.getData().getActivationCode())) {
                                SpUtilsHelper.setString(MainActivity.this, "information1", t.getData().getActivationCode());
                            }

                            if (t.getData().getIsComputer() == 1) {
                                SpUtilsHelper.setBoolean(MainActivity.this, "isOpenComputer", true);
                            } else {
                                SpUtilsHelper.setBoolean(MainActivity.this, "isOpenComputer", false);
                            }

                            // The countdown notice is built only for a non-empty value with no "-"
                            // in it. Otherwise "notice1" is overwritten with an empty string,
                            // which clears any earlier notice.
                            String endDateStr = t.getData().getEndDateStr();
                            String notice = "";
                            if (!TextUtils.isEmpty(endDateStr) && !endDateStr.contains("-")) {
                                // HTML markup with a red font tag, so whatever displays it must
                                // render it as HTML.
                                notice = "距考试还有 <font color='#FD3131'>" + endDateStr + "</font> 天！";
                            }

                            SpUtilsHelper.setString(MainActivity.this, "notice1", notice);

                            SpUtilsHelper.setString(MainActivity.this, "officialAccount", t.getData().getOfficialName());

                        }
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    //新app下载
    public void showNewApp() {
        mCustomDialog = new CustomDialog(MainActivity.this, "当前题库与视频已过期，请前往应用商店下载最新版“等考宝典计算机考试”APP", "取消", "去下载");
        mCustomDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                mCustomDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                try {
                    Uri uri = Uri.parse("market://details?id=com.dalvalia.onemsoffice");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                mCustomDialog.dismiss();
            }
        });
        mCustomDialog.show();
    }


    /**
     * Gets the total update count (argument 2) and compares it with the count stored when the
     * updates tab was last opened. The badge shows the difference, capped at "9+". For example, a
     * total of 15 against a stored 3 shows "9+", and 5 against 3 shows "2". If the total equals or
     * is below the stored value, the badge is hidden.
     */
    private void getDynamicNum() {
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL).getDynamicNum(2)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        if (t.getData() != null) {
                            int dynamicTimes = SpUtilsHelper.getInt(MainActivity.this, "dynamicTimes");
                            dynamicSum = Integer.parseInt(t.getData());
                            if (dynamicTimes == dynamicSum) {
                                news.setVisibility(View.GONE);
                            } else if (dynamicSum > dynamicTimes) {
                                int i = dynamicSum - dynamicTimes;
                                if (i > 9) {
                                    news.setText("9+");
                                } else {
                                    news.setText(String.valueOf(i));
                                }
                                news.setVisibility(View.VISIBLE);
                            } else {
                                news.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });


    }


    /**
     * Records today, formatted as an eight-digit yyyyMMdd string, in the StudyDay table unless a
     * row with that string exists, then stores the row count including today as "xxts". For
     * example, 3 stored days with today absent gives an insert and xxts 4, and with today present
     * gives 3. This runs on the main thread.
     */
    public void studyDay() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");  //输出格式
        Date date = new Date();
        String format = dateFormat.format(new Date());
        int xxts = 0;
        List<StudyDay> studyDays = studyDayDao.queryBuilder().list();
        if (studyDays == null || studyDays.size() == 0) {
            StudyDay studyDay = new StudyDay(date.getTime(), format);
            studyDayDao.insert(studyDay);
            xxts = 1;
        } else {
            boolean boo = false;
            for (StudyDay studyDay : studyDays) {
                if (format.equals(studyDay.getTime())) {
                    boo = true;
                    break;
                }
            }
            if (!boo) {
                StudyDay studyDay = new StudyDay(date.getTime(), format);
                studyDayDao.insert(studyDay);
                xxts = 1 + studyDays.size();
            } else {
                xxts = studyDays.size();
            }
        }

        SpUtilsHelper.setInt(this, "xxts", xxts);

    }

    /**
     * Asks for a discount (applyType "4") and shows it in a new CouponDialog. The type picks a
     * title label, an unmapped type leaves the title empty, and sum and id are passed on. This is
     * called from onResume and after login, so any dialog still open is dismissed before the new
     * one is shown.
     */
    private void getCoupon() {

        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "4");
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL).getDiscount(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DiscountBeans>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DiscountBeans> t) {
                        if (t.getData() != null) {
                            String title = "";
                            switch (t.getData().getType()) {
                                case 1:
                                    title = "考点视频专用";
                                    break;
                                case 2:
                                    title = "选择题视频专用";
                                    break;
                                case 3:
                                    title = "excel专用";
                                    break;
                                case 4:
                                    title = "word专用";
                                    break;
                                case 5:
                                    title = "ppt专用";
                                    break;
                                case 6:
                                    title = "全程班专用";
                                    break;
                                case 7:
                                    title = "电脑题库专用";
                                    break;
                            }

                            if (couponDialog != null) {
                                couponDialog.dismiss();
                            }
                            couponDialog = new CouponDialog(MainActivity.this, title, String.valueOf(t.getData().getSum()), t.getData().getId());
                            couponDialog.show();
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });

    }

    /**
     * 跳转控制公号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(GoToPublic goToPublic) {
        // Sets "goType" to 1 and switches to tab 1 before telling the listener, so position 3 is
        // passed to whichever fragment last registered as OnGoListener; nothing is sent if none
        // has.
        if (goToPublic.isGo()) {
            SpUtilsHelper.setInt(this, "goType", 1);
            setIndexSelected(1);
            if (onGoListener != null) {
                onGoListener.onGo(true, 3);
            }
        }
    }

    /**
     * 强制下线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitEvent event) {
        // Clears the stored token before UserUtils.abnormalToken handles the forced logout.
        if (event.isExit()) {
            SpUtilsHelper.setString(MainActivity.this, "token", "");
            UserUtils.abnormalToken(this);
        }
    }

    /**
     * 支付成功，改变会员信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        // Refreshes membership info only when the payment reports 1 and the user is still logged
        // in.
        if (paySuccess.getIsSuccss() == 1 && SpUtilsHelper.getBoolean(MainActivity.this, "Loginstate")) {
            UserUtils.getVipInfo(MainActivity.this, true);
        }
    }

    /**
     * 登录成功，获取会员信息和优惠券
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccessInfo) {
        // Both membership info and the coupon are refreshed only while "Loginstate" is true.
        if (loginSuccessInfo.isSuccessful() && SpUtilsHelper.getBoolean(MainActivity.this, "Loginstate")) {
            UserUtils.getVipInfo(MainActivity.this, true);
            getCoupon();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double press to exit: the first back press sets isQuit, shows a toast and schedules a
        // reset after 2000 ms. A second press before the reset closes all activities through
        // AppManager, finishes this one and ends the process with System.exit(0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isQuit) {
                isQuit = true;
                Toast.makeText(getBaseContext(), "再按一次退出计算机二级等考宝典", Toast.LENGTH_SHORT).show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                timer.schedule(task, 2000);
            } else {
                AppManager.getAppManager().AppExit(this);
                finishThis();
                System.exit(0);
            }
        }
        // False is returned for every key, including back, and super.onKeyDown is never called.
        return false;
    }

    @Override
    protected void onResume() {
        // The membership refresh and coupon request run on every resume while logged in, so the
        // coupon dialog can reappear each time the screen returns to the foreground.
        if (SpUtilsHelper.getBoolean(MainActivity.this, "Loginstate")) {
            UserUtils.getVipInfo(MainActivity.this, true);
            getCoupon();
        }

        super.onResume();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        try {
            onGoListener = (OnGoListener) fragment;
        } catch (Exception e) {

        }

        super.onAttachFragment(fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed and released so none is left attached to the finished activity's
        // window.
        if (couponDialog != null) {
            couponDialog.dismiss();
            couponDialog.cancel();
            couponDialog = null;
        }


        if (mCustomDialog != null) {
            mCustomDialog.dismiss();
            mCustomDialog.cancel();
            mCustomDialog = null;
        }
        // Cancelling the timer discards a pending isQuit reset and stops its thread.
        timer.cancel();
        finishThis();
    }

    /**
     * Lets a fragment receive the jump request from onEventGo: a flag and a target position.
     */
    public interface OnGoListener {
        void onGo(boolean type, int pos);
    }

}
