/*
 * Screen for resetting a password: it reuses the registration layout, relabels the confirm button
 * and title, and collects a phone number, new password, favourite sport and verification code.
 * Typing exactly 11 characters in the phone field selects tvCode and shows ivReg; tapping either
 * fetches an image from the GET_CODE service, which is decoded on a background thread and shown in
 * ivReg. Confirm runs checkData, which copies the inputs into the string fields, then
 * findUserPassword sends them with the password MD5-hashed. On success a RegisteredSuccess event
 * carrying the phone is posted and the screen closes.
 */
package com.dalvalia.secondoffice.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.RegisteredSuccess;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.MD5Utils;
import com.dalvalia.secondoffice.utils.VerificationUtils;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 找回密码
 */

public class FindPasswordActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.editText_reg_tel)
    EditText editTextRegTel;
    @BindView(R.id.image_reg_tel_del)
    ImageView imageRegTelDel;
    @BindView(R.id.editText_reg_password)
    EditText editTextRegPassword;
    @BindView(R.id.image_reg_pass_show)
    ImageView imageRegPassShow;
    @BindView(R.id.image_reg_pass_del)
    ImageView imageRegPassDel;
    @BindView(R.id.et_reg)
    EditText etReg;
    @BindView(R.id.iv_reg)
    ImageView ivReg;
    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;
    @BindView(R.id.button_reg_confirm)
    TextView buttonRegConfirm;
    @BindView(R.id.tvCode)
    TextView tvCode;

    /**
     * Copied from the inputs by checkData (and phone also by getCode); findUserPassword reads
     * them, so it must only run after checkData has returned true.
     */
    private String phone;
    private String password;
    private String code;
    /**
     * True while the password is shown as plain text; starts false to match the masked input and
     * is flipped on each tap of image_reg_pass_show.
     */
    private boolean isShow = false;
    private String uid;
    private String habit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        // Uses the registration layout; initView then changes the button text and title for this
        // screen.
        setContentView(R.layout.activity_reg);
        // Binding must come after setContentView so the views exist, and before initView, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        buttonRegConfirm.setText(getResources().getString(R.string.find_password));
        titleText.setText("找回密码");
        editTextRegTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked here, not the format: 11 characters selects tvCode,
                // which enables code requests in onClick and getCode, while 10 or 12 deselects it,
                // hides ivReg and hands ivReg to GlideUtils.into.
                if (editTextRegTel.getText().toString().length() == 11) {
                    tvCode.setSelected(true);
                    ivReg.setVisibility(View.VISIBLE);
                } else {
                    tvCode.setSelected(false);
                    ivReg.setVisibility(View.GONE);
                    GlideUtils.into(FindPasswordActivity.this, "", ivReg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editTextRegPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = editTextRegPassword.getText().toString();
                // Both icons appear once the field holds at least one character and hide when it
                // is emptied, including after image_reg_pass_del clears it.
                if (!TextUtils.isEmpty(password) && password.length() > 0) {
                    imageRegPassDel.setVisibility(View.VISIBLE);
                    imageRegPassShow.setVisibility(View.VISIBLE);
                } else {
                    imageRegPassDel.setVisibility(View.GONE);
                    imageRegPassShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Checks phone, phone format, password, habit and code in that order, stopping at the first
     * failure with a toast. Fields are assigned as it goes, so for example an empty habit returns
     * false after phone and password have already been stored.
     */
    public boolean checkData() {
        phone = editTextRegTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        }
        // Format rules live in VerificationUtils.matcherPhoneNum; a non-empty number that fails it
        // stops here before the password is read.
        if (!VerificationUtils.matcherPhoneNum(editTextRegTel.getText().toString())) {
            showToast("请输入正确的手机号码");
            return false;
        }
        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        }
        habit = mEtHabit.getText().toString();
        if (TextUtils.isEmpty(habit)) {
            showToast("请输入最爱的运动");
            return false;
        }
        code = etReg.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Sends the values gathered by checkData as a JSON body to the USER service's getPwd endpoint
     * and shows a loading dialog that every callback hides.
     */
    public void findUserPassword() {
        showLoading("找回中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("habit", habit);
            // Only the MD5 hash of the new password goes into the request body.
            jsonObject.put("password", MD5Utils.getMd5(password));
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The call runs on the IO scheduler and its callbacks on the main thread, so they can
        // update views and show toasts.
        BaseRequest.getInstance(this).getApiService(NewUrl.USER)
                .getPwd(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();
                        showToast(response.getInfo());
                        // The event is posted on the default EventBus before the activity
                        // finishes, carrying the phone so a receiver can use the number just
                        // reset.
                        EventBus.getDefault().post(new RegisteredSuccess(true, phone));
                        finishThis();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast(msg);

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                        e.printStackTrace();

                    }

                });
    }

    /**
     * Single handler for all six clickable ids; the generated binding routes each listener here.
     */
    @OnClick({R.id.back, R.id.button_reg_confirm, R.id.image_reg_pass_show, R.id.image_reg_pass_del, R.id.iv_reg, R.id.tvCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.button_reg_confirm:
                // The network request is only sent when every field passes checkData.
                if (checkData()) {
                    findUserPassword();
                }
                break;
            case R.id.image_reg_pass_del:
                editTextRegPassword.setText("");
                break;
            case R.id.image_reg_pass_show:
                // Changing the input type switches between masked and visible text, and the eye
                // icon is swapped to match.
                isShow = !isShow;
                if (isShow) {
                    editTextRegPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.dl_icon_xsl);
                } else {
                    editTextRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imageRegPassShow.setImageResource(R.mipmap.dl_icon_xs);
                }
                // Redraws the field and puts the cursor after the last character once the input
                // type has changed.
                editTextRegPassword.postInvalidate();
                Editable etext = editTextRegPassword.getText();
                Selection.setSelection(etext, editTextRegPassword.getText().length());
                break;
            case R.id.iv_reg:
                getCode();
                break;
            case R.id.tvCode:
                // tvCode is selected only while the phone field holds exactly 11 characters, so
                // taps before that do nothing.
                if (tvCode.isSelected()) {
                    getCode();
                }
                break;
        }
    }

    /**
     * Trims the phone number and, if tvCode is selected, posts it to the GET_CODE service; the raw
     * response body is read as image bytes and turned into a bitmap for ivReg.
     */
    private void getCode() {
        showLoading("获取验证码中.....");
        phone = editTextRegTel.getText().toString().trim();
        if (tvCode.isSelected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaseRequest.getInstance(this).getApiService(NewUrl.GET_CODE)
                    .getCode1(BaseRequest.toJson(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideLoading();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            hideLoading();
                            // onNext runs on the main thread, so reading the body stream is moved
                            // to a new thread to keep network reads off it.
                            final InputStream inputStream = responseBody.byteStream();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Null data means nothing was read, and the image is left
                                        // unchanged.
                                        byte[] data = RegActivity.readStream(inputStream);
                                        if (data != null) {
                                            // decodeByteArray returns null for bytes it cannot
                                            // decode; setImageBitmap(null) then clears ivReg.
                                            final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                            // The Thread object is only used as a Runnable here;
                                            // its run method executes on the UI thread and is
                                            // never started as a thread.
                                            runOnUiThread(new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ivReg.setImageBitmap(bitmap);
                                                }
                                            }));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    });
        }
    }
}
