/*
 * Runs one question session. It loads question rows for the stored level from the local greenDAO
 * tables, choosing which rows by the launch "type" extra, and wraps each row as an Exam whose
 * options are parsed from a JSON array. Each Exam is shown as a DoExerciseFragment page in a view
 * pager. EventBus events from the pages record the chosen option in memory. Grading, the error
 * bank, collecting, note deletion and resume positions are written back by rebuilding a SecondExam
 * from the Exam fields and calling update. In the timed exam, a handler counts down once per
 * second and hands the paper in at zero: it scores, stores an ExamEnd, posts the score and opens
 * ResultActivity.
 */
package com.dalvalia.secondoffice.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ExamFragmentAdapter;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.fragment.DoExerciseFragment;
import com.dalvalia.secondoffice.greendao.ExamEndDao;
import com.dalvalia.secondoffice.greendao.LastPostionDao;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.mode.Event;
import com.dalvalia.secondoffice.mode.Exam;
import com.dalvalia.secondoffice.mode.ExamEnd;
import com.dalvalia.secondoffice.mode.LastPostion;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.mode.NextMode;
import com.dalvalia.secondoffice.mode.NoteInfo;
import com.dalvalia.secondoffice.mode.PaySuccess;
import com.dalvalia.secondoffice.mode.Product;
import com.dalvalia.secondoffice.mode.SelectMode;
import com.dalvalia.secondoffice.mode.SelectionInfo;
import com.dalvalia.secondoffice.mode.SettingInfo;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.model.UpdateVipInfo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.LimitUtil;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.StatusBarUtil;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.utils.Utils;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;
import com.dalvalia.secondoffice.view.MyViewPager;
import com.dalvalia.secondoffice.view.PayDialog;
import com.dalvalia.secondoffice.view.ShowCommentsDialog;
import com.dalvalia.secondoffice.view.TabPopWind;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 答题界面
 */
public class RandomSelectAct extends BaseActivity {
    /**
     * Root layout; night mode recolours it and it anchors the question-list popup.
     */
    @BindView(R.id.activity_selection_action)
    RelativeLayout parent;
    /**
     * Holds one DoExerciseFragment page per entry of dataList1, at the same index.
     */
    @BindView(R.id.index_viewpager)
    MyViewPager mIndexViewpager;
    /**
     * Running count of right answers, fed by NextMode events; hidden in the timed exam.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Running count of wrong answers, fed by NextMode events; hidden in the timed exam.
     */
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Remaining exam time as text from getFormatTime; made visible only for type 2.
     */
    @BindView(R.id.tv_count_time)
    TextView tvCounttime;
    /**
     * Hand-in button, made visible only for type 2.
     */
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_study_mode)
    TextView tvStudyMode;
    @BindView(R.id.tv_anwer_mode)
    TextView tvAnwerMode;
    /**
     * Deletes the current page's note; made visible only for type 4.
     */
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Removes the current page from the error or collected list; made visible for types 6 and 7.
     */
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    /**
     * Row holding the study and answer mode tabs; hidden in the timed exam.
     */
    @BindView(R.id.rl_mode)
    LinearLayout rlMode;
    /**
     * Shows "current/total", for example "3/50".
     */
    @BindView(R.id.tv_pos)
    TextView mTvPos;
    @BindView(R.id.noitemview)
    LinearLayout mLlNoData;
    @BindView(R.id.noitem_text)
    TextView mTvNoData;
    /**
     * Collect toggle whose icon follows the current page's isCollect flag; hidden for type 7.
     */
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    private LoginDialogNew loginDialog;
    /**
     * Every write-back of a question in this class goes through this DAO's update, keyed by the
     * row id.
     */
    public SecondExamDao oneLevelExamDao;
    /**
     * Launch mode from the "type" extra. The initData branches load: 1 random, 2 timed exam, 3 in
     * order, 4 notes, 5 by Num, 6 errors, 7 collected, 8 by Title_type, 9 by receiveNum, 10 never
     * practised. Any other value loads nothing.
     */
    private int type;
    /**
     * Pages for the pager; entry i is built from dataList1 entry i.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Raw rows as loaded by initData; showRemberDialog, showErrorDialog and showAlertDialog use
     * its size to decide whether anything was loaded.
     */
    private List<SecondExam> dataList = new ArrayList<SecondExam>();
    /**
     * Exam wrappers in the same order as dataList; the pages, grading, events and all write-backs
     * read this list.
     */
    private List<Exam> dataList1 = new ArrayList<>();
    /**
     * Read from the "level" preference in initView; part of the key for saved resume positions.
     */
    private int level = 1;
    /**
     * Upper bound on rows for the random practice of type 1.
     */
    private int limit = 50;
    /**
     * The "pos" extra. Type 5 uses it as Num index + 1, and it is part of the resume-position key.
     */
    private int index = 0;
    /**
     * Index of the selected page, set in onPageSelected and starting at 0; most click and event
     * handlers act on this page.
     */
    private int currentPos = 0;
    /**
     * Remaining exam seconds. initView resets it to 900 or 1800 by level, and joinExam subtracts
     * it from the same total to get the time used.
     */
    int second = 15 * 60;
    private ExamFragmentAdapter adapter = null;
    /**
     * From the "isToday" extra; for types 6 and 7 it limits rows to those stamped with today's
     * date.
     */
    private boolean isTody =  false;
    /**
     * Title_type filter for type 8; for that type it also replaces type in the resume-position
     * key.
     */
    private int topicType = 0;
    /**
     * Num value that type 9 filters on.
     */
    private int receiveNum = 0;

    /**
     * Sent as "type" in the product price request made by setLimit.
     */
    private static final int PRODUCT_COMPUTER_TYPE = 8;

    /**
     * Created with the no-argument constructor, so it runs on the thread that builds the activity;
     * that is the main thread, which lets it touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message takes one second off and, while time is left, posts the next message
            // one second later, so a single message chain ticks the clock. For example, 900
            // becomes 899 and shows "14分59秒". At 0, joinExam hands the paper in.
            second--;
            if (second > 0) {
                tvCounttime.setText(getFormatTime(second));
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                joinExam();
            }
        }
    };
    /**
     * Right and wrong tallies for the session, changed only by NextMode events.
     */
    int error;
    int right;
    /**
     * Stores one resume position per level, index and type key; showRemberDialog reads it and
     * saveLastPosition writes it.
     */
    private LastPostionDao lastPostionDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the bound views exist before initView
        // uses them.
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        setContentView(R.layout.activity_random_select);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Levels 12, 8 and 6 get 15 minutes and every other level gets 30. joinExam repeats this
        // split when it computes the time used.
        if (SpUtilsHelper.getInt(this, "level") == 12 || SpUtilsHelper.getInt(this, "level") == 8 || SpUtilsHelper.getInt(this, "level") == 6) {
            second = 15 * 60;
        } else {
            second = 30 * 60;
        }

        // The pay dialog is built here once; setLimit and notNetNework fill in the product and
        // show it later.
        payDialog =new PayDialog(this,"8","",0,"");
        loginDialog = new LoginDialogNew(this);
        showCommentsDialog = new ShowCommentsDialog(this);
        // With no extras, type stays 0, which matches no initData branch, so no pages are built.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
            index = extras.getInt("pos");
            isTody= extras.getBoolean("isToday");
            topicType=extras.getInt("topicType");
            receiveNum=extras.getInt("receiveNum");
        }

        level = SpUtilsHelper.getInt(this, "level");

        // Only the timed exam starts the countdown; the first tick arrives one second later.
        if (type == 2) {//如果是考试模式,开启计时器
            handler.sendMessageDelayed(new Message(), 1000);
            tvRight.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
            tvJoin.setVisibility(View.VISIBLE);
            rlMode.setVisibility(View.GONE);
            tvCounttime.setVisibility(View.VISIBLE);
        } else if (type == 4) {//笔记
            tvDelete.setVisibility(View.VISIBLE);
        } else if (type == 6 || type == 7) {//错题、收藏
            rlDelete.setVisibility(View.VISIBLE);
        }
        // Both DAOs must be set before initData and showRemberDialog query them.
        oneLevelExamDao = AppApplication.getDaoSession().getSecondExamDao();
        lastPostionDao=AppApplication.getDaoSession().getLastPostionDao();
        initData();
        // Starts with the day palette; a SettingInfo event can switch it to night colours.
        setBackgroupd(false);
        // In-order, by-Num and by-topic practice offer to resume. This must run after initData
        // because it checks dataList.
        if (type==3||type==5||type==8){
            showRemberDialog();
        }
        //判断评论是否开启
        if (SpUtilsHelper.getBoolean(this,"isShow")){
            // The comments dialog appears when the "isShow" preference is on and "isClickComments"
            // is still false.
            if (!SpUtilsHelper.getBoolean(this,"isClickComments")){
                showCommentsDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The limit is checked again on every resume, for example after returning from payment or
        // login. With no limit, a pending customDialog is closed.
        if (SpUtilsHelper.getBoolean(this, "isLimit")) {
            setLimit();
        } else {
            if (customDialog != null) {
                customDialog.dismiss();
            }
        }
    }
    /**
     * 显示当前做的位置
     */
    public void showRemberDialog(){
        List<LastPostion> lastPostions = new ArrayList<>();
        // With nothing loaded there is nothing to resume, so the screen closes.
        if (dataList.size()==0){
            finishThis();
        }else {
            int pos=0;
            List<LastPostion> list;
            // The key is level, index and type, with topicType standing in for type 8; this
            // matches what saveLastPosition writes. Only the first matching row is read.
            if(type==8){
                list=lastPostionDao.queryBuilder()
                        .where(LastPostionDao.Properties.Level.eq(level),
                                LastPostionDao.Properties.Index.eq(index),
                                LastPostionDao.Properties.Type.eq(topicType))
                        .list();
            }else {
            list=lastPostionDao.queryBuilder()
                    .where(LastPostionDao.Properties.Level.eq(level),
                            LastPostionDao.Properties.Index.eq(index),
                            LastPostionDao.Properties.Type.eq(type))
                    .list();}
            if (list!=null&&list.size()>0){
                pos=list.get(0).getPosition();
            }else {
                pos=0;
            }
            // A saved position of 0 is the first page, so no dialog is shown.
            if (pos==0)return;
            // The anonymous listener needs an effectively final copy of pos.
            int finalPoss = pos;

            // The stored position is 0-based and the prompt is 1-based: a saved 4 reads "第5道", and
            // "是" moves the pager to page 4.
            customDialog2 = new CustomDialog(this, "你上次做到第" + (pos + 1) + "道，是否继续练习？", "否", "是");
            customDialog2.setOnDialogListener(new CustomDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    customDialog2.dismiss();
                }
                @Override
                public void onRightButton() {
                    mIndexViewpager.setCurrentItem(finalPoss);
                    customDialog2.dismiss();
                }
            });
            // The dialog is shown only while the activity is not finishing, since initData may
            // already have called finishThis.
            if (!isFinishing()) {
                customDialog2.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingInfo settingInfo) {
        // Only background settings are handled; isOPen picks the night palette.
        if (settingInfo.isSettingBackgroud()) {
            setBackgroupd(settingInfo.isOPen());
        }
    }

    public void setBackgroupd(boolean isOpen) {
        // Night mode gives every header label the same night colour. The day palette uses the
        // title colour for the right count and the normal colour for the others.
        if (isOpen) {
            parent.setBackgroundColor(getResources().getColor(R.color.night_mode_bg));
            tvRight.setTextColor(getResources().getColor(R.color.night_mode));
            tvError.setTextColor(getResources().getColor(R.color.night_mode));
            tvCounttime.setTextColor(getResources().getColor(R.color.night_mode));
            tvJoin.setTextColor(getResources().getColor(R.color.night_mode));
            mTvPos.setTextColor(getResources().getColor(R.color.night_mode));
            mTvCollect.setTextColor(getResources().getColor(R.color.night_mode));
        } else {
            parent.setBackgroundColor(getResources().getColor(R.color.white));
            tvRight.setTextColor(getResources().getColor(R.color.text__title_color));
            tvError.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvCounttime.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvJoin.setTextColor(getResources().getColor(R.color.text_noraml_color));
            mTvPos.setTextColor(getResources().getColor(R.color.text_noraml_color));
            mTvCollect.setTextColor(getResources().getColor(R.color.text_noraml_color));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // The chosen options are stored on the Exam at this position. Other code reads element 0
        // of this array as the chosen option number, with 0 meaning none.
        int position = event.getPosition();
        Integer selectPos[] = event.getSelectPos();

        // The bound is checked against `dataList1`, the list the item is taken from.
        if (position < dataList1.size()) {
            Exam exam1 = dataList1.get(position);
            exam1.setSelectPos(selectPos);
        }
    }

    /**
     * Turns seconds into minutes and seconds, leaving out the minute part when it is 0. For
     * example, 125 gives "2分5秒", 45 gives "45秒" and 0 gives "0秒".
     */
    public String getFormatTime(int seconds) {
        int minute = seconds / 60;
        String time = "";
        if (minute != 0) {
            time += minute + "分";
        }
        seconds = seconds % 60;
        time += seconds + "秒";
        return time;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NextMode nextMode) {
        // Uses the selected page, not a position from the event, so the event is taken to belong
        // to the visible page.
        Exam endFragment = dataList1.get(currentPos);
        // The description is taken from the stored row, or left empty if no row exists. Every
        // other column comes from the in-memory Exam, so answer state, flags and notes are saved
        // together.
        SecondExam exam = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Id.eq(endFragment.getId())).unique();
        String desc = "";
        if (exam != null) {
            desc = exam.getDesc();
        }
        SecondExam examInfo = new SecondExam(endFragment.getId(), endFragment.getTitle(),
                endFragment.getSelection(),
                desc,
                endFragment.getAnswer(),
                endFragment.getTitle_type(),
                endFragment.getNum(),
                endFragment.getIsError(),
                endFragment.getErrorTime(),
                endFragment.getIsCollect(),
                endFragment.getCollectTime(),
                endFragment.getPracticeTimes(),
                endFragment.getErrorCount(),
                endFragment.getNote(),
                endFragment.getCorrectCount(),
                endFragment.getLevel());
        oneLevelExamDao.update(examInfo);
        // Moves on automatically only when the event asks for it and the "next" preference is on.
        // initData turns "next" on for types 1, 3, 4 and 5 and off for type 2; other types keep
        // the earlier value.
        if (nextMode.isNextMode() && SpUtilsHelper.getBoolean(this, "next")) {
            // Stops at the last page rather than going past it.
            if (currentPos < dataList.size() - 1) {
                mIndexViewpager.setCurrentItem(currentPos + 1);
            }
        }

        // The tallies are only counted here; they are not stored.
        if (nextMode.isRight()) {
            right++;
        } else {
            error++;
        }
        tvError.setText("" + error);
        tvRight.setText("" + right);
    }

    @Override
    public void setStatusBarColor(Activity activity, int statusColor) {
        // On API 21 and later, this lets the window draw its own status bar colour, clears system
        // UI flags and turns off fits-system-windows on the first content child. Earlier versions
        // are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(statusColor));

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, false);
                ViewCompat.requestApplyInsets(mChildView);
            }


        }
    }

    public void initData() {
        // Each branch fills datas only when its query returned rows, so an empty result leaves
        // datas empty.
        List<SecondExam> datas = new ArrayList<>();
        // Reads the same "level" preference as the level field.
        int mLevel = SpUtilsHelper.getInt(this, "level");
        if (type == 1) {
            SpUtilsHelper.setBoolean(this, "next", true);
            QueryBuilder<SecondExam> queryBuilder = oneLevelExamDao.queryBuilder();
            queryBuilder.limit(limit);
            // SQLite orders by RANDOM() before the limit applies, so each session gets up to 50
            // different random rows.
            List<SecondExam> list = queryBuilder.where(SecondExamDao.Properties.Level.eq(mLevel)).orderRaw("RANDOM()").list();//随机过滤
            if (list != null && list.size() != 0) {
                datas.clear();
                datas.addAll(list);
            }

        } else if (type == 2) {//模拟考试
            SpUtilsHelper.setBoolean(this, "next", false);
            QueryBuilder<SecondExam> queryBuilder = oneLevelExamDao.queryBuilder();

            // Question counts keep the full score at 100. Level 12 gets 20 × 5. Levels 6 and 8 get
            // 12 of their own plus up to 8 level-12 rows with Title_type 59 to 81, at 5 points
            // each. Other levels get 50 × 2.
            if (mLevel == 12) {
                queryBuilder.limit(20);
            } else if (mLevel == 6 || mLevel == 8) {
                queryBuilder.limit(12);
            } else {
                queryBuilder.limit(50);
            }
            List<SecondExam> list = queryBuilder.where(SecondExamDao.Properties.Level.eq(mLevel)).orderRaw("RANDOM()").list();//随机过滤
            if (mLevel == 6 || mLevel == 8) {
                list.addAll(oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12), SecondExamDao.Properties.Title_type.between(59, 81)).limit(8).orderRaw("RANDOM()").list());

            }
            if (list != null && list.size() != 0) {
                datas.clear();
                datas.addAll(list);
            }
        } else if (type == 3) {//顺序练习
            SpUtilsHelper.setBoolean(this, "next", true);
            // Rows come in query order with no sorting; for levels 6 and 8, the level-12 rows with
            // Title_type 59 to 81 are appended after them.
            List<SecondExam> list = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Level.eq(mLevel)).list();
            if (mLevel == 6 || mLevel == 8) {
                list.addAll(oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12), SecondExamDao.Properties.Title_type.between(59, 81)).list());

            }
            if (list != null && list.size() != 0) {
                datas.clear();
                datas.addAll(list);
            }
        } else if (type == 4) {//笔记
            SpUtilsHelper.setBoolean(this, "next", true);
            // Only rows with a non-null note appear, which is why deleting a note writes null.
            // With no notes, the screen shows a toast and closes.
            List<SecondExam> list = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Note.isNotNull(), SecondExamDao.Properties.Level.eq(mLevel)).list();
            if (list != null && list.size() != 0) {
                datas.clear();
                datas.addAll(list);
            } else {
                showToast("暂无笔记");
                finishThis();
            }

        } else if (type == 5) {//根据位置筛选
            SpUtilsHelper.setBoolean(this, "next", true);
            // The "pos" extra is 0-based while Num is compared 1-based: pos 2 selects Num 3.
            List<SecondExam> list = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Num.eq(index + 1), SecondExamDao.Properties.Level.eq(mLevel)).list();
            if (list != null && list.size() != 0) {
                datas.clear();
                datas.addAll(list);
            }

        } else if (type == 6) {//错误的题
            List<SecondExam> list = null;
            QueryBuilder<SecondExam> queryBuilder = oneLevelExamDao.queryBuilder();
            // Matches the "yyyy-MM-dd" string that addErrorExam stamps, so only questions marked
            // wrong today qualify.
            if(isTody){
                list = queryBuilder.where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.Level.eq(mLevel), SecondExamDao.Properties.ErrorTime.eq(Utils.getDataStr("yyyy-MM-dd", new Date()))).list();
            }else {
                list = queryBuilder.where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.Level.eq(mLevel)).list();
            }
            if (list != null && list.size() > 0) {
                datas.clear();
                datas.addAll(list);
            }
        } else if (type == 7) {//收藏的题
            List<SecondExam> list = null;
            QueryBuilder<SecondExam> queryBuilder = oneLevelExamDao.queryBuilder();
            // Matches the date string that the collect toggle stamps in the same format.
            if(isTody){
                list = queryBuilder.where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.Level.eq(mLevel), SecondExamDao.Properties.CollectTime.eq(Utils.getDataStr("yyyy-MM-dd", new Date()))).list();
            }else {
                list = queryBuilder.where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.Level.eq(mLevel)).list();
            }
            if (list != null && list.size() > 0) {
                datas.clear();
                datas.addAll(list);
            }
            // The collect toggle is hidden because removing items from this list is done with the
            // delete control.
            mTvCollect.setVisibility(View.GONE);
        }else if (type==8){
            // Filters on Title_type only, with no level condition.
            List<SecondExam> list=oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Title_type.eq(topicType)).list();
            if (list != null && list.size() != 0) {
                datas.clear();
                datas.addAll(list);
            }
        }else if (type==9){
           List<SecondExam> list=oneLevelExamDao.queryBuilder()
                   .where(SecondExamDao.Properties.Num.eq(receiveNum),
                           SecondExamDao.Properties.Level.eq(mLevel)).list();
            // For levels 6 and 8, level-12 rows with the same Num are appended in four Title_type
            // ranges: 59–67, 68–70, 71–75, then 76–81. This keeps them grouped by range.
            if (mLevel == 6 || mLevel == 8) {
                List<SecondExam> list1=oneLevelExamDao.queryBuilder()
                        .where(SecondExamDao.Properties.Level.eq(12),
                                SecondExamDao.Properties.Num.eq(receiveNum),
                                SecondExamDao.Properties.Title_type.between(59,67)).list();
                List<SecondExam> list2=oneLevelExamDao.queryBuilder()
                        .where(SecondExamDao.Properties.Level.eq(12),
                                SecondExamDao.Properties.Num.eq(receiveNum),
                                SecondExamDao.Properties.Title_type.between(68,70)).list();
                List<SecondExam> list3=oneLevelExamDao.queryBuilder()
                        .where(SecondExamDao.Properties.Level.eq(12),
                                SecondExamDao.Properties.Num.eq(receiveNum),
                                SecondExamDao.Properties.Title_type.between(71,75)).list();
                List<SecondExam> list4=oneLevelExamDao.queryBuilder()
                        .where(SecondExamDao.Properties.Level.eq(12),
                                SecondExamDao.Properties.Num.eq(receiveNum),
                                SecondExamDao.Properties.Title_type.between(76,81)).list();
                list.addAll(list1);
                list.addAll(list2);
                list.addAll(list3);
                list.addAll(list4);
            }
            if (list != null && list.size() != 0) {
                datas.clear();
                datas.addAll(list);
            }
        }else if (type==10){
            // Picks rows never practised; joinExam raises PracticeTimes for each question it
            // grades.
            List<SecondExam> list=oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.PracticeTimes.eq(0),SecondExamDao.Properties.Level.eq(mLevel)).list();
            if (mLevel == 6 || mLevel == 8) {
                list.addAll(oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.PracticeTimes.eq(0),SecondExamDao.Properties.Level.eq(12), SecondExamDao.Properties.Title_type.between(59, 81)).list());

            }
            if (list != null && list.size() != 0) {
                datas.clear();
                datas.addAll(list);
            }
        }

        // Returning here leaves dataList1 empty and never sets the pager adapter.
        if (datas.size() == 0) {
            return;
        }
        dataList.addAll(datas);

        if (dataList != null && dataList.size() != 0) {
            for (SecondExam sExam : dataList) {

                // 使用Gson提供的TypeToken
                Gson gson = new Gson();
                // Selection holds a JSON array of option strings. A null result gives the question
                // no options, but it is still added.
                ArrayList<String> options = gson.fromJson(sExam.getSelection(), new TypeToken<ArrayList<String>>() {
                }.getType());
                List<SelectionInfo> selectionInfos = new ArrayList<>();
                if (options != null) {
                    for (String selection : options) {
                        // Options start in mode 3 in the timed exam and mode 1 otherwise;
                        // switchView later sets them to 1 or 2.
                        if (type == 2) {
                            selectionInfos.add(new SelectionInfo(selection, 0, 3));
                        } else
                            selectionInfos.add(new SelectionInfo(selection, 0, 1));
                    }
                }
                // The Exam copies every column of the row plus the parsed options, so later
                // write-backs can rebuild the whole row from it.
                dataList1.add(new Exam(sExam.getId(),
                        sExam.getTitle(),
                        sExam.getSelection(),
                        sExam.getDesc(),
                        sExam.getAnswer(),
                        sExam.getTitle_type(),
                        sExam.getNum(),
                        sExam.getIsError(),
                        sExam.getErrorTime(),
                        sExam.getIsCollect(),
                        sExam.getCollectTime(),
                        sExam.getPracticeTimes(),
                        sExam.getErrorCount(),
                        sExam.getNote(),
                        sExam.getCorrectCount(),
                        sExam.getLevel(),
                        selectionInfos));
            }

        }
        Exam exam = dataList1.get(0);
        tvError.setText("" + error);
        tvRight.setText("" + right);
        // The counter starts at "1/N" because the pager opens on the first page.
        mTvPos.setText(1 + "/" + dataList1.size());
        updateView();

    }


    public void updateView() {
        // 初始化要显示的数据
        if (dataList1.size() != 0) {
            for (int i = 0; i < dataList1.size(); i++) {
                // Each page gets its Exam, a 1-based position and the fixed type 1, whatever the
                // activity's own type is.
                DoExerciseFragment fragment = new DoExerciseFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", dataList1.get(i));
                bundle.putInt("position", i + 1);
                bundle.putInt("type", 1);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }

        }

        // Deletions later change fragmentList and refresh this adapter, so the adapter and the two
        // lists must change together.
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mIndexViewpager.setAdapter(adapter);
        mIndexViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // This runs on every scroll frame. It refreshes the counters and the collect icon
                // from the pager's current item, while the position text uses the scroll position
                // reported by the pager.
                int index = mIndexViewpager.getCurrentItem();
                // 当前页面
                Exam preExam = dataList1.get(index);
                tvRight.setText("" + right);
                tvError.setText("" + error);
                mTvPos.setText(position + 1 + "/" + dataList1.size());

                Drawable drawablePre;
                if (preExam.getIsCollect() == 1) {
                    drawablePre = getResources().getDrawable(R.drawable.icon_cyxq_ysc);
                } else {
                    drawablePre = getResources().getDrawable(R.drawable.icon_cyxq_sc);
                }

                if (drawablePre != null) {
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its intrinsic size first.
                    drawablePre.setBounds(0, 0, drawablePre.getIntrinsicWidth(), drawablePre.getIntrinsicHeight());
                    mTvCollect.setCompoundDrawables(drawablePre, null, null, null);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // currentPos is updated only here; the collect, note and NextMode handlers depend
                // on it.
                currentPos = position;
                // Landing on the last index shows a toast; other pages hide it.
                if (dataList1.size() - 1 == position) {
                    showToast("已经是最后一道题");
                } else {
                    hideToast();
                }
                // Every page change re-checks the limit when the "isLimit" preference is set.
                if (SpUtilsHelper.getBoolean(RandomSelectAct.this, "isLimit")) {
                    setLimit();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //非会员受限时，已登录弹出支付框，未登录弹出登录框
    private void setLimit() {
        // VIP users skip the check. For others, LimitUtil decides whether to run the callback.
        // That callback fetches the price and shows the pay dialog for a logged-in user, or shows
        // the login dialog otherwise.
        if (!SpUtilsHelper.getVip(this)) {

            LimitUtil.getInstance().isJeep(this, () -> {
                if (SpUtilsHelper.getBoolean(RandomSelectAct.this, "Loginstate")) {
                    showLoading("");
                    HashMap<String, Object> map = new HashMap<>();

                    map.put("applyType", 4);
                    // Levels map to software types 12 → "1", 8 → "2", 5 → "3" and 6 → "4"; other
                    // levels send none. joinExam uses the same mapping.
                    if (SpUtilsHelper.getInt(RandomSelectAct.this, "level") == 12) {
                        map.put("softwareType", "1");
                    } else if (SpUtilsHelper.getInt(RandomSelectAct.this, "level") == 8) {
                        map.put("softwareType", "2");
                    } else if (SpUtilsHelper.getInt(RandomSelectAct.this, "level") == 5) {
                        map.put("softwareType", "3");
                    } else if (SpUtilsHelper.getInt(RandomSelectAct.this, "level") == 6) {
                        map.put("softwareType", "4");
                    }
                    map.put("type", PRODUCT_COMPUTER_TYPE);
                    BaseRequest.getInstance(this).getApiService(NewUrl.PRODUCT)
                            .getProduct(map)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver<Product>(this) {
                                @Override
                                public void onSuccess(BaseResponse<Product> response) {
                                    hideLoading();
                                    if (response.getData() != null) {
                                        // The product is cached as JSON before the dialog is
                                        // filled.
                                        SpUtilsHelper.setString(RandomSelectAct.this, "product1num", new Gson().toJson(response.getData()));
                                        runOnUiThread(() -> {
                                            payDialog.setData(response.getData().getId(), response.getData().getSum());
                                            payDialog.setPayInterface(new PayDialog.PayInterface() {
                                                @Override
                                                public void close() {
                                                    // Closing the pay dialog ends the session. Paying
                                                    // shows a loading indicator, which onEventPay hides.
                                                    finishThis();
                                                }

                                                @Override
                                                public void pay() {
                                                    showLoading("");
                                                }
                                            });
                                            if (!RandomSelectAct.this.isFinishing()) {
                                                payDialog.show();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onCodeError(String errorMsg) {
                                    // When the price request fails, notNetNework takes over.
                                    hideLoading();
                                    notNetNework();

                                }

                                @Override
                                public void onFailure(Throwable t, String msg) throws Exception {
                                    hideLoading();
                                    notNetNework();

                                }
                            });

                } else {
                    if (loginDialog != null) {
                        // The login dialog cannot be cancelled. Its back key closes the whole
                        // screen instead, so a user cannot keep practising past the limit without
                        // logging in.
                        loginDialog.setCancelable(false);
                        loginDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                if (i == KeyEvent.KEYCODE_BACK) {
                                    finishThis();
                                }
                                return false;
                            }
                        });
                        if (!RandomSelectAct.this.isFinishing()) {
                            UserUtils.showLoginDialogNew(loginDialog, RandomSelectAct.this);
                        }
                    }
                }
            });

        } else {
            // For a VIP, any pay dialog is closed and dropped.
            if (payDialog != null) {
                payDialog.dismiss();
                payDialog.cancel();
                payDialog = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Toast.makeText(this, "按下了back键   onBackPressed()", Toast.LENGTH_SHORT).show();
    }

    private void notNetNework() {

        // Uses the cached product to show the pay dialog offline. With no cached product, it shows
        // "无网络" and closes the screen.
        Product product = SpUtilsHelper.getProduct(RandomSelectAct.this);
        if (product != null) {
            runOnUiThread(() -> {
                if (!SpUtilsHelper.getVip(RandomSelectAct.this)) {
                    if (payDialog != null) {
                        payDialog.setData(product.getId(), product.getSum());
                        payDialog.setPayInterface(new PayDialog.PayInterface() {
                            @Override
                            public void close() {
                                finishThis();
                            }

                            @Override
                            public void pay() {
                                showLoading("");
                            }
                        });
                        if (!RandomSelectAct.this.isFinishing()) {
                            payDialog.show();
                        }
                    }
                }
            });
        } else {
            runOnUiThread(() -> {
                Toast.makeText(RandomSelectAct.this, "无网络", Toast.LENGTH_LONG).show();
            });

            finishThis();
        }
    }

    /**
     * Totals from the last joinExam; goNext passes them to the result screen.
     */
    int totalNum = 0;
    int errorNum = 0;
    int correct = 0;
    private TabPopWind popWind = null;
    /**
     * The resume prompt built in showRemberDialog.
     */
    private CustomDialog customDialog2;

    @OnClick({R.id.tv_study_mode, R.id.tv_anwer_mode, R.id.back, R.id.tv_join, R.id.tv_pay_deposit, R.id.tv_delete, R.id.rlDelete, R.id.tv_collect,R.id.add_study_group})
    public void onClick(View view) {
        Exam endFragment;
        switch (view.getId()) {
            case R.id.tv_study_mode://学习模式
                // The SelectMode event lets each page redraw after switchView changes the option
                // modes.
                switchView(1);
                EventBus.getDefault().post(new SelectMode(1));
                break;
            case R.id.tv_anwer_mode://答案模式
                switchView(0);
                EventBus.getDefault().post(new SelectMode(0));
                break;

            case R.id.back:
                // Same routing as the hardware back key. The exam asks for confirmation. Practice
                // types 1, 3, 5, 8 and 9 save wrong answers through showErrorDialog. All other
                // types just close.
                if (type == 2) {
                    showAlertDialog();
                } else if (type == 1 || type == 3 || type == 5 || type == 8 || type == 9) {
                    showErrorDialog();
                } else {
                    finishThis();
                }
                break;

            case R.id.tv_pay_deposit://题目列表
                // The popup lists all current Exams, and choosing one moves the pager there.
                popWind = new TabPopWind(this, dataList1, type);
                popWind.setCallBack(new TabPopWind.CallBack() {
                    @Override
                    public void getPos(int pos) {
                        mIndexViewpager.setCurrentItem(pos);
                    }
                });
                popWind.showAtLocation(parent, Gravity.CENTER, 0, 0);
                break;
            case R.id.rlDelete:
                delete();
                break;

            case R.id.tv_collect: {
                endFragment = dataList1.get(currentPos);

                Drawable drawablePre;
                // Toggles the collect flag and stamps or clears the date. The type 7 "today"
                // filter reads that date. The row is then written back straight away.
                if (endFragment.getIsCollect() == 1) {
                    endFragment.setIsCollect(0);
                    endFragment.setCollectTime("");
                    drawablePre = getResources().getDrawable(R.drawable.icon_cyxq_sc);
                } else {
                    endFragment.setIsCollect(1);
                    endFragment.setCollectTime(Utils.getDataStr("yyyy-MM-dd", new Date()));
                    drawablePre = getResources().getDrawable(R.drawable.icon_cyxq_ysc);
                }
                if (drawablePre != null) {
                    drawablePre.setBounds(0, 0, drawablePre.getIntrinsicWidth(), drawablePre.getIntrinsicHeight());
                    mTvCollect.setCompoundDrawables(drawablePre, null, null, null);
                }
                SecondExam exam = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Id.eq(endFragment.getId())).unique();
                String desc = "";
                if (exam != null) {
                    desc = exam.getDesc();
                }
                SecondExam examInfo = new SecondExam(endFragment.getId(), endFragment.getTitle(),
                        endFragment.getSelection(),
                        desc,
                        endFragment.getAnswer(),
                        endFragment.getTitle_type(),
                        endFragment.getNum(),
                        endFragment.getIsError(),
                        endFragment.getErrorTime(),
                        endFragment.getIsCollect(),
                        endFragment.getCollectTime(),
                        endFragment.getPracticeTimes(),
                        endFragment.getErrorCount(),
                        endFragment.getNote(),
                        endFragment.getCorrectCount(),
                        endFragment.getLevel()
                );
                oneLevelExamDao.update(examInfo);
                break;
            }

            case R.id.tv_delete://删除笔记
                endFragment = dataList1.get(currentPos);
                SecondExam exam2 = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Id.eq(endFragment.getId())).unique();
                String desc2 = "";
                if (exam2 != null) {
                    desc2 = exam2.getDesc();
                }
                // Writing a null note removes the row from the type 4 notes query.
                SecondExam examInfo2 = new SecondExam(endFragment.getId(), endFragment.getTitle(),
                        endFragment.getSelection(),
                        desc2,
                        endFragment.getAnswer(),
                        endFragment.getTitle_type(),
                        endFragment.getNum(),
                        endFragment.getIsError(),
                        endFragment.getErrorTime(),
                        endFragment.getIsCollect(),
                        endFragment.getCollectTime(),
                        endFragment.getPracticeTimes(),
                        endFragment.getErrorCount(),
                        null,
                        endFragment.getCorrectCount(),
                        endFragment.getLevel()
                );
                oneLevelExamDao.update(examInfo2);
                // Item and page are removed at the same index so `dataList`, `dataList1` and
                // `fragmentList` stay aligned.
                dataList.remove(currentPos);
                dataList1.remove(currentPos);
                fragmentList.remove(currentPos);
                adapter.setFragments(fragmentList);
                // The same index now holds the next question. If the last item was removed, the
                // pager moves back to the new last page.
                mIndexViewpager.setCurrentItem(currentPos);
                if (dataList1 == null || dataList1.size() == 0) {
                    showToast("暂无笔记");
                    finishThis();
                }
                break;

            case R.id.tv_join://交卷

                // Handing in asks for confirmation only when questions exist.
                if (dataList1.size() != 0) {
                    showRegisterDialoge();
                } else {
                    Toast.makeText(this, "暂无练题信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.add_study_group:
                goToActivity(AddQQGroupActivity.class);
                break;
        }

    }

    /**
     * 删除
     */
    private void delete() {
        // Acts on the pager's current item. Type 6 clears the error flag and date, and type 7
        // clears the collect flag and date. The row is written back and its page removed.
        if (dataList1.size() == 0) {
            return;
        }
        Exam endFragment = dataList1.get(mIndexViewpager.getCurrentItem());
        if (type == 6) {
            endFragment.setIsError(0);
            endFragment.setErrorTime("");
            SecondExam exam = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Id.eq(endFragment.getId())).unique();
            String desc = "";
            if (exam != null) {
                desc = exam.getDesc();
            }
            SecondExam examInfo = new SecondExam(endFragment.getId(), endFragment.getTitle(),
                    endFragment.getSelection(),
                    desc,
                    endFragment.getAnswer(),
                    endFragment.getTitle_type(),
                    endFragment.getNum(),
                    endFragment.getIsError(),
                    endFragment.getErrorTime(),
                    endFragment.getIsCollect(),
                    endFragment.getCollectTime(),
                    endFragment.getPracticeTimes(),
                    endFragment.getErrorCount(),
                    endFragment.getNote(),
                    endFragment.getCorrectCount(),
                    endFragment.getLevel()
            );
            oneLevelExamDao.update(examInfo);
            dataList1.remove(mIndexViewpager.getCurrentItem());
            fragmentList.remove(mIndexViewpager.getCurrentItem());
            // The counter is rebuilt from the same index: removing index 2 of 5 shows "3/4".
            mTvPos.setText(mIndexViewpager.getCurrentItem() + 1 + "/" + dataList1.size());
            adapter.notifyDataSetChanged();

        } else if (type == 7) {
            endFragment.setIsCollect(0);
            endFragment.setCollectTime("");

            SecondExam exam = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Id.eq(endFragment.getId())).unique();
            String desc = "";
            if (exam != null) {
                desc = exam.getDesc();
            }
            SecondExam examInfo = new SecondExam(endFragment.getId(), endFragment.getTitle(),
                    endFragment.getSelection(),
                    desc,
                    endFragment.getAnswer(),
                    endFragment.getTitle_type(),
                    endFragment.getNum(),
                    endFragment.getIsError(),
                    endFragment.getErrorTime(),
                    endFragment.getIsCollect(),
                    endFragment.getCollectTime(),
                    endFragment.getPracticeTimes(),
                    endFragment.getErrorCount(),
                    endFragment.getNote(),
                    endFragment.getCorrectCount(),
                    endFragment.getLevel()
            );
            oneLevelExamDao.update(examInfo);
            dataList1.remove(mIndexViewpager.getCurrentItem());
            fragmentList.remove(mIndexViewpager.getCurrentItem());
            mTvPos.setText(mIndexViewpager.getCurrentItem() + 1 + "/" + dataList1.size());

            adapter.notifyDataSetChanged();
        }

        // The screen closes once the last item is gone.
        if (dataList1.size() == 0) {
            finishThis();
        }
    }

    /**
     * Shared by the hand-in confirmation and the exam exit prompt; onResume may dismiss it.
     */
    private CustomDialog customDialog;
    /**
     * Stops a second hand-in, for example the timer reaching zero while the confirmation is being
     * submitted.
     */
    private boolean isJoined = false;

    public void showRegisterDialoge() {
        int no_anwer = 0;
        for (Exam exam : dataList1) {
            Integer selects[] = exam.getSelectPos();
            // Element 0 is 0 when no option was chosen: with 3 such questions, the prompt reads
            // "你还有3题没做是否确定交卷?".
            if (selects[0] == 0) {
                no_anwer++;
            }
        }
        if (no_anwer == 0) {
            customDialog = new CustomDialog(this, "是否确定交卷?", "否", "是");
        } else {
            customDialog = new CustomDialog(RandomSelectAct.this, "你还有" + no_anwer + "题没做是否确定交卷?", "否", "是");
        }

        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                // The loading indicator is hidden in every outcome of the score upload inside
                // joinExam.
                showLoading("提交中....");
                joinExam();
            }
        });
        customDialog.show();
    }

    public void joinExam() {
        if (dataList1 == null) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }

        // The paper is handed in only once; the countdown stops here.
        if (isJoined) {
            return;
        }
        isJoined = true;
        handler.removeCallbacksAndMessages(null);
        // `totalNum`, `correct` and `errorNum` are fields that are reset before counting.
        correct = 0;
        errorNum = 0;
        totalNum = dataList1.size();
        for (Exam exam : dataList1) {
            Integer selects[] = exam.getSelectPos();
            String yourAnswer;
            String correctAnswer = exam.getAnswer();
            //输出答案
            yourAnswer = "";
            // getAnswerStr turns the chosen option into a letter, or into "=" when none was
            // chosen.
            yourAnswer = getAnswerStr(yourAnswer, selects[0]);
            // getAnswerStr returns an empty string only for values outside 0 to 6. This means
            // unanswered questions ("=") also get their PracticeTimes raised.
            if (!TextUtils.isEmpty(yourAnswer)){
                exam.setPracticeTimes(exam.getPracticeTimes()+1);
                SecondExam rExam = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Id.eq(exam.getId())).unique();
                String desc = "";
                if (rExam != null) {
                    desc = rExam.getDesc();
                }
                oneLevelExamDao.update(new SecondExam(exam.getId(), exam.getTitle(),exam.getSelection(),desc,
                        exam.getAnswer(),exam.getTitle_type(),exam.getNum(),exam.getIsError(),exam.getErrorTime(),exam.getIsCollect(),
                        exam.getCollectTime(),exam.getPracticeTimes(),exam.getErrorCount(),exam.getNote(),exam.getCorrectCount(),
                        exam.getLevel()));
            }
            // Only one letter is built from element 0, and it is compared with the stored answer
            // string as a whole.
            if (yourAnswer.equals(correctAnswer)) {
                correct++;
            } else {

                // An unanswered question counts toward errorNum but is not added to the error
                // bank.
                if (!"=".equals(yourAnswer)) {
                    addErrorExam(exam);
                }
                errorNum++;
            }
        }
        //本地存储
        ExamEndDao examEndDao = AppApplication.getDaoSession().getExamEndDao();
        int score = 0;
        int mSecond = 0;
        ExamEnd examEnd = new ExamEnd();
        // Levels 12, 8 and 6 give 5 points per correct answer over a 900-second exam; other levels
        // give 2 points over 1800 seconds. For example, 14 correct with 300 seconds left gives 70
        // points and 600 seconds used. When the timer runs out, second is 0 and the time used is
        // the full limit.
        if (SpUtilsHelper.getInt(this, "level") == 12 || SpUtilsHelper.getInt(this, "level") == 8 || SpUtilsHelper.getInt(this, "level") == 6) {
            score = correct * 5;
            mSecond = 15 * 60 - second;
        } else {
            score = correct * 2;
            mSecond = 30 * 60 - second;
        }

        examEnd.setDate(System.currentTimeMillis());
        examEnd.setFraction(score);
        examEnd.setSecond(mSecond);
        // The local result is stored before the upload, so it is kept even if the request fails.
        examEndDao.insertInTx(examEnd);
        final JSONObject object = new JSONObject();

        try {
            object.put("applyType", 4);
            object.put("score", score);
            object.put("time", mSecond);
            object.put("degreeCompletion", "");
            object.put("type", 2);
            if (SpUtilsHelper.getInt(this, "level") == 12) {
                object.put("softwareType", "1");
            } else if (SpUtilsHelper.getInt(this, "level") == 8) {
                object.put("softwareType", "2");
            } else if (SpUtilsHelper.getInt(this, "level") == 5) {
                object.put("softwareType", "3");
            } else if (SpUtilsHelper.getInt(this, "level") == 6) {
                object.put("softwareType", "4");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int finalScore = score;
        int finalMSecond = mSecond;
        // The success, code-error and failure callbacks all open the result screen, so a failed
        // upload does not block the user.
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL)
                .setExamScore(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();

                        goNext(finalScore, finalMSecond);
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        hideLoading();
                        goNext(finalScore, finalMSecond);

                    }

                    @Override
                    public void onFailure(Throwable t, String msg) throws Exception {

                        hideLoading();
                        goNext(finalScore, finalMSecond);
                    }
                });


    }


    private void goNext(int score, int second) {
        // The totals come from the fields joinExam just set; this screen then closes so back does
        // not return to the finished exam.
        Intent intent = new Intent(this, ResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("totalNum", totalNum);
        bundle.putInt("errorNum", errorNum);
        bundle.putInt("score", score);
        bundle.putInt("second", second);
        intent.putExtras(bundle);
        startActivity(intent);
        finishThis();
    }

    /**
     * 添加错误题
     *
     * @param exam
     */
    public void addErrorExam(Exam exam) {
        // The date uses the same "yyyy-MM-dd" form that the type 6 "today" query matches.
        // ErrorCount is not changed here.
        exam.setErrorTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        exam.setIsError(1);//设置错误的题为1
        SecondExam eExam = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Id.eq(exam.getId())).unique();
        String desc = "";
        if (eExam != null) {
            desc = eExam.getDesc();
        }
        oneLevelExamDao.update(new SecondExam(exam.getId(), exam.getTitle(),
                exam.getSelection(),
                desc,
                exam.getAnswer(),
                exam.getTitle_type(),
                exam.getNum(),
                exam.getIsError(),
                exam.getErrorTime(),
                exam.getIsCollect(),
                exam.getCollectTime(),
                exam.getPracticeTimes(),
                exam.getErrorCount(),
                exam.getNote(),
                exam.getCorrectCount(),
                exam.getLevel()));
    }

    public String getAnswerStr(String yourAnswer, int select) {
        // Appends one letter: 1 to 6 become A to F, 0 becomes "=" for no answer, and any other
        // value leaves the input unchanged. For example, "" with 3 gives "C".
        switch (select) {
            case 0:
                yourAnswer += "=";
                break;
            case 1:
                yourAnswer += "A";
                break;
            case 2:
                yourAnswer += "B";
                break;
            case 3:
                yourAnswer += "C";
                break;
            case 4:
                yourAnswer += "D";
                break;
            case 5:
                yourAnswer += "E";
                break;
            case 6:
                yourAnswer += "F";
                break;
        }
        return yourAnswer;
    }

    /**
     * Type 9 is included here and in the on-screen back button case, so both save errors.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 2) {
                showAlertDialog();
            } else if (type == 1 || type == 3 || type == 5 || type == 8||type==9) {
                showErrorDialog();
            } else {
                finishThis();
            }
        }
        // Returns false for every key without calling the superclass; back is handled by the
        // routing above.
        return false;
    }

    /**
     * 保存当前位置
     */
    private void saveLastPosition(){

        List<LastPostion> list;

        // Uses the same key as showRemberDialog, with topicType in place of type for type 8.
        if (type==8){
            list=lastPostionDao.queryBuilder()
                            .where(LastPostionDao.Properties.Level.eq(level),
                                    LastPostionDao.Properties.Index.eq(index),
                                    LastPostionDao.Properties.Type.eq(topicType))
                            .list();
        }else {
              list=lastPostionDao.queryBuilder()
                            .where(LastPostionDao.Properties.Level.eq(level),
                                    LastPostionDao.Properties.Index.eq(index),
                                    LastPostionDao.Properties.Type.eq(type))
                            .list();
        }

        // Acts as an upsert. The first existing row is deleted and a new one is inserted with a
        // time-based id and the 0-based currentPos.
        if (list!=null&&list.size()>0){
            LastPostion lastPostion=new LastPostion();
            lastPostion.setId(System.currentTimeMillis());
            lastPostion.setLevel(level);
            lastPostion.setIndex(index);
            if (type==8){
                lastPostion.setType(topicType);
            }else {
                lastPostion.setType(type);
            }
            lastPostion.setPosition(currentPos);
            lastPostionDao.delete(list.get(0));
            lastPostionDao.insert(lastPostion);
        }else {
            LastPostion lastPostion=new LastPostion();
            lastPostion.setId(System.currentTimeMillis());
            // This branch reads the level preference directly; initView loads the level field from
            // the same preference.
            lastPostion.setLevel(SpUtilsHelper.getInt(this,"level"));
            lastPostion.setIndex(index);
            if (type==8){
                lastPostion.setType(topicType);
            }else {
                lastPostion.setType(type);
            }
            lastPostion.setPosition(currentPos);
            lastPostionDao.insert(lastPostion);
        }


    }

    public void showErrorDialog() {
        if (dataList.size() == 0) {
           finishThis();
        } else {
            // Only the types that offer resuming save a position before the screen closes.
            if (type==3||type==5||type==8)saveLastPosition();
            for (Exam exam : dataList1) {
                Integer[] selects = exam.getSelectPos();
                String correctAnswer = exam.getAnswer();
                //输出答案
                String yourAnswer = "";

                yourAnswer = getAnswerStr(yourAnswer, selects[0]);
                // Only answered questions whose letter differs from the stored answer are added to
                // the error bank.
                if (!yourAnswer.equals(correctAnswer) && !"=".equals(yourAnswer)) {
                    addErrorExam(exam);
                }

            }

            // saveError makes the same pass over dataList1 with the same rule.
            saveError();

            finishThis();
        }
    }

    public void saveError() {
        for (Exam exam : dataList1) {
            Integer[] selects = exam.getSelectPos();
            String correctAnswer = exam.getAnswer();
            //输出答案
            String yourAnswer = "";
            yourAnswer = getAnswerStr(yourAnswer, selects[0]);
            // Unanswered questions ("=") are skipped; any other mismatch goes to the error bank.
            if (!yourAnswer.equals(correctAnswer)&&!"=".equals(yourAnswer)) {
                addErrorExam(exam);
            }
        }
    }

    public void showAlertDialog() {
        if (dataList.size() == 0) {
            finishThis();
        } else {
            // "确定" on the left closes the exam without scoring or saving errors; "取消" on the right
            // keeps it going. The countdown keeps running while the prompt is open.
            customDialog = new CustomDialog(RandomSelectAct.this, "您正在考试，退出后成绩将作废且错题无法保存到错题库，确定是否退出？", "确定", "取消");
            customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    finishThis();
                }

                @Override
                public void onRightButton() {
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed here so none stays attached to a destroyed window.
        EventBus.getDefault().unregister(this);
        hideLoading();
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
        }
        if (customDialog2!=null) {
            customDialog2.dismiss();
            customDialog2.cancel();
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
        }
        if (popWind != null) {
            popWind.dismiss();
            popWind = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
        }
        if (showCommentsDialog!=null){
            showCommentsDialog.dismiss();
            showCommentsDialog.cancel();
            showCommentsDialog=null;
        }
        // Removing the handler's queued messages stops the countdown, so joinExam cannot run after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each time the screen stops, the usage count is reported for a logged-in non-VIP user.
        uploadLimit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteInfo noteInfo) {
        int noteId = noteInfo.getPos();
        // `noteId` is treated as 1-based, like the page position given to each fragment. 0 or
        // below is ignored. The note is stored on the current page's question.
        if (noteId - 1>=0) {
            String note = noteInfo.getNote();
            // Only memory is changed here. The note reaches the database with the next write-back
            // of this question, such as a NextMode event or a collect toggle.
            dataList1.get(currentPos).setNote(note);
            dataList.get(currentPos).setNote(note);

        }

    }

    private void uploadLimit() {
        // Sends the "commentTime" preference count with type 1. The response and any error are
        // ignored.
        if (SpUtilsHelper.getBoolean(this, "Loginstate")) {
            if (!SpUtilsHelper.getVip(this)) {
                final JSONObject object = new JSONObject();
                try {
                    object.put("applyType", 4);
                    object.put("num", SpUtilsHelper.getInt(this, "commentTime"));
                    object.put("type", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL)
                        .setLimit(BaseRequest.toJson(object.toString()))
                        .subscribe(new Subscriber<BaseResponse<Object>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseResponse<Object> objectBaseResponse) {

                            }
                        });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        hideLoading();
        // Hides the loading indicator started by the pay dialog. After a successful payment by a
        // logged-in user, VIP info is refreshed.
        if (paySuccess.getIsSuccss() == 1) {
            if (SpUtilsHelper.getBoolean(this, "Loginstate"))
                UserUtils.getVipInfo(this, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo updateInfo) {

        // Re-running setLimit closes the pay dialog once the user has become a VIP.
        if (updateInfo.isUpdate()) {
            setLimit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccess) {
        // A successful login closes the login dialog that setLimit opened.
        if (loginSuccess.isSuccessful()) {
            if (loginDialog != null) {
                loginDialog.dismiss();
                loginDialog.cancel();
            }
        }
    }


    public void switchView(int mode) {
        // The answer tab (0) sets every option to mode 1 and the study tab (1) sets mode 2. The
        // pages learn of this through the SelectMode event posted by onClick.
        for (Exam exam : dataList1) {
            if (mode == 0) {
                for (SelectionInfo info : exam.getSelectionInfos()) {
                    info.setMode(1);
                }
            } else {
                for (SelectionInfo info : exam.getSelectionInfos()) {
                    info.setMode(2);
                }
            }
        }

        if (mode == 0) {
            tvStudyMode.setBackgroundResource(0);
            tvAnwerMode.setBackgroundResource(R.drawable.shape_tab_foucused);
            tvStudyMode.setTextColor(getResources().getColor(R.color.custom_blue));
            tvAnwerMode.setTextColor(Color.WHITE);
        } else if (mode == 1) {
            tvStudyMode.setBackgroundResource(R.drawable.rigth_shape_tab_foucused);
            tvAnwerMode.setBackgroundResource(0);
            tvStudyMode.setTextColor(Color.WHITE);
            tvAnwerMode.setTextColor(getResources().getColor(R.color.custom_blue));
        }

    }

    /**
     * Built in initView. setLimit may set it to null once the user is a VIP, which is why it is
     * checked for null before use.
     */
    private PayDialog payDialog;
    private ShowCommentsDialog showCommentsDialog;
}
