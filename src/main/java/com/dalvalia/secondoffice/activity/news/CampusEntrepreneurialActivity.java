/*
 * Shows a code image and a copy button for a string fetched from the server. On creation it calls
 * getWeChart with the arguments "4" and 3 on an I/O thread. It loads the returned code image into
 * campusEwm and keeps the returned qqstr value in weChatNum. The copy button reads that shared
 * field. Until a response with a non-empty image URL arrives, the field stays empty and the button
 * only shows an error toast; after that, the button copies the value and tries to open an external
 * app's launcher screen.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.StudyWeChatrOrQQ;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 校园创业
 */
public class CampusEntrepreneurialActivity extends BaseActivity {
    @BindView(R.id.campus_ewm)
    ImageView campusEwm;
    /**
     * Empty until a successful response sets it, and onViewClicked treats empty as not loaded.
     */
    private String weChatNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_campus_entrepreneurial);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Each of the three callbacks below hides this indicator again, whatever the outcome.
        showLoading("");
        // The request runs on Schedulers.io and results are delivered on the main thread, so the
        // callbacks can update views and call Glide directly.
        BaseRequest.getInstance(this).getApiService(NewUrl.PUBLIC_URL)
                .getWeChart("4", 3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<StudyWeChatrOrQQ>(this) {
                    @Override
                    public void onSuccess(BaseResponse<StudyWeChatrOrQQ> response) {
                        hideLoading();
                        if (response.getData() != null) {
                            // weChatNum is stored only when the image URL is non-empty, so a
                            // response carrying a value but no URL leaves the copy button in its
                            // failure state.
                            if (response.getData().getCodeUrl() != null && !TextUtils.isEmpty (response.getData().getCodeUrl())) {
                                GlideUtils.into(CampusEntrepreneurialActivity.this, response.getData().getCodeUrl(), campusEwm);
                                weChatNum = response.getData().getQqstr();
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String code) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                    }
                });
    }

    @OnClick(R.id.copy_wechat_num)
    public void onViewClicked() {
        if (TextUtils.isEmpty(weChatNum)) {
            showToast("获取微信号失败");
        } else {
            try {
                // The intent names the LauncherUI component of package com.tencent.mm explicitly,
                // and NEW_TASK starts it as its own task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                // The copy and its toast happen before startActivity, so if the app is missing the
                // value is still on the clipboard and the user sees both toasts.
                Utils.copyContentToClipboard(weChatNum,CampusEntrepreneurialActivity.this);
                showToast("微信号已复制，微信搜索粘贴即可！");
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast("检查到您手机没有安装微信，请安装后使用该功能");
            }
        }
    }
}
