/*
 * Edits the user's profile. onCreate fills the fields from preferences and starts two requests:
 * getUserInfo loads the sex and getQiNiuToken loads the upload token. saveInfo and the avatar
 * upload both go through setUserInfo, whose onSaved callback writes the preferences only after the
 * server accepts the change. A photo picked before the token arrives is parked in pendingHeadPath.
 * It is uploaded once getQiNiuToken succeeds, or dropped with a toast if that fetch fails.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.qiniu.android.http.ResponseInfo;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.QiNiuToken;
import com.dalvalia.secondoffice.model.UserInfo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.DecodeUtils;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.MD5Utils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UploadImgQiNiu;
import com.dalvalia.secondoffice.view.SexDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人信息：shows and saves the name, description and sex (setUserInfo); a picked photo is uploaded
 * and saved as the avatar. What is saved goes to the same preferences the mine tab reads on resume.
 */
public class MyUserInfoActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private ImageView userHead;
    private EditText edName;
    private EditText edDesc;
    private TextView tvSex;
    /**
     * Created once in onCreate and dismissed in onDestroy.
     */
    private SexDialog sexDialog;
    /**
     * 1 男, 2 女, 0 not set (then not sent)
     */
    private int sex;
    /**
     * Upload token. It is null until getQiNiuToken succeeds, and uploadHead waits for it while it
     * is null.
     */
    private String token;
    /**
     * A picked photo waiting for the upload token.
     */
    private String pendingHeadPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_my_user_info);
        ((TextView) findViewById(R.id.title)).setText("个人信息");
        userHead = findViewById(R.id.user_head);
        edName = findViewById(R.id.ed_name);
        edDesc = findViewById(R.id.ed_desc);
        tvSex = findViewById(R.id.tv_sex);
        edName.setText(SpUtilsHelper.getString(this, "userName"));
        edDesc.setText(SpUtilsHelper.getString(this, "userDesc"));
        // An avatar is loaded only when a url is stored; otherwise the layout's default image
        // stays.
        if (!SpUtilsHelper.getString(this, "userImg").isEmpty()) {
            GlideUtils.intoWithCircle(this, SpUtilsHelper.getString(this, "userImg"), userHead);
        }
        findViewById(R.id.back).setOnClickListener(v -> finishThis());
        findViewById(R.id.tv_save).setOnClickListener(v -> saveInfo());
        // Opens the picker for exactly one photo; camera shots are saved in the oneGradeTakePhoto
        // folder on external storage.
        userHead.setOnClickListener(v -> startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(new File(Environment.getExternalStorageDirectory(), "oneGradeTakePhoto"))
                .maxChooseCount(1)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build(), PRC_PHOTO_PICKER));
        sexDialog = new SexDialog(this);
        // The dialog reports the chosen text and index, and the index is kept as the sex code that
        // saveInfo sends.
        sexDialog.setSexDialogInterface((text, index) -> {
            sex = index;
            tvSex.setText(text);
            sexDialog.dismiss();
        });
        tvSex.setOnClickListener(v -> sexDialog.show());
        getUserInfo();
        getQiNiuToken();
    }

    /**
     * The sex is not kept in the preferences, so it is read from the server.
     */
    private void getUserInfo() {
        BaseRequest.getInstance(this).getApiService(NewUrl.USER_URL)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> userInfo) {
                        // Fills the sex only if the user has not picked one yet, so a late
                        // response cannot overwrite the choice. For example, picking 女 (2) before
                        // the response arrives keeps 2.
                        if (sex == 0) {
                            sex = userInfo.getData().getSex();
                            // Any code other than 1 or 2 leaves the label blank.
                            tvSex.setText(sex == 1 ? "男" : sex == 2 ? "女" : "");
                        }
                    }

                    // Errors are ignored here, and the sex label simply stays as it was.
                    @Override
                    public void onCodeError(String errorMsg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                    }
                });
    }

    private void saveInfo() {
        String name = edName.getText().toString().trim();
        String desc = edDesc.getText().toString().trim();
        // The name is required; the description may be empty and is then sent as "".
        if (TextUtils.isEmpty(name)) {
            showToast("请输入昵称");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("desc", desc);
            // With sex 0 the key is left out, so only name and desc are sent.
            if (sex != 0) {
                jsonObject.put("sex", sex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The preferences are written inside the callback, so they change only if the server
        // accepted the save.
        setUserInfo(jsonObject, () -> {
            SpUtilsHelper.setString(this, "userName", name);
            SpUtilsHelper.setString(this, "userDesc", desc);
        });
    }

    /**
     * 设置用户信息；onSaved runs after the server took it.
     */
    private void setUserInfo(JSONObject jsonObject, Runnable onSaved) {
        showLoading("保存中...");
        BaseRequest.getInstance(this).getApiService(NewUrl.USER_URL)
                .setUserInfo(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    // onSaved runs before the toast and only on success, so code errors and
                    // failures leave the preferences unchanged.
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        hideLoading();
                        onSaved.run();
                        showToast(baseResponse.getInfo());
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
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a different request code is ignored.
        if (resultCode == RESULT_OK && requestCode == PRC_PHOTO_PICKER) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (photos != null && !photos.isEmpty()) {
                uploadHead(photos.get(0));
            }
        }
    }

    /**
     * 上传头像：stored as picHead/<md5 of the time>.jpg, then saved as the user's pic.
     */
    private void uploadHead(String filePath) {
        // Without a token, the path is parked and the token is fetched again. The loading dialog
        // stays up until getQiNiuToken's callbacks hide it.
        if (token == null) {
            pendingHeadPath = filePath;
            showLoading("上传中...");
            getQiNiuToken();
            return;
        }
        showLoading("上传中...");
        // The object key is the MD5 of the current time down to the millisecond, so uploads made
        // in different milliseconds get different keys.
        String photoMD5 = MD5Utils.getMd5(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date()));
        new UploadImgQiNiu().upload(filePath, String.format("picHead/%s.jpg", photoMD5), token, new UploadImgQiNiu.ALiCallBack() {
            @Override
            public void onSuccess(String uri) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("pic", uri);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The saved preference and the displayed avatar change only after the server
                // stores the new pic.
                setUserInfo(jsonObject, () -> {
                    SpUtilsHelper.setString(MyUserInfoActivity.this, "userImg", uri);
                    GlideUtils.intoWithCircle(MyUserInfoActivity.this, uri, userHead);
                });
            }

            @Override
            public void onError(ResponseInfo info) {
                // An upload error hides the dialog here, since setUserInfo is never reached.
                hideLoading();
                showToast("上传失败");
            }
        });
    }

    /**
     * 获取七牛云 token
     */
    private void getQiNiuToken() {
        BaseRequest.getInstance(this).getApiService(NewUrl.QINIU_URL).getQiNiuToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QiNiuToken>(this) {
                    @Override
                    public void onSuccess(BaseResponse<QiNiuToken> baseResponse) {
                        // The token is passed through DecodeUtils.getDecodeStr2 and kept for every
                        // later upload.
                        token = DecodeUtils.getDecodeStr2(baseResponse.getData().getToken());
                        if (pendingHeadPath != null) {
                            // The path is cleared before uploadHead runs, and the token is now
                            // set, so the retry goes straight to the upload instead of parking the
                            // path again.
                            String path = pendingHeadPath;
                            pendingHeadPath = null;
                            hideLoading();
                            uploadHead(path);
                        }
                    }

                    @Override
                    public void onCodeError(String code) {
                        // Only an upload that was waiting reports a failure; the fetch started in
                        // onCreate fails without a toast.
                        if (pendingHeadPath != null) {
                            pendingHeadPath = null;
                            hideLoading();
                            showToast("上传失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        if (pendingHeadPath != null) {
                            pendingHeadPath = null;
                            hideLoading();
                            showToast("上传失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so its window does not remain if it is still showing when the
        // activity is destroyed.
        if (sexDialog != null) {
            sexDialog.dismiss();
            sexDialog = null;
        }
    }
}
