/*
 * Shows the simulation exam screen: the exam requirements for the stored "level" and a user card
 * that reflects the login state. onCreate binds views, then initView fills the requirement texts
 * once and creates the login dialog. setUserInfo redraws the user card from stored values on every
 * resume and after each successful-login event. When the user is logged in and has a stored name,
 * it also starts getUserInfo, which fetches the profile on an IO thread and saves it on the main
 * thread. onViewClicked routes the six bound clicks, and two of them require login first.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.AddQQGroupActivity;
import com.dalvalia.secondoffice.activity.RandomSelectAct;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.model.UserInfo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.JsonUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SimulationTestActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.exam_login)
    RelativeLayout examLogin;
    @BindView(R.id.exam_course_desc)
    TextView examCourseDesc;
    @BindView(R.id.exam_time_desc)
    TextView examTimeDesc;
    @BindView(R.id.exam_environment_desc)
    TextView examEnvironmentDesc;
    @BindView(R.id.exam_user_head)
    CircleImageView examUserHead;
    @BindView(R.id.exam_user_name)
    TextView examUserName;
    @BindView(R.id.exam_user_desc)
    TextView examUserDesc;
    @BindView(R.id.exam_tips)
    TextView examTips;

    //登录弹窗
    private LoginDialogNew dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_simulation_test);
        // bind must come after setContentView because it searches the window's views, and initView
        // must come after bind because it writes into the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, so a login or profile change made on
        // another screen shows here without recreating the activity.
        setUserInfo();
    }

    //设置用户信息
    private void setUserInfo(){
        // When "Loginstate" is true, the login row is hidden and the stored "userDesc" is shown.
        if (SpUtilsHelper.getBoolean(this,"Loginstate")){
            examLogin.setVisibility(View.GONE);
            examUserDesc.setText(SpUtilsHelper.getString(this,"userDesc"));
            // An empty stored "userName" (null or "") gets the default name and icon instead of
            // loading "userImg".
            if (TextUtils.isEmpty(SpUtilsHelper.getString(this,"userName"))){
                examUserName.setText(getString(R.string.exam_login_success_name));
                examUserHead.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
            }else {
                examUserName.setText(SpUtilsHelper.getString(this,"userName"));
                GlideUtils.intoWithCircle(this,SpUtilsHelper.getString(this,"userImg"),examUserHead);
            }
        }else {
            examLogin.setVisibility(View.VISIBLE);
            examUserDesc.setText(getString(R.string.simulation_login_desc));
            examUserName.setText(getString(R.string.simulation_login));
            examUserHead.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
        }

        // The profile is fetched only for a logged-in user who already has a stored name.
        // getUserInfo only saves the result and does not redraw the card, so fetched data appears
        // on a later setUserInfo call.
        if (SpUtilsHelper.getBoolean(this,"Loginstate") && !TextUtils.isEmpty(SpUtilsHelper.getString(this,"userName"))){
            getUserInfo();
        }
    }

    //初始化考试所需的详细要求
    private void initView(){
        // This one dialog is shared by every login click below and dismissed in onDestroy.
        dialog = new LoginDialogNew(this);
        // "level" is read again for each check, and each branch sets all four texts. Level 6 gets
        // 15 minutes, level 5 gets 30 minutes, and a value such as 7 matches nothing, so the
        // layout's own texts stay.
        if (SpUtilsHelper.getInt(this, "level") == 12) {

            examCourseDesc.setText(getString(R.string.exam_course_desc_ms));
            examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
            examTimeDesc.setText("15分钟");
            examTips.setText("考试分值分布：选择题20分，操作题80分");
        }
        if (SpUtilsHelper.getInt(this, "level") == 8) {//wps二级
            examCourseDesc.setText(getString(R.string.exam_course_desc_wps));
            examEnvironmentDesc.setText("WPS教育专用版");
            examTimeDesc.setText("15分钟");
            examTips.setText("考试分值分布：选择题20分，操作题80分");
        }
        if (SpUtilsHelper.getInt(this, "level") == 6) {//python二级
            examCourseDesc.setText(getString(R.string.exam_course_desc_python));
            examEnvironmentDesc.setText("Windows 7操作系统，建议Python3.4.2至3.5版本，IDLE开发环境");
            examTimeDesc.setText("15分钟");
            examTips.setText("考试分值分布：单项选择题40分（含公共\n" +
                    "基础知识部分10分），操作题60分\n" +
                    "（包括基本编程题和综合编程题）");
        }else
        if (SpUtilsHelper.getInt(this, "level") == 5) {//c二级
            // Reached only when "level" is not 6, because this check sits in the else of the
            // Python check.
            examCourseDesc.setText(getString(R.string.exam_course_desc_c));
            examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_wps));
            examTimeDesc.setText("30分钟");
            examTips.setText("考试分值分布：选择题40分，操作题60分");
        }
    }

    /**
     * One handler serves all six ids, and it picks its action with view.getId().
     */
    @OnClick({R.id.back, R.id.exam_start_computer, R.id.exam_start_phone,R.id.exam_login,R.id.rel_login,R.id.add_study_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both login views fall through to the same code: a logged-in user opens the profile
            // screen, and anyone else gets the login dialog.
            case R.id.exam_login://登录
            case R.id.rel_login://登录
                if (SpUtilsHelper.getBoolean(this,"Loginstate")){ //跳个人中心
                    goToActivity(MyUserInfoActivity.class);
                }else {
                    UserUtils.showLoginDialogNew(dialog, this);
                }
                break;
            case R.id.back:
                finishThis();
                break;
            // Starting the computer exam does not check the login state, unlike the phone option
            // below.
            case R.id.exam_start_computer:
                this.goToActivity(ComputerQuestionActivity.class);
                break;
            case R.id.exam_start_phone:
                // The phone exam starts RandomSelectAct with "type" 2 and then finishes this
                // screen, so going back from there does not return here.
                if (SpUtilsHelper.getBoolean(this,"Loginstate")){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    this.goToActivity(RandomSelectAct.class,bundle);
                    finishThis();
                }else {
                    UserUtils.showLoginDialogNew(dialog, this);
                }

                break;
            case R.id.add_study_group://添加官方学习群
                this.goToActivity(AddQQGroupActivity.class);
                break;
        }
    }

    /**
     * 通过网址跳转Web页面
     */
    public void goToWeb(String url, String title) {
        // The target activity receives the "url" and "title" extras, and the custom slide
        // animation replaces the default transition.
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
        overridePendingTransition(com.dalvalia.secondoffice.R.anim.slide_in_left, com.dalvalia.secondoffice.R.anim.slide_out_right);
    }

    //获取个人资料
    public void getUserInfo(){
        // The request runs on an IO thread and its callbacks run on the main thread. onCodeError
        // and onFailure do nothing, so a failed request leaves the stored user data unchanged.
        BaseRequest.getInstance(this).getApiService(NewUrl.USER_URL)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        if (response.getData() != null){
                            // Only non-null data is serialized to JSON and stored, so an empty
                            // response never overwrites the saved profile.
                            SpUtilsHelper.saveUserInfo(JsonUtils.setJson(response.getData()),SimulationTestActivity.this);

                        }
                    }

                    @Override
                    public void onCodeError(String errorMessage) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) throws Exception {

                    }
                });
    }

    /**
     * Runs on the main thread for each posted LoginSuccessInfo the activity receives. Only
     * successful logins redraw the user card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccessInfo) {
        if (loginSuccessInfo.isSuccessful()){
            setUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so that its window does not outlive the destroyed activity.
        // Setting it to null then drops the reference.
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }
}
