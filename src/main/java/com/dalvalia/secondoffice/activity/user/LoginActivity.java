/*
 * Collects a phone number and password, keeps the login button clickable only while both fields
 * are non-empty, and sends a JSON login request with the password MD5-hashed. On success, the
 * returned user data, token and display defaults are written to shared preferences and the
 * application object. A LoginSuccessInfo event is then posted and the screen finishes. A server
 * code of 2 instead offers to open registration with the typed number. The selected state of
 * imageAgree, flipped by rel_agree, gates both password login and WeChat login. A phone number can
 * be prefilled from a "phone" intent extra read in onResume, or from the forgot-password screen's
 * result under request code 300.
 */
package com.dalvalia.secondoffice.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.MainActivity;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.model.UserInfo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver1;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.JsonUtils;
import com.dalvalia.secondoffice.utils.MD5Utils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.utils.VerificationUtils;
import com.dalvalia.secondoffice.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    /**
     * Kept so onDestroy can dismiss it. Each showRegisterDialog call replaces it with a new
     * dialog.
     */
    private CustomDialog customDialog;
    /**
     * Each flag is true while its field holds at least one character. The two text watchers set
     * them, and setButton combines them.
     */
    private boolean isTelTrue = false, isPassTrue = false;

    @BindView(R.id.editText_tel)
    EditText editTextTel;

    @BindView(R.id.editText_password)
    EditText editTextPassword;

    @BindView(R.id.btn_login)
    TextView btnLogin;

    @BindView(R.id.textView_forget_password)
    TextView textViewForgetPassword;

    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;

    @BindView(R.id.image_agree)
    ImageView imageAgree;

    /**
     * Runs on the main thread for each LoginSuccessInfo event. Only events built with true open
     * MainActivity; newLogin posts exactly such an event on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filsh(LoginSuccessInfo loginSuccessInfo) {
        if (loginSuccessInfo.isSuccessful())
            goToActivity(MainActivity.class);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        // ButterKnife.bind must follow setContentView so the ids resolve against the inflated
        // layout. initView relies on the bound fields.
        super.onCreate(bundle);
        fullScreen(this);
        setContentView(R.layout.activity_new_login_account);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A "phone" extra is applied once and then removed, so later resumes keep what the user
        // typed. The watcher is already attached in onCreate, so this setText also updates isTelTrue.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("phone")){
            editTextTel.setText(bundle.getString("phone"));
            getIntent().removeExtra("phone");
        }
    }
    private void initView() {

        // newLogin's success path resets isOtherLogin to false, so these two warnings appear only
        // until the next successful password login.
        if (SpUtilsHelper.getBoolean(LoginActivity.this, "isOtherLogin")) {
            Toast.makeText(LoginActivity.this, "该账号在其他设备登录，需要重新登录！", Toast.LENGTH_LONG).show();
            Toast.makeText(LoginActivity.this, "如果不是你自己登录的，请及时修改密码！", Toast.LENGTH_LONG).show();
        }
        btnLogin.setClickable(true);
        btnLogin.setAlpha(0.5f);
        getIntent().getExtras();
        editTextTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Length is counted untrimmed, so a field holding only spaces still counts as filled
            // here. checkForm trims the phone before validating it.
            @Override
            public void afterTextChanged(Editable s) {
                if (editTextTel.getText().length() > 0) {
                    isTelTrue = true;
                } else {
                    isTelTrue = false;
                }
                setButton();
            }
        });

        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = editTextPassword.getText().toString();
            }

            // Mirrors the phone watcher. Either watcher re-evaluates the button from both flags,
            // so typing in one field never loses the other's state.
            @Override
            public void afterTextChanged(Editable s) {

                if (editTextPassword.getText().length() > 0) {
                    isPassTrue = true;
                } else {
                    isPassTrue = false;
                }
                setButton();
            }
        });
    }

    /**
     * A single handler serves six views. The intent created first is used only by the two document
     * links, which pass it a url and a title.
     */
    @OnClick({R.id.btn_login, R.id.textView_forget_password, R.id.btn_weixin, R.id.rel_agree,R.id.user_agreement,R.id.privacy_policy})
    public void onClick(View view) {

        Intent intent = new Intent(this, BaseWebActivity.class);
        switch (view.getId()) {
            case R.id.btn_login:
                // Login is refused with a toast until the agreement image is selected.
                if(imageAgree.isSelected()){
                    newLogin();
                }else{
                    ToastUtils.show("请先阅读并同意用户协议隐私政策");
                }
                break;
            case R.id.textView_forget_password:
                Intent intent1 = new Intent(this, FindPasswordActivity.class);
                // Request code 300 is the value onActivityResult checks to pick up a returned
                // phone number.
                startActivityForResult(intent1,300);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.btn_weixin:
                if(imageAgree.isSelected()){
                    if (UserUtils.isWeixinAvilible(this)) {
                        // Asks the WeChat SDK for user-info authorization through the
                        // application's API object. Nothing in this method waits for or reads the
                        // reply.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        AppApplication.getApplication().getWxApi().sendReq(req);
                    } else {
                        showToast("请先下载安装微信！");
                    }
                }else{
                    ToastUtils.show("请先阅读并同意用户协议隐私政策");
                }
                break;
            case R.id.rel_agree:
                // This is the only place in the class that changes imageAgree's selection, so it
                // is the sole way to satisfy the login gates.
                if(imageAgree.isSelected()){
                    imageAgree.setSelected(false);
                }else{
                    imageAgree.setSelected(true);
                }
                break;
            case R.id.user_agreement:
                intent.putExtra("url","file:///android_asset/agreement.html");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
            case R.id.privacy_policy:
                intent.putExtra("url","http://cdn.app.example/twoms_yszc.htm");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
                break;
        }
    }
    /**
     * checkForm runs before the loading indicator appears, so an invalid form shows only its
     * toast. The phone is trimmed, but the password is hashed exactly as typed, spaces included.
     * The request runs on the io scheduler, and its callbacks return on the main thread so they
     * can touch views.
     */
    private void newLogin(){
        if (checkForm()) {
            showLoading("正在登录");
            JSONObject object = new JSONObject();
            try{
                 object.put("phone",editTextTel.getText().toString().trim());
                 object.put("password", MD5Utils.getMd5(editTextPassword.getText().toString()));
            }catch (JSONException e){
                e.printStackTrace();
            }
            BaseRequest.getInstance(this).getApiService(NewUrl.USER_URL).loginPassword(BaseRequest.toJson(object.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver1<UserInfo>(this) {
                        @Override
                        public void onSuccess(BaseResponse<UserInfo> model) {

                            SpUtilsHelper.setBoolean(LoginActivity.this, "Loginstate", true);
                            SpUtilsHelper.saveUserInfo(JsonUtils.setJson(model.getData()), LoginActivity.this);
                            SpUtilsHelper.setString(LoginActivity.this, "userName", model.getData().getName());
                            if(model.getData().getPic() != null)
                                SpUtilsHelper.setString(LoginActivity.this, "userImg", model.getData().getPic());
                            else
                                SpUtilsHelper.setString(LoginActivity.this, "userImg", "http://cdn.app.example/20201229193304.png");
                            if(!model.getData().getDesc().equals(""))
                                SpUtilsHelper.setString(LoginActivity.this, "userDesc", model.getData().getDesc());
                            else
                                SpUtilsHelper.setString(LoginActivity.this, "userDesc", "书山有路勤为径，学海无涯苦作舟");
                            SpUtilsHelper.setString(LoginActivity.this, "token", model.getData().getToken());
                            SpUtilsHelper.setBoolean(LoginActivity.this, "isOtherLogin", false);
                            AppApplication.getApplication().setUserdata(model.getData());
                            AppApplication.getApplication().saveDataChange(JsonUtils.setJson(model.getData()));
                            // The event is posted before finishThis, while this activity is still
                            // open.
                            EventBus.getDefault().post(new LoginSuccessInfo(true));
                            LoginActivity.this.showToast("登录成功");
                            LoginActivity.this.finishThis();
                        }
                        @Override
                        public void onCodeError(String errorMsg) {
                            LoginActivity.this.hideLoading();
                            LoginActivity.this.showToast(errorMsg);
                        }

                        @Override
                        public void onCodeError(String msg,int code) {
                            LoginActivity.this.hideLoading();
                            if (code == 2) {
                                LoginActivity.this.showRegisterDialog();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg)throws Exception {
                            LoginActivity.this.hideLoading();
                            LoginActivity.this.showToast(errorMsg);
                        }
                    });
        }
    }

    /**
     * The left button only closes the dialog. The right button opens RegActivity with the trimmed
     * phone under the "tel" extra, then closes the dialog.
     */
    public void showRegisterDialog() {
        customDialog = new CustomDialog(this, getString(R.string.login_phone_no_reg), "否", "是");
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                Intent intent = new Intent(LoginActivity.this, RegActivity.class);
                intent.putExtra("tel",editTextTel.getText().toString().trim());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses, cancels and clears the dialog so it does not outlive the activity's window.
        if (null != customDialog) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }
    }
    /**
     * Checks run in order and stop at the first failure, which shows its own toast. For example, "
     * " trims to empty and gets the empty-number message. A non-empty number that
     * VerificationUtils.matcherAccount rejects gets the format message. The password is checked
     * only for emptiness.
     */
    private boolean checkForm() {
        String username = editTextTel.getText().toString().trim();
        String password = editTextPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("电话号码不能为空");
            return false;
        }
        if (!VerificationUtils.matcherAccount(username)) {
            showToast(getString(R.string.reg_phone_account_error));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.validate_error_passwordempty));
            return false;
        }
        return true;
    }
    /**
     * Both flags must be true. For example, a filled phone with an empty password gives
     * setClickable(false) and alpha 0.5; once both are filled, the alpha becomes 1.
     */
    private void setButton(){
        if(isTelTrue && isPassTrue){
            btnLogin.setClickable(true);
            btnLogin.setAlpha(1f);
        }else{
            btnLogin.setClickable(false);
            btnLogin.setAlpha(0.5f);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 300 is handled, and the result code is not checked. Any non-empty "phone"
        // extra replaces the field, and setText also fires the phone watcher.
        if(requestCode == 300){
            if(data != null){
                String phone = data.getStringExtra("phone");
                if(!TextUtils.isEmpty(phone)){
                    editTextTel.setText(phone);
                    isTelTrue = true;
                }
            }
        }
    }
}
