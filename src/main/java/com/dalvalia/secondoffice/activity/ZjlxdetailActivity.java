/*
 * Shows one question picked on the list screen. It reads the id, video URL and header text from
 * the extras, fetches the question title by id, and uses getVip to decide whether the analysis row
 * and the tv_click link are shown. One onClick handles four views: back; a folder row that needs
 * login and then offers a download dialog; a link to ComputerQuestionActivity; and a video-answer
 * button that opens PlayActivity with the stored URL.
 */
package com.dalvalia.secondoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.ExamVideoTitle;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZjlxdetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.tv_title_detail)
    TextView tvTitleDetail;
    @BindView(R.id.tv_click)
    TextView tv_click;
    @BindView(R.id.rl_analy)
    RelativeLayout rlAnaly;

    /**
     * Video URL from the extras. It is null when the extra is absent, and the video button handles
     * that case with a toast.
     */
    private String descVideoUrl;
    private CustomDialog customDialog;
    private LoginDialogNew loginDialog;
    private String title_text, title_tt;
    private int id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fullScreen(this);
        setContentView(R.layout.activity_zjlx_detail);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {

        loginDialog = new LoginDialogNew(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            descVideoUrl = bundle.getString("url");
            id = bundle.getInt("id");
            // The title request is asynchronous, so the detail text is filled in by its callback
            // rather than by the setText just below.
            getTitleData(id);
            title_tt = bundle.getString("toptext");
        }

        tvTitleDetail.setText(title_text);
        titleText.setText(title_tt);

        // Users for whom getVip is true see neither the analysis row nor the link. Everyone else
        // sees both.
        if (SpUtilsHelper.getVip(this)) {
            rlAnaly.setVisibility(View.GONE);
            tv_click.setVisibility(View.GONE);

        } else {
            rlAnaly.setVisibility(View.VISIBLE);
            tv_click.setVisibility(View.VISIBLE);

        }

    }

    private void getTitleData(int id) {

        BaseRequest.getInstance(this).getApiService(NewUrl.EXAM).getExamTitle(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ExamVideoTitle>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ExamVideoTitle> response) {

                        // Only a non-null title replaces the text. Any other result leaves the
                        // text as it was.
                        if (response!=null && response.getData()!=null){
                            ExamVideoTitle data = response.getData();
                            if (data.getTitle()!=null){
                                tvTitleDetail.setText(response.getData().getTitle());
                            }
                        }

                    }

                    // Code errors and failures are both ignored, so an unsuccessful fetch simply
                    // leaves the detail title unchanged.
                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }


    @OnClick({R.id.back, R.id.rl_wenjianjia, R.id.tv_click, R.id.tv_video_answer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.rl_wenjianjia:
                //文件夹
                if (SpUtilsHelper.getBoolean(this, "Loginstate")) {
                    showExam();
                } else {
                    UserUtils.showLoginDialogNew(loginDialog, ZjlxdetailActivity.this);
                }
                break;
            case R.id.tv_click:
                goToActivity(ComputerQuestionActivity.class);
                break;
            case R.id.tv_video_answer:
                // A null URL and an empty URL are both treated as not yet available and show the
                // "视频录制中..." toast.
                if (descVideoUrl != null && !descVideoUrl.isEmpty()) {
                    Bundle bundle = new Bundle();
                    // PlayActivity receives a fixed "视频解析" title along with the URL.
                    bundle.putString("title", "视频解析");
                    bundle.putString("url", descVideoUrl);
                    goToActivity(PlayActivity.class, bundle);
                } else {
                    showToast("视频录制中...");
                }

                break;

        }
    }

    public void showExam() {

        // "否" only closes the dialog. "去下载" closes it and opens ComputerQuestionActivity, leaving
        // this screen open underneath.
        customDialog = new CustomDialog(this, "下载电脑题库获取考生文件夹，是否去下载？", "否", "去下载", true);
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();

            }

            @Override
            public void onRightButton() {
                customDialog.dismiss();
                goToActivity(ComputerQuestionActivity.class);
            }
        });
        customDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed, cancelled and released on destroy so neither outlives the
        // activity.
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }

        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

}
