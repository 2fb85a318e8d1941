/*
 * Drives the exam overview screen: a user header, course texts and buttons for starting a practice
 * session, opening the profile or joining a study group. Login state is read from SpUtilsHelper
 * under "Loginstate" at every check rather than kept in a field, so gated actions follow the
 * latest stored value. setUserInfo redraws the header on each onResume and on a successful
 * LoginSuccessInfo event from EventBus, and when a logged-in user has a stored name it also asks
 * the server for fresh user info, which getUserInfo only saves.
 */
package com.dalvalia.secondoffice.fragment.topic;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.AddQQGroupActivity;
import com.dalvalia.secondoffice.activity.RandomSelectAct;
import com.dalvalia.secondoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.secondoffice.activity.news.MyUserInfoActivity;
import com.dalvalia.secondoffice.base.BaseFragment;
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

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MobileTopicFragment extends BaseFragment {
    @BindView(R.id.exam_user_head)
    CircleImageView examUserHead;
    @BindView(R.id.exam_user_name)
    TextView examUserName;
    @BindView(R.id.exam_user_desc)
    TextView examUserDesc;
    @BindView(R.id.exam_course_desc)
    TextView examCourseDesc;
    @BindView(R.id.exam_environment_desc)
    TextView examEnvironmentDesc;
    @BindView(R.id.exam_login)
    RelativeLayout examLogin;
    @BindView(R.id.exam_time_desc)
    TextView examTimeDesc;
    @BindView(R.id.exam_tips)
    TextView examTips;

    private Context context;
    private LoginDialogNew dialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_simulation_test, container, false);
        ButterKnife.bind(this, v);
        // Registers with EventBus so onEventMainThread receives login results; the matching
        // unregister is in onDestroyView, so each view creation registers once.
        EventBus.getDefault().register(this);
        context = Objects.requireNonNull(getActivity());
        // The no-argument initView is a separate private method; it needs context and the bound
        // text views, so it must follow the two lines above.
        initView();
        return v;
    }

    @OnClick({R.id.exam_login, R.id.exam_start_computer,
            R.id.exam_start_phone, R.id.rel_login, R.id.add_study_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_login:
            case R.id.exam_login:
                // Logged-in users go to their profile; others get the login dialog built in
                // initView.
                if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
                    goToActivity(MyUserInfoActivity.class);
                } else {
                    UserUtils.showLoginDialogNew(dialog, context);
                }
                break;
            // Starting the computer session has no login check, unlike the phone session below.
            case R.id.exam_start_computer:
                goToActivity(ComputerQuestionActivity.class);
                break;
            case R.id.exam_start_phone:
                // Requires login, then opens RandomSelectAct with "type" set to 2; without login
                // the same dialog as the profile buttons is shown.
                if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    goToActivity(RandomSelectAct.class, bundle);
                } else {
                    UserUtils.showLoginDialogNew(dialog, context);
                }
                break;
            case R.id.add_study_group:
                goToActivity(AddQQGroupActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserInfo();
    }

    private void setUserInfo() {
        if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
            // A logged-in user has the login prompt hidden; an empty stored userName falls back to
            // the default name string and default head drawable instead of loading userImg.
            examLogin.setVisibility(View.GONE);
            examUserDesc.setText(SpUtilsHelper.getString(context, "userDesc"));
            if (TextUtils.isEmpty(SpUtilsHelper.getString(context, "userName"))) {
                examUserName.setText(getString(R.string.exam_login_success_name));
                examUserHead.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
            } else {
                examUserName.setText(SpUtilsHelper.getString(context, "userName"));
                GlideUtils.intoWithCircle(context, SpUtilsHelper.getString(context, "userImg"), examUserHead);
            }
        } else {
            examLogin.setVisibility(View.VISIBLE);
            examUserDesc.setText(getString(R.string.simulation_login_desc));
            examUserName.setText(getString(R.string.simulation_login));
            examUserHead.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
        }

        // Refreshes from the server only when logged in with a stored name; getUserInfo only saves
        // the result, so this call does not redraw the header itself.
        if (SpUtilsHelper.getBoolean(context, "Loginstate")
                && !TextUtils.isEmpty(SpUtilsHelper.getString(context, "userName"))) {
            getUserInfo();
        }

    }

    private void initView() {
        dialog = new LoginDialogNew(context);
        // Level 12 selects the _ms course and environment strings, 15 minutes and a 20/80 score
        // split; any other value selects the _wps strings, 30 minutes and a 40/60 split.
        int level = SpUtilsHelper.getInt(context, "level");
        if (level == 12) {
            examCourseDesc.setText(getString(R.string.exam_course_desc_ms));
            examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
            examTimeDesc.setText("15分钟");
            examTips.setText("考试分值分布：选择题20分，操作题80分");
        } else {
            examCourseDesc.setText(getString(R.string.exam_course_desc_wps));
            examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_wps));
            examTimeDesc.setText("30分钟");
            examTips.setText("考试分值分布：选择题40分，操作题60分");
        }
    }

    /**
     * Fetches user info on the io scheduler and handles the result on the main thread; a non-null
     * payload is turned into JSON and stored with saveUserInfo, while the error and failure
     * callbacks do nothing and leave the stored info as it was.
     */
    public void getUserInfo() {
        BaseRequest.getInstance(context).getApiService(NewUrl.USER_URL)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(context) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> bean) {
                        if (bean.getData() != null) {
                            String userInfo = JsonUtils.setJson(bean.getData());
                            SpUtilsHelper.saveUserInfo(userInfo, context);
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
     * Refreshes the user header after a successful login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo event) {
        // Unsuccessful login events are ignored, so the header keeps its current state.
        if (event.isSuccessful()) {
            setUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dialog is nulled after dismissing so this fragment no longer references it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
