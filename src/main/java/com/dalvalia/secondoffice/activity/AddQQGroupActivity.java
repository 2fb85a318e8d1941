/*
 * Shows a study group card loaded from the server and lets the user join that group. initView
 * shows a loader and runs the request on the io scheduler, handling the result on the main thread.
 * A usable response is stored in studyWeChatrOrQQ, and its type then sets the labels and the
 * button's action. Type 1 starts the QQ join intent with the group key; any other type copies the
 * group number and opens the messaging app. Every request outcome hides the loader, but only a
 * success with an image URL enables joining.
 */
package com.dalvalia.secondoffice.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dalvalia.secondoffice.utils.StatusBarUtil;
import com.dalvalia.secondoffice.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddQQGroupActivity extends BaseActivity {

    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvAddGroupBtn)
    TextView tvAddGroupBtn;
    private StudyWeChatrOrQQ studyWeChatrOrQQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qqgroup);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        initView();
    }

    private void initView() {
        showLoading("");
        // subscribeOn(io) moves the network call off the main thread, and observeOn(mainThread)
        // delivers the callbacks on the thread where views may be changed.
        BaseRequest.getInstance(AddQQGroupActivity.this)
                .getApiService(NewUrl.PUBLIC_URL).getWeChart("4", -1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<StudyWeChatrOrQQ>(AddQQGroupActivity.this) {

                    @Override
                    public void onSuccess(BaseResponse<StudyWeChatrOrQQ> qqrCodeBaseResponse) {
                        hideLoading();
                        // Data is kept only when its code image URL is non-empty. Otherwise
                        // studyWeChatrOrQQ stays null and a later button click only reports the
                        // copy failure.
                        if (qqrCodeBaseResponse.getData() != null && qqrCodeBaseResponse.getData().getCodeUrl() != null && !TextUtils.isEmpty(qqrCodeBaseResponse.getData().getCodeUrl())) {
                            studyWeChatrOrQQ = qqrCodeBaseResponse.getData();
                            GlideUtils.into(AddQQGroupActivity.this, qqrCodeBaseResponse.getData().getCodeUrl(), ivIcon);
                            if (qqrCodeBaseResponse.getData().getType() == 1) {
                                tvTypeName.setText(getResources().getString(R.string.qq_study));
                                tvAddGroupBtn.setText(getResources().getString(R.string.copy_text1));
                            } else {
                                // For other types the label appends the group number from
                                // getQqstr, the same string joinWeChart later copies.
                                tvTypeName.setText(getResources().getString(R.string.we_chart_study) + studyWeChatrOrQQ.getQqstr());
                                tvAddGroupBtn.setText(getResources().getString(R.string.copy_text));
                            }

                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();

                    }
                });
    }


    @OnClick(R.id.tvAddGroupBtn)
    public void onViewClicked() {
        // studyWeChatrOrQQ is null until a good response arrives, so clicks during loading or
        // after a failed load only show the toast.
        if (studyWeChatrOrQQ != null) {
            if (studyWeChatrOrQQ.getType() == 1) {
                joinQQGroup(studyWeChatrOrQQ.getQqKey());
            } else {
                joinWeChart();
            }
        } else {
            showToast("复制失败");
        }
    }

    /****************
     *
     * 发起手Q客户端申请加群流程
     *
     * @param key 由官网生成的key
     ******************/
    public void joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // startActivity throws when no installed app handles this scheme; the catch turns that
        // into a toast instead of a crash.
        try {
            startActivity(intent);
        } catch (Exception e) {
            showToast("未安装手Q或安装的版本不支持");
        }
    }

    private void joinWeChart() {
        // TextUtils.isEmpty treats null and "" alike, so both go to the error toast.
        if (studyWeChatrOrQQ.getQqstr() != null && !TextUtils.isEmpty(studyWeChatrOrQQ.getQqstr())) {
            try {

                // The number is copied before the launch so the user can paste it into search. The
                // copy and toast still happen when the launch then fails.
                Utils.copyContentToClipboard(studyWeChatrOrQQ.getQqstr(), this);
                Toast.makeText(this, "微信群号已复制，搜索粘贴即可！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // The explicit component names the messaging app's launcher activity, and
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "获取微信号错误，请联系客服", Toast.LENGTH_SHORT).show();
        }
    }
}
