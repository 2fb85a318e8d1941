/*
 * Shows the user's profile header and per-level counts of noted, wrong and collected questions,
 * and routes taps to other screens, dialogs, the app store page or server-supplied web pages.
 * initView binds the views, registers with EventBus and opens the DAOs. onResume and the
 * LoginSuccessInfo handler redraw the header from values kept in SpUtilsHelper, which getUserInfo
 * refreshes from the server. updateTopicNum recounts rows in the SecondExam table on each resume
 * and on each SelectTopMode event. onDestroyView unregisters from EventBus and releases the
 * dialogs, pairing with the setup done in initView.
 */
package com.dalvalia.secondoffice.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.AddQQGroupActivity;
import com.dalvalia.secondoffice.activity.OrderActivity;
import com.dalvalia.secondoffice.activity.RandomSelectAct;
import com.dalvalia.secondoffice.activity.ReceiveMaterialActivity;
import com.dalvalia.secondoffice.activity.news.CampusEntrepreneurialActivity;
import com.dalvalia.secondoffice.activity.news.ErrorAndCollectActivity;
import com.dalvalia.secondoffice.activity.news.MineDynamicActivity;
import com.dalvalia.secondoffice.activity.news.MyUserInfoActivity;
import com.dalvalia.secondoffice.activity.news.SetUpActivity;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.greendao.LastPostionDao;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.mode.LastPostion;
import com.dalvalia.secondoffice.mode.LinkMode;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.mode.PaySuccess;
import com.dalvalia.secondoffice.mode.RefreshRecord;
import com.dalvalia.secondoffice.mode.SelectTopMode;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.model.UserInfo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.JsonUtils;
import com.dalvalia.secondoffice.utils.PackageInfoUtil;
import com.dalvalia.secondoffice.utils.ShareUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.ActivationCodeDialog;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;
import com.dalvalia.secondoffice.view.SwitchLevelDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFragment5 extends BaseFragment {

    @BindView(R.id.fragment5_head)
    CircleImageView fragment5Head;
    @BindView(R.id.fragment5_desc)
    TextView fragment5Desc;
    @BindView(R.id.fragment5_name)
    TextView fragment5Name;
    @BindView(R.id.liner_check)
    LinearLayout linerCheck;

    @BindView(R.id.fragment5_notebook_num)
    TextView fragment5NotebookNum;
    @BindView(R.id.fragment5_error_num)
    TextView fragment5ErrorNum;
    @BindView(R.id.fragment5_collect_num)
    TextView fragment5CollectNum;

    @BindView(R.id.fragment5_study_group)
    TextView fragment5StudyGroup;
    @BindView(R.id.fragment5_study_line)
    View fragment5StudyLine;


    /**
     * Rebuilt on every showAlertDialog call, so this field always points at the most recent
     * confirmation dialog; onDestroyView dismisses and clears it.
     */
    private CustomDialog customDialog;//重置记录弹窗

    /**
     * Built in initView against the host activity. It is shown by the click handler when an entry
     * needs a login but the Loginstate flag is false.
     */
    private LoginDialogNew dialog;

    /**
     * These two are created with the fragment rather than with its view, so the same instances
     * survive view recreation; onDestroyView only calls setDialogNull on them.
     */
    private SwitchLevelDialog selectDialog = new SwitchLevelDialog();
    private ActivationCodeDialog activationCodeDialog = new ActivationCodeDialog();

    /**
     * Both DAOs come from the application's DaoSession in initView, and showAlertDialog uses them,
     * so it must not run before initView.
     */
    private LastPostionDao lastPostionDao;
    private SecondExamDao oneLevelExamDao;

    /**
     * Released in onDestroyView with the same dismiss, cancel and null sequence as the other
     * dialogs, guarded by a null check.
     */
    private CustomDialog customDialog1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main5, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // requireNonNull fails fast with a NullPointerException if the fragment is not attached
        // when the view is built.
        dialog = new LoginDialogNew(Objects.requireNonNull(getActivity()));
        oneLevelExamDao = AppApplication.getDaoSession().getSecondExamDao();
        lastPostionDao = AppApplication.getDaoSession().getLastPostionDao();

        return view;
    }

    @Override
    public void onResume() {
        // Redraws on every resume, because other screens can change the stored profile, login flag
        // or level while this fragment is in the background.
        super.onResume();
        //更新信息
        if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {

            // The refresh is asynchronous and its success handler only writes preferences. The
            // texts set below therefore come from the previously stored values, and fresh ones
            // appear on the next resume or login event.
            if (!TextUtils.isEmpty(SpUtilsHelper.getString(getActivity(), "userName"))) {
                getUserInfo();
            }

            String desc = SpUtilsHelper.getString(getActivity(), "userDesc");
            fragment5Desc.setText(desc);

            //优先读取用户名
            if (TextUtils.isEmpty(SpUtilsHelper.getString(getActivity(), "userName"))) {
                // An empty stored name falls back to a generic logged-in string instead of leaving
                // the label blank.
                fragment5Name.setText(getString(R.string.exam_login_success_name));
            } else {
                fragment5Name.setText(SpUtilsHelper.getString(getActivity(), "userName"));
            }

            // An empty image path shows the bundled default avatar; otherwise GlideUtils loads the
            // stored path into the circular view.
            if (SpUtilsHelper.getString(getActivity(), "userImg").isEmpty()) {
                fragment5Head.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
            } else {
                GlideUtils.intoWithCircle(getActivity(), SpUtilsHelper.getString(getActivity(), "userImg"), fragment5Head);
            }
        } else {
            // Logged-out branch: placeholder texts and the default avatar, with no network call.
            fragment5Desc.setText(getString(R.string.simulation_login_desc));
            fragment5Name.setText(getString(R.string.simulation_login));
            fragment5Head.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
        }
        // Counts come from the local database and the stored level, so they are refreshed whether
        // or not the user is logged in.
        updateTopicNum();

        // The check row is hidden on every resume, whatever state it was left in.
        linerCheck.setVisibility(View.GONE);

    }

    @OnClick({R.id.fragment_liner_user, R.id.fragment5_study_group, R.id.fragment5_customer, R.id.fragment5_set, R.id.fragment5_give_praise,
            R.id.fragment5_recommend, R.id.fragment5_order, R.id.fragment5_note, R.id.fragment5_error, R.id.fragment5_collect,
            R.id.fragment5_campus_entrepreneurial, R.id.fragment5_coupons, R.id.fragment5_course_switch, R.id.fragment5_activation_code,
            R.id.fragment5_query_certificate, R.id.fragment5_query_results, R.id.fragment5_certificate_direct_mail, R.id.fragment5_performance_analysis_report})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fragment_liner_user:
                if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                    goToActivity(MyUserInfoActivity.class);//进入个人信息界面
                } else {
                    UserUtils.showLoginDialogNew(dialog, getActivity());
                }
                break;
            case R.id.fragment5_study_group: //进入学习群界面
                goToActivity(AddQQGroupActivity.class);
                break;
            case R.id.fragment5_customer:
                goToActivity(ReceiveMaterialActivity.class);
                break;
            case R.id.fragment5_set:
                goToActivity(SetUpActivity.class);
                break;
            case R.id.fragment5_give_praise:
                try {
                    Uri uri = Uri.parse("market://details?id=" + PackageInfoUtil.getPackageInfo(getActivity()).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.fragment5_recommend://分享给朋友
                // The title, message and NewUrl.SHARE_URL are fixed, so every share sends the same
                // content.
                ShareUtils.shareWx(getActivity(), "计算机二级等考宝典", "2023年最新计算机二级考试真题库，赶快去下载吧！", NewUrl.SHARE_URL);
                break;
            case R.id.fragment5_order://订单

                if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                    goToActivity(OrderActivity.class);//进入订单界面
                } else {
                    UserUtils.showLoginDialogNew(dialog, getActivity());
                }
                break;
            case R.id.fragment5_note:
                // The "type" extra tells the target screen which list to show: 4 goes to
                // RandomSelectAct, while 0 and 1 both go to ErrorAndCollectActivity and differ
                // only in this value.
                bundle.putInt("type", 4);
                goToActivity(RandomSelectAct.class, bundle);
                break;
            case R.id.fragment5_error:
                bundle.putInt("type", 0);
                goToActivity(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.fragment5_collect:
                bundle.putInt("type", 1);
                goToActivity(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.fragment5_campus_entrepreneurial:
                goToActivity(CampusEntrepreneurialActivity.class);
                break;
            case R.id.fragment5_coupons:
                if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                    goToActivity(MineDynamicActivity.class);
                } else {
                    UserUtils.showLoginDialogNew(dialog, getActivity());
                }
                break;
            case R.id.fragment5_course_switch:
                // Level switching needs no login, unlike the activation-code entry below.
                selectDialog.setSelectDialog(getActivity());
                break;
            case R.id.fragment5_activation_code:
                if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                    activationCodeDialog.createDialog(getActivity());
                } else {
                    UserUtils.showLoginDialogNew(dialog, getActivity());
                }
                break;
            case R.id.fragment5_query_certificate://考证信息
                // Each id here is sent to the server by getLink and is also the key used to read
                // the returned map, so both must match.
                getLink(12);
                break;
            case R.id.fragment5_query_results://查看成绩
                getLink(11);
                break;
            case R.id.fragment5_certificate_direct_mail://证书直邮
                getLink(13);
                break;
            case R.id.fragment5_performance_analysis_report://成绩分析报告
                getLink(14);
                break;
        }
    }

    /**
     * Shows a progress indicator and asks the CUSTOM service for the link with this id. The reply
     * is a map keyed by the id as a string; for example, id 11 is read back from key "11". On
     * success it opens BaseWebActivity with that entry's url and title and type 2, the same extras
     * goThirdParty sends for type 2. Every callback hides the progress indicator first.
     */
    private void getLink(int id) {
        showProgress("");
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.CUSTOM)
                .getLink("4", String.valueOf(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> baseResponse) {
                        hideProgress();
                        // When data is null, only the progress indicator is hidden: nothing opens
                        // and no message is shown.
                        if (baseResponse.getData() != null) {
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtra("url",baseResponse.getData().get(String.valueOf(id)).getUrl());
                            intent.putExtra("title",baseResponse.getData().get(String.valueOf(id)).getTitle());
                            intent.putExtra("type",2);
                            startActivity(intent);
                        }
                    }
                    @Override
                    public void onCodeError(String errorMsg) {
                        hideProgress();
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
     * Fetches the profile on an IO thread and delivers it on the main thread. Picture, name and
     * description go into the same SpUtilsHelper keys that onResume and the login handler read.
     * The full object is stored as JSON and set on the application singleton, and then
     * UserUtils.getVipInfo runs with false.
     */
    public void getUserInfo() {
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.USER_URL)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> userInfo) {
                        SpUtilsHelper.setString(Objects.requireNonNull(getActivity()), "userImg", userInfo.getData().getPic());
                        SpUtilsHelper.setString(getActivity(), "userName", userInfo.getData().getName());

                        // The same JSON string is handed both to SpUtilsHelper and to the
                        // application's saveDataChange.
                        SpUtilsHelper.saveUserInfo(JsonUtils.setJson(userInfo.getData()), getActivity());
                        SpUtilsHelper.setString(getActivity(), "userDesc", userInfo.getData().getDesc());
                        //保存用户单例
                        AppApplication.getApplication().setUserdata(userInfo.getData());
                        AppApplication.getApplication().saveDataChange(JsonUtils.setJson(userInfo.getData()));
                        UserUtils.getVipInfo(getActivity(), false);
                    }

                    @Override
                    public void onCodeError(String errorMsg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onnEventChangeLevel(SelectTopMode event) {
        if (event != null) {
            updateTopicNum();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess event) {
        if (event.getIsSuccss()==1){
            if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate") && !TextUtils.isEmpty(SpUtilsHelper.getString(getActivity(), "userName"))){
                getUserInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccessInfo) {
        if (loginSuccessInfo.isSuccessful()) {//登录成功
            if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                if (TextUtils.isEmpty(SpUtilsHelper.getString(getActivity(), "userName"))) {
                    fragment5Name.setText(getString(R.string.exam_login_success_name));
                } else {
                    fragment5Name.setText(SpUtilsHelper.getString(getActivity(), "userName"));
                }

                if (SpUtilsHelper.getString(getActivity(), "userImg").isEmpty()) {
                    fragment5Head.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
                } else {
                    GlideUtils.intoWithCircle(getActivity(), SpUtilsHelper.getString(getActivity(), "userImg"), fragment5Head);
                }

                String desc = SpUtilsHelper.getString(getActivity(), "userDesc");
                fragment5Desc.setText(desc);
            } else {
                fragment5Desc.setText(getString(R.string.simulation_login_desc));
                fragment5Name.setText(getString(R.string.simulation_login));
                fragment5Head.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
            }
        }
    }

    /**
     * Both branches pass url and title. Only type 2 also adds the "type" extra; any other value
     * omits it, so the web screen falls back to its own default.
     */
    public void goThirdParty(String url, String title, int type) {
        if (type == 2) {
            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    //题库数量统计
    public void updateTopicNum() {
        // Runs three queries filtered by the stored level: rows with a non-null Note, rows with
        // IsError equal to 1, and rows with IsCollect equal to 1. Each count is taken by loading
        // the matching rows and reading the list size; for example, three noted rows at the stored
        // level put "3" in the notebook label. It needs an attached activity and bound views.
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        int level = SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level");
        int noteNum = dao.queryBuilder()
                .where(SecondExamDao.Properties.Level.eq(level), SecondExamDao.Properties.Note.isNotNull())
                .list()
                .size();
        fragment5NotebookNum.setText(String.valueOf(noteNum));

        int error = dao.queryBuilder()
                .where(SecondExamDao.Properties.Level.eq(level), SecondExamDao.Properties.IsError.eq(1))
                .list().size();
        fragment5ErrorNum.setText(String.valueOf(error));

        int collect = dao.queryBuilder()
                .where(SecondExamDao.Properties.Level.eq(level), SecondExamDao.Properties.IsCollect.eq(1))
                .list().size();
        fragment5CollectNum.setText(String.valueOf(collect));
    }

    public void showAlertDialog() {
        // The left button ("是") performs the reset and the right button only closes the dialog.
        // Each call builds a new dialog.
        customDialog = new CustomDialog(getActivity(), "你确定要重置练习记录吗？该操作将清空所有记录数据，不能撤销!", "是", "否");
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {                //清除练习记录
                // Only the current level's record is passed here, while the DAO query below has no
                // level condition and so resets SecondExam rows of every level.
                SpUtilsHelper.clearExamRecord(Objects.requireNonNull(getActivity()), SpUtilsHelper.getInt(getActivity(), "level"));

                // Zeroes the practice, correct and error counters and the error and collect flags,
                // and nulls the note and both timestamps. All rows are then written in one
                // transaction by updateInTx.
                List<SecondExam> examlist = oneLevelExamDao.queryBuilder().list();
                for (SecondExam oneLevelExam : examlist) {
                    oneLevelExam.setPracticeTimes(0);
                    oneLevelExam.setCorrectCount(0);
                    oneLevelExam.setErrorCount(0);
                    oneLevelExam.setIsError(0);
                    oneLevelExam.setIsCollect(0);
                    oneLevelExam.setNote(null);
                    oneLevelExam.setErrorTime(null);
                    oneLevelExam.setCollectTime(null);
                }
                oneLevelExamDao.updateInTx(examlist);

                //批量删除笔记
                List<SecondExam> notes = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Note.isNotNull()).list();
                if (notes != null) {
                    for (SecondExam mode : notes) {
                        mode.setNote(null);
                    }
                }
                oneLevelExamDao.updateInTx(notes);

                //删除上次做到的题目
                List<LastPostion> list = lastPostionDao.queryBuilder().where(LastPostionDao.Properties.Level.eq(SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level"))).list();
                if (list != null) {
                    for (LastPostion mode : list) {
                        lastPostionDao.delete(mode);
                    }
                }
                // RefreshRecord(true) lets other subscribers reload their records. The three
                // labels here are set to "0" directly rather than recounted through
                // updateTopicNum.
                EventBus.getDefault().post(new RefreshRecord(true));
                fragment5ErrorNum.setText("0");
                fragment5CollectNum.setText("0");
                fragment5NotebookNum.setText("0");
                showtoast("重置成功");
                // The dialog is dismissed only after every step above has run; an exception
                // earlier would leave it open.
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initView, so events stop before the
        // bound views go away. Each owned dialog is dismissed, cancelled and cleared so none
        // outlives the view. The two fragment-scoped dialogs are kept but told to drop their inner
        // dialogs.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (customDialog != null) {//释放弹窗
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
        if (customDialog1 != null) {//弹窗释放
            customDialog1.dismiss();
            customDialog1.cancel();
            customDialog1 = null;
        }

        activationCodeDialog.setDialogNull();

        selectDialog.setDialogNull();
    }


}
