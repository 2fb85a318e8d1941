/*
 * Runs the sign-up screen. It takes a phone number, password, favourite sport and captcha text,
 * checks them, and sends them to the server. A phone number passed in the intent extra "tel" fills
 * the form at start. The captcha control tvCode uses its selected state as an enabled flag: it is
 * set only while the phone field holds a number, and it gates captcha image requests. getCode
 * fetches the image through RxJava and decodes it on a worker thread. checkData stores the field
 * values that registerUser sends. On success an EventBus RegisteredSuccess event is posted and the
 * screen closes.
 */
package com.dalvalia.secondoffice.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegActivity extends BaseActivity {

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
    /**
     * Reassigned by initView, getCode and checkData; registerUser sends whatever checkData stored
     * last.
     */
    private String phone;
    private String password;
    private String code;
    /**
     * Whether the password is currently shown in plain text; flipped on each tap of
     * imageRegPassShow.
     */
    private boolean isShow = false;
    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;
    @BindView(R.id.tvCode)
    TextView tvCode;
    private String habit;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_reg);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    //初始化布局
    public void initView() {
        //带入传过来的手机号
        phone = getIntent().getStringExtra("tel");
        // The watchers are added further down, so this setText does not run them; a prefilled
        // number of any length enables tvCode and shows the captcha view.
        if (!TextUtils.isEmpty(phone)) {
            editTextRegTel.setText(phone);
            tvCode.setSelected(true);
            ivReg.setVisibility(View.VISIBLE);
        }
        //头部
        titleText.setText("注册");

        //输入11位手机号的时候才显示图形验证码
        editTextRegTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneCode = editTextRegTel.getText().toString();
                // Only an exact length of 11 enables the captcha: the 10th character leaves it
                // hidden, the 11th shows it, a 12th hides it again.
                if (TextUtils.isEmpty(phoneCode) || phoneCode.length() != 11) {
                    ivReg.setVisibility(View.GONE);
                    tvCode.setSelected(false);
                    GlideUtils.into(RegActivity.this, "", ivReg);
                } else {
                    tvCode.setSelected(true);
                    ivReg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听密码框的输入，有输入才显示眼睛和叉叉
        editTextRegPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = editTextRegPassword.getText().toString();
                if (TextUtils.isEmpty(pwd) || pwd.length() <= 0) {
                    imageRegPassDel.setVisibility(View.GONE);
                    imageRegPassShow.setVisibility(View.GONE);
                } else {
                    imageRegPassDel.setVisibility(View.VISIBLE);
                    imageRegPassShow.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //点击事件绑定
    @OnClick({R.id.back, R.id.button_reg_confirm, R.id.image_reg_pass_del, R.id.image_reg_pass_show, R.id.iv_reg, R.id.tvCode})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                // Back opens LoginActivity and then closes this screen.
                goToActivity(LoginActivity.class);
                finishThis();
                break;
            case R.id.button_reg_confirm:
                //注册
                if (checkData()) {
                    registerUser();
                }
                break;
            case R.id.image_reg_pass_del:
                //密码清除
                editTextRegPassword.setText("");
                break;
            case R.id.image_reg_pass_show:
                //密码显示与隐藏
                isShow = !isShow;
                if (isShow) {
                    // The visible mode sets only the variation flag with no TYPE_CLASS_TEXT, while
                    // the hidden branch combines both.
                    editTextRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.dl_icon_xsl);
                } else {
                    editTextRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imageRegPassShow.setImageResource(R.mipmap.dl_icon_xs);
                }
                editTextRegPassword.postInvalidate();
                // Puts the cursor back at the end of the text after the input type changes.
                editTextRegPassword.setSelection(editTextRegPassword.getText().length());
                break;
            case R.id.iv_reg:
                //点击图形验证码
                getCode();
                break;
            case R.id.tvCode:
                //如果是可用状态
                if (tvCode.isSelected()) {
                    getCode();
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * Requests a captcha image for the trimmed phone number and shows it in ivReg. The loading
     * indicator is shown before the tvCode check, and the server is called only while tvCode is
     * selected.
     */
    private void getCode() {
        showLoading("获取验证码中.....");
        phone = editTextRegTel.getText().toString().trim();
        if (tvCode.isSelected()) {
            JSONObject params = new JSONObject();
            try {
                params.put("phone", phone);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaseRequest.getInstance(RegActivity.this).getApiService(NewUrl.GET_CODE)
                    .getCode(BaseRequest.toJson(params.toString()))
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
                        public void onNext(final ResponseBody responseBody) {
                            hideLoading();
                            // onNext runs on the main thread because of observeOn, so the body is
                            // read on a new thread.
                            final InputStream inputStream = responseBody.byteStream();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        byte[] data = readStream(inputStream);
                                        if (data != null) {
                                            // 转换成图片
                                            final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                            // 刷新到UI界面上
                                            runOnUiThread(new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ivReg.setImageBitmap(bitmap);
                                                }
                                            }));
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Closes the response body whether reading succeeds or
                                        // throws.
                                        responseBody.close();
                                    }
                                }
                            }).start();
                        }
                    });
        }
    }

    /**
     * 流方式转化成byte[]
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        // Copies the stream in 1024-byte chunks until read returns -1, e.g. 2500 bytes arrive as
        // 1024, 1024 and 452. It closes the input stream and returns all bytes; an empty stream
        // gives an empty array, not null.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // 创建一个缓冲区
        byte[] buffer = new byte[1024];
        // 每次读取的长度，如果为-1，代表全部读取完毕
        int len = 0;
        // 从输入流读取数据到buffer
        while ((len = inputStream.read(buffer)) != -1) {
            // 把buffer中的数据写入输出流，中间参数代表从哪个位置开始，len代表写入的长度
            byteArrayOutputStream.write(buffer, 0, len);
        }
        // 关闭输出流和输入流
        byteArrayOutputStream.close();
        inputStream.close();
        // 返回字节数组
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * 检查数据是否符合规范
     */
    public boolean checkData() {
        //手机号
        phone = editTextRegTel.getText().toString();
        // Checks run in field order, and the first failure shows one toast and returns false.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        } else if (!VerificationUtils.matcherPhoneNum(editTextRegTel.getText().toString())) {
            showToast("请输入正确的手机号码");
            return false;
        }
        //密码
        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        } else if (password.length() < 6 || password.length() > 20) {
            showToast("密码长度应为6~20位");
            return false;
        }
        //习惯
        habit = mEtHabit.getText().toString();
        if (TextUtils.isEmpty(habit)) {
            showToast("请输入最爱的运动");
            return false;
        }
        //验证码
        code = etReg.getText().toString();
        // Only emptiness is checked here; the server judges whether the captcha text is correct.
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * 注册
     */
    public void registerUser() {
        // Sends the values stored by checkData as JSON, with the password replaced by its MD5
        // digest.
        showLoading("注册中...");
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("habit", habit);
            params.put("password", MD5Utils.getMd5(password));
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(RegActivity.this).getApiService(NewUrl.USER)
                .getRegister(BaseRequest.toJson(params.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(RegActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        hideLoading();
                        showToast(result.getInfo());
                        // The event carries the registered phone number to EventBus subscribers
                        // before this screen finishes.
                        EventBus.getDefault().post(new RegisteredSuccess(true, phone));
                        finishThis();
                    }

                    @Override
                    public void onCodeError(String info) {
                        hideLoading();
                        showToast(info);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                        e.printStackTrace();
                    }
                });
    }
}
