/*
 * Lets the user write a text post, attach up to nine photos and publish it to the server. On
 * create it fetches an upload token in the background and makes this activity the delegate of the
 * photo grid. Tapping the add cell checks storage permission before opening a picker, and the
 * picker's results come back through onActivityResult. Publishing runs a chain of callbacks: the
 * selected images are compressed, each compressed file is uploaded with the token, and once every
 * upload has returned a URL, the URLs and the text are posted as JSON. On success it broadcasts a
 * refresh event and closes the screen.
 */
package com.dalvalia.secondoffice.activity.news;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.qiniu.android.http.ResponseInfo;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.api.OnLubanFinishListener;
import com.dalvalia.secondoffice.api.OnUploadFinishListener;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.QiNiuToken;
import com.dalvalia.secondoffice.model.RefreshDynamic;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.DecodeUtils;
import com.dalvalia.secondoffice.utils.MD5Utils;
import com.dalvalia.secondoffice.utils.SoftHideKeyBoardUtil;
import com.dalvalia.secondoffice.utils.UploadImgQiNiu;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.PermissionDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *   动态发表
 */
public class InDynamicActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.title)
    TextView title;
    /**
     * 发表
     */
    @BindView(R.id.published)
    LinearLayout published;
    /**
     * 动态内容
     */
    @BindView(R.id.edit_dynamic)
    EditText editDynamic;
    /**
     * 相册
     */
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout addPhotos;
    /**
     * Request code for both the photo picker and the permission request; the preview screen uses
     * the literal 2 instead.
     */
    private static final int PRC_PHOTO_PICKER = 1;

    private PermissionDialog permissionDialog;
    private CustomDialog customDialog;
    /**
     * Stays empty until getQiNiuToken succeeds; postPhoto reads whatever value it holds at upload
     * time.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_in_dynamic);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        // The token request is started before the grid is set up, and its result arrives later on
        // the main thread.
        getQiNiuToken();
        initView();
    }

    private void initView() {
        title.setText("");
        published.setVisibility(View.VISIBLE);
        addPhotos.setDelegate(this);
        // openPhoto takes the picker's limit from this cap minus the photos already in the grid.
        addPhotos.setMaxItemCount(9);
    }

    @OnClick({R.id.back, R.id.published})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.published:
                // The loading indicator is shown before any check, so every path that stops early
                // must hide it again.
                showLoading("加载中...");
                String comment = editDynamic.getText().toString();
                // When photos are attached, the text checks below are skipped and the text may be
                // empty.
                if (addPhotos.getData().size() > 0) {
                    compressImage(addPhotos.getData(), new OnLubanFinishListener() {
                        @Override
                        public void finish(List<File> files) {
                            postPhoto(files, new OnUploadFinishListener() {
                                @Override
                                public void uploadFinish(List<String> data) {
                                    // The URLs arrive in the order the uploads finished, which
                                    // need not match the order of the grid.
                                    JSONArray picInfo = new JSONArray();
                                    for (int i = 0; i < data.size(); i++) {
                                        picInfo.put(data.get(i));
                                    }
                                    publishedDynamic(comment, picInfo);
                                }
                            });
                        }
                    });
                } else {
                    if (TextUtils.isEmpty(comment)) {
                        hideLoading();
                        showToast("请填写完成再发表");
                    } else {
                        // Example: a six-character text is rejected and a seven-character one is
                        // published; length counts UTF-16 units.
                        if (comment.length() < 7) {
                            hideLoading();
                            showToast("请至少填写至少7个字");
                        } else {
                            publishedDynamic(comment, null);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The add cell opens the picker, which is guarded by the permission check.
        openPhoto();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        addPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews all current photos, starting at the tapped one; the result comes back under
        // request code 2.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(addPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), 2);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    /**
     * EasyPermissions reruns this method once the request with code PRC_PHOTO_PICKER is granted.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void openPhoto() {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved in a folder at the root of external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "oneGradeTakePhoto");
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(addPhotos.getMaxItemCount() - addPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), PRC_PHOTO_PICKER);
        } else {
            // Without permission, a dialog explains the need first; only its right button starts
            // the system request, and the left button does nothing.
            customDialog = new CustomDialog(this, "感谢您下载计算机二级等考宝典，为了给您提供更好的体验，建议您自行开起访问手机上的照片及文件权限，开起后便于为您提供选择图片功能!",
                    "知道了", true, true, "等考宝典申请获取权限");
            customDialog.show();
            customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                @Override
                public void onRightButton() {
                    EasyPermissions.requestPermissions(InDynamicActivity.this, getResources().getString(R.string.select_photo_permission),
                            PRC_PHOTO_PICKER, perms);
                }

                @Override
                public void onLeftButton() {

                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PRC_PHOTO_PICKER) {
            // Picked photos are added after the existing ones, and only when the picker returned
            // RESULT_OK.
            addPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == 2) {
            // The preview's selection replaces the grid's contents.
            addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * 压缩图片
     *
     * @param list
     */
    private void compressImage(List<String> list, OnLubanFinishListener finishListener) {
        // One list is shared by all the compression callbacks, and its size is what signals that
        // the batch is complete.
        List<File> listFile = new ArrayList<>();
        listFile.clear();
        for (int i = 0; i < list.size(); i++) {
            // Each path gets its own Luban job, so the jobs may finish in any order, and listFile
            // follows the order in which they finish.
            Luban.with(this)
                    .load(list.get(i))
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            listFile.add(file);
                            // Example: with 3 paths, finish runs only after the third onSuccess.
                            if (list.size() == listFile.size()) {
                                finishListener.finish(listFile);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any single failure hides the loading indicator and shows a toast,
                            // and the batch then never reaches the size that calls finish.
                            hideLoading();
                            showToast("上传失败");
                        }
                    }).launch();
        }
    }

    /**
     * 上传七牛云
     */
    private void postPhoto(List<File> picList, OnUploadFinishListener onUploadFinishListener) {
        UploadImgQiNiu uploadImgQiNiu = new UploadImgQiNiu();
        final List<String> listImage = new ArrayList<>();
        listImage.clear();
        for (int i = 0; i < picList.size(); i++) {
            String pathname = "picDynamic";
            //上传的图片名称
            String photoMD5 = MD5Utils.getMd5(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date()) + i);
            // Produces a storage key of the form picDynamic/<md5>.jpg.
            String photoName = String.format("%s/%s.jpg", pathname, photoMD5);
            String filePath = picList.get(i).getAbsolutePath();
            uploadImgQiNiu.upload(filePath, photoName, token, new UploadImgQiNiu.ALiCallBack() {
                @Override
                public void onSuccess(String uri) {
                    Log.e("url", uri);
                    listImage.add(uri);
                    // Same counting pattern as compressImage: the listener fires only when every
                    // file has returned a URL.
                    if (picList.size() == listImage.size()) {
                        onUploadFinishListener.uploadFinish(listImage);
                    }
                }

                @Override
                public void onError(ResponseInfo info) {
                    hideLoading();
                    showToast("上传失败");
                }
            });
        }
    }

    /**
     * 获取七牛云 token
     */
    public void getQiNiuToken() {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // token is assigned there.
        BaseRequest.getInstance(this).getApiService(NewUrl.QINIU_URL).getQiNiuToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QiNiuToken>(this) {
                    @Override
                    public void onSuccess(BaseResponse<QiNiuToken> baseResponse) {
                        // The token is stored after decoding; code errors and failures are
                        // ignored, which leaves token empty.
                        token = DecodeUtils.getDecodeStr2(baseResponse.getData().getToken());
                    }

                    @Override
                    public void onCodeError(String code) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    /**
     * 发表动态
     */
    private void publishedDynamic(String comment, JSONArray picInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // For text-only posts picInfo is null, and org.json's put with a null value removes
            // the key, so imgUrl is left out of the body.
            jsonObject.put("imgUrl", picInfo);
            jsonObject.put("applyType", 2);
            jsonObject.put("content", comment);
            jsonObject.put("stateType", 1);
            jsonObject.put("type",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is converted by BaseRequest.toJson before it is sent to the publish
        // endpoint.
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL).publishedDynamic(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // The refresh event is posted before the screen closes, so any subscriber
                        // can reload its list.
                        EventBus.getDefault().post(new RefreshDynamic(true));
                        hideLoading();
                        showToast(baseResponse.getInfo());
                        finishThis();
                    }

                    @Override
                    public void onCodeError(String code) {
                        hideLoading();
                        showToast(code);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed and dropped so they do not outlive the destroyed activity.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog.cancel();
            permissionDialog = null;
        }
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
    }
}
