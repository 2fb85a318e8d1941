/*
 * Settings screen that shows and clears the cache, opens feedback, about, agreement and privacy
 * pages, and lets a logged-in user log out or cancel the account. The login-only section follows
 * the "Loginstate" preference, re-read on every onResume. Logout and cancellation each ask for
 * confirmation through the shared cancellationDialog. Both then clear the stored user fields, mark
 * the user non-VIP, set the login section to GONE and post LoginSuccessInfo(true) on EventBus.
 * Server calls go through BaseRequest with RxJava: the request runs on the io scheduler and the
 * callbacks run on the main thread.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.AboutActivity;
import com.dalvalia.secondoffice.activity.FeedbackActivity;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.DataCleanManager;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置页面
 */
public class SetUpActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cache_size)
    TextView cacheSize; //缓存
    @BindView(R.id.liner_is_login)
    LinearLayout linerIsLogin;
    /**
     * One dialog field serves both logout and cancellation, replaced each time. onDestroy
     * dismisses whichever is current.
     */
    private CustomDialog cancellationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
        title.setText("设置");
        // "0.0Byte" is treated as no cache, so the label stays blank instead of showing a zero
        // size.
        if (!"0.0Byte".equals(TotalCacheSize())) {
            cacheSize.setText(TotalCacheSize());
        } else {
            cacheSize.setText("");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取登录状态
        boolean mLoginState = SpUtilsHelper.getBoolean(this, "Loginstate");
        if (mLoginState) {
            linerIsLogin.setVisibility(View.VISIBLE);
        } else {
            linerIsLogin.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.back, R.id.set_clear_cache, R.id.set_feedback, R.id.set_cancellation,
            R.id.set_exit, R.id.set_about_us, R.id.set_user_agreement, R.id.set_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.set_clear_cache:
                // Clearing runs only when there is something to clear; otherwise a "no cache"
                // toast is shown.
                if (!"0.0Byte".equals(TotalCacheSize())) {
                    cleanCache();
                } else {
                    showToast("暂无缓存");
                }
                break;
            case R.id.set_feedback:
                goToActivity(FeedbackActivity.class);
                break;
            case R.id.set_cancellation: //注销
                cancellationDialog = new CustomDialog(this, "注销账号后账号信息将全部清空，是否继续注销", "否", "是");
                cancellationDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                    @Override
                    public void onLeftButton() {
                        cancellationDialog.dismiss();
                    }

                    @Override
                    public void onRightButton() {
                        //请求接口，注销账号
                        cancellationAccount();
                    }
                });
                cancellationDialog.show();
                break;
            case R.id.set_exit: //退出登录
                cancellationDialog = new CustomDialog(this, "是否确定退出登录？", "否", "是");
                cancellationDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                    @Override
                    public void onLeftButton() {
                        cancellationDialog.dismiss();
                    }

                    @Override
                    public void onRightButton() {
                        //退出登录
                        postExitAccount();
                        SpUtilsHelper.setBoolean(SetUpActivity.this, "Loginstate", false);
                        SpUtilsHelper.setString(SetUpActivity.this, "userName", "");
                        SpUtilsHelper.setString(SetUpActivity.this, "userImg", "");
                        SpUtilsHelper.saveUserInfo("", SetUpActivity.this);
                        SpUtilsHelper.setString(SetUpActivity.this, "userDesc", "");
                        UserUtils.setVipFalse(SetUpActivity.this);
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        showToast("退出登录成功");
                        linerIsLogin.setVisibility(View.GONE);
                        cancellationDialog.dismiss();
                    }
                });
                cancellationDialog.show();
                break;
            case R.id.set_about_us:
                goToActivity(AboutActivity.class);
                break;
            case R.id.set_user_agreement: //用户协议
                // The user agreement is a bundled asset page opened in BaseWebActivity.
                Intent intent=new Intent(this,BaseWebActivity.class);
                intent.putExtra("url","file:///android_asset/agreement.html");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
            case R.id.set_privacy_policy://隐私政策
                Intent intent2=new Intent(this,BaseWebActivity.class);
                // The privacy policy is a remote page loaded by the same web activity.
                intent2.putExtra("url","http://cdn.example/twoms_yszc.htm");
                intent2.putExtra("title","隐私政策");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Account cancellation request. Local data, including the token, is cleared only on success;
     * on a code error or failure nothing happens and the dialog stays open.
     */
    public void cancellationAccount() {
        Observable<BaseResponse<String>> observable2 = BaseRequest
                .getInstance(this)
                .getApiService(NewUrl.USER_URL)
                .cancellationAccount(4);

        observable2.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        SpUtilsHelper.setBoolean(SetUpActivity.this, "Loginstate", false);
                        SpUtilsHelper.setString(SetUpActivity.this, "userName", "");
                        SpUtilsHelper.setString(SetUpActivity.this, "userImg", "");
                        SpUtilsHelper.saveUserInfo("", SetUpActivity.this);
                        SpUtilsHelper.setString(SetUpActivity.this, "token", "");
                        SpUtilsHelper.setString(SetUpActivity.this, "userDesc", "");
                        UserUtils.setVipFalse(SetUpActivity.this);
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        linerIsLogin.setVisibility(View.GONE);

                        // Guarded because the field can be null once onDestroy has run.
                        if (cancellationDialog != null) {
                            cancellationDialog.dismiss();
                        }
                        // observeOn already delivers here on the main thread, so runOnUiThread
                        // runs the toast immediately.
                        runOnUiThread(() -> {
                            showToast("注销账号成功");
                        });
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
     * Tells the server about the logout. The token is cleared on success, code error and failure
     * alike, so any outcome ends logged out.
     */
    private void postExitAccount() {
        Observable<BaseResponse<String>> observable = BaseRequest
                .getInstance(this)
                .getApiService(NewUrl.USER_URL)
                .exitAccount(4);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        //清空token
                        SpUtilsHelper.setString(SetUpActivity.this, "token", "");
                    }

                    @Override
                    public void onCodeError(String msg) {
                        //清空token
                        SpUtilsHelper.setString(SetUpActivity.this, "token", "");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        //清空token
                        SpUtilsHelper.setString(SetUpActivity.this, "token", "");
                    }
                });
    }

    /**
     * Returns null when DataCleanManager throws, so callers compare against "0.0Byte" rather than
     * call methods on the result.
     */
    private String TotalCacheSize() {
        String cacheSize = null;
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * 清除缓存
     */
    private void cleanCache() {
        // Clearing runs on a background thread while the loading view is up. Label and toast
        // updates are posted back to the main thread.
        showLoading("清空中...");
        new Thread(() -> {
            DataCleanManager.clearAllCache(this);
            runOnUiThread(() -> {
                if ("0.0Byte".equals(TotalCacheSize())) {
                    cacheSize.setText("");
                } else {
                    cacheSize.setText(TotalCacheSize());
                }
                // Already on the main thread here, so this inner post runs at once after the label
                // update.
                SetUpActivity.this.runOnUiThread(() -> {
                    hideLoading();
                    showToast("清空成功");
                });
            });
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing on destroy keeps an open dialog from outliving the activity's window.
        if (cancellationDialog != null) {
            cancellationDialog.dismiss();
            cancellationDialog.cancel();
            cancellationDialog = null;
        }
    }
}
