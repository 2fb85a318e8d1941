/*
 * Shows one past-exam question and lets the user open its video explanation or a linked page.
 * initView reads the stored level and VIP flag and takes type, position, title and titleType from
 * the intent extras. It then requests the question details; on success it renders the HTML title,
 * works out goType and videoUrl, and calls getLimit, which fetches the video-explanation limit and
 * hides the loading indicator. onViewClicked later reads the shared fields isVip, isLimit,
 * limitNum, position, goType and videoUrl to decide between playing, opening a browser, or showing
 * a login, download or purchase dialog, and onDestroy closes whichever dialogs exist.
 */
package com.dalvalia.secondoffice.activity.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.ComprehensiveDetails;
import com.dalvalia.secondoffice.model.VideoLimit;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.HtmlImageGetter;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * describe:综合应用详情
 */

public class ComprehensiveDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.c_title)
    HtmlTextView cTitle;
    /**
     * Level read from shared preferences; 12, 8, 5 and 6 are the only values mapped to request
     * parameters, and any other level adds no softwareType or level parameter.
     */
    private int level;
    private CustomDialog customDialog;
    /**
     * Read from the key "VideoVip" followed by the level, so level 8 reads "VideoVip8"; a VIP user
     * skips the question-number limit check.
     */
    private boolean isVip;
    private CustomDialog jumpDialog;
    /**
     * One-based question number from the extras; it is sent as num and compared against limitNum.
     */
    private int position;
    private String titleType;
    /**
     * Starts empty so goPlay reports failure until a response fills it in.
     */
    private String videoUrl = "";
    /**
     * Stays false if the limit request fails or returns no data, in which case playback is not
     * restricted.
     */
    private boolean isLimit;//是否限制视频解析
    private int limitNum;//限制视频解析的数量
    /**
     * 1 plays in PlayActivity, 2 opens a browser, and any other value, including the default 0
     * before data arrives, shows a failure toast.
     */
    private int goType;
    private LoginDialogNew loginDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_comprehensive_details);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Without extras no request is sent and the loading indicator is never shown.
     */
    private void initView() {
        level = SpUtilsHelper.getInt(this, "level");
        isVip = SpUtilsHelper.getBoolean(this, "VideoVip" + level);
        loginDialog = new LoginDialogNew(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int type = extras.getInt("type");
            position = extras.getInt("position");
            String aString = extras.getString("title");
            titleType = extras.getString("titleType");
            title.setText(aString);
            showLoading("加载中...");
            HashMap<String, String> params = new HashMap<>();
            params.put("applyType", "4");
            params.put("num", String.valueOf(position));
            params.put("type", String.valueOf(type));
            // Maps level to softwareType as 12 to 1, 8 to 2, 5 to 3 and 6 to 4.
            if (SpUtilsHelper.getInt(this, "level") == 12) {
                params.put("softwareType", "1");
            } else if (SpUtilsHelper.getInt(this, "level") == 8) {
                params.put("softwareType", "2");
            } else if (SpUtilsHelper.getInt(this, "level") == 5) {
                params.put("softwareType", "3");
            } else if (SpUtilsHelper.getInt(this, "level") == 6) {
                params.put("softwareType", "4");
            }

            BaseRequest.getInstance(this)
                    .getApiService(NewUrl.EXAM)
                    .getComprehensive(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ComprehensiveDetails>(this) {
                        @Override
                        public void onSuccess(BaseResponse<ComprehensiveDetails> baseResponse) {
                            // With null data, videoUrl stays empty and goType keeps its previous
                            // value, but getLimit still runs so loading is hidden.
                            if (baseResponse.getData() != null) {
                                HtmlImageGetter htmlImageGetter = new HtmlImageGetter(cTitle);
                                //是否开启压缩图片，以及压缩比
                                htmlImageGetter.enableCompressImage(true, 100);
                                cTitle.setHtml(baseResponse.getData().getTitle(), htmlImageGetter);
                                //跳的类型 1视频解析 2链接跳转
                                goType = baseResponse.getData().getJeepType();
                                // For level 6, goType 1 builds an .mp4 address from the url field,
                                // and any other goType uses the videoUrl field as is. In both
                                // branches one title type takes the whole value, while the others
                                // split it on '#' and pick by their suffix: 1 takes index 0, 2
                                // index 1, 3 index 2. For example, "a#b#c" with a "2" title type
                                // yields "b". If the list is too short, videoUrl stays empty.
                                if (level == 6) {
                                    //类型为1是视频解析   2是跳转
                                    if (goType == 1) {
                                        if (titleType.equals("综合应用")) {
                                            videoUrl = "http://playback.example/" + baseResponse.getData().getUrl() + ".mp4";
                                        } else {
                                            List<String> strings = Arrays.asList(baseResponse.getData().getUrl().split("#"));
                                            if (strings.size() > 0) {
                                                switch (titleType) {
                                                    case "简单应用1":
                                                    case "基本操作1":
                                                        videoUrl = "http://playback.example/" + strings.get(0) + ".mp4";
                                                        break;
                                                    case "简单应用2":
                                                    case "基本操作2":
                                                        if (strings.size() > 1) videoUrl = "http://playback.example/" + strings.get(1) + ".mp4";
                                                        break;
                                                    case "基本操作3":
                                                        if (strings.size() > 2) videoUrl = "http://playback.example/" + strings.get(2) + ".mp4";
                                                        break;
                                                }
                                            }
                                        }
                                    } else {
                                        if (titleType.equals("综合应用")) {
                                            videoUrl = baseResponse.getData().getVideoUrl();
                                        } else {
                                            List<String> strings = Arrays.asList(baseResponse.getData().getVideoUrl().split("#"));
                                            if (strings.size() > 0) {
                                                switch (titleType) {
                                                    case "简单应用1":
                                                    case "基本操作1":
                                                        videoUrl = strings.get(0);
                                                        break;
                                                    case "简单应用2":
                                                    case "基本操作2":
                                                        if (strings.size() > 1) videoUrl = strings.get(1);
                                                        break;
                                                    case "基本操作3":
                                                        if (strings.size() > 2) videoUrl = strings.get(2);
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                } else if (goType == 1) {
                                    if (level == 5) {
                                        videoUrl = "http://cdn.example/" + baseResponse.getData().getUrl() + ".mp4";
                                    } else {
                                        videoUrl = "http://playback.example/" + baseResponse.getData().getUrl() + ".mp4";
                                    }
                                } else {
                                    videoUrl = baseResponse.getData().getVideoUrl();
                                }
                            }
                            // Runs after every successful response, with or without data, and is
                            // what hides the loading indicator on this path.
                            getLimit();
                        }

                        @Override
                        public void onCodeError(String message) {
                            hideLoading();
                            showToast("网络异常");
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            hideLoading();
                            showToast("网络异常");
                        }
                    });
        }
    }

    //获取限制视频数量
    private void getLimit() {
        // Only the four known levels send a level parameter; any other level sends an empty map.
        HashMap<String, String> params = new HashMap<>();
        if (level == 12) {
            params.put("level", "12");
        } else if (level == 8) {
            params.put("level", "8");
        } else if (level == 5) {
            params.put("level", "5");
        } else if (level == 6) {
            params.put("level", "6");
        }
        BaseRequest.getInstance(this).
                getApiService(NewUrl.PUBLIC_URL).getComputerLimit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoLimit>(this) {
                    @Override
                    public void onSuccess(BaseResponse<VideoLimit> baseResponse) {
                        if (baseResponse.getData() != null) {
                            VideoLimit bean = baseResponse.getData();
                            // A nonzero videoLimit turns the limit on; limitNum is the highest
                            // question number a non-VIP user may play.
                            isLimit = bean.getVideoLimit() != 0;
                            limitNum = bean.getVideoLimitNum();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * folder and video both require the login state. For video, a non-VIP user under an active
     * limit is blocked when position exceeds limitNum: with limitNum 3, question 3 plays but
     * question 4 is blocked. Level 12 then gets the purchase dialog, and other levels get a toast.
     */
    @OnClick({R.id.back, R.id.tag, R.id.folder, R.id.video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.tag:
                goToActivity(ComputerQuestionActivity.class);
                break;
            case R.id.folder:
                if (!SpUtilsHelper.getBoolean(this, "Loginstate")) {
                    UserUtils.showLoginDialogNew(loginDialog,this);
                } else {
                    goComputer();
                }
                break;
            case R.id.video:
                if (SpUtilsHelper.getBoolean(this, "Loginstate")) {
                    if (isLimit && !isVip) {
                        if (position > limitNum) {
                            if (level == 12) {
                                showJumpDialog();
                            } else {
                                showToast("请下载电脑题库学习");
                            }
                        } else {
                            goPlay();
                        }
                    } else {
                        goPlay();
                    }
                } else {
                    UserUtils.showLoginDialogNew(loginDialog,this);
                }
                break;
        }
    }

    /**
     * Both known goType values also need a non-empty videoUrl, so a failed or partial details
     * response ends in the failure toast.
     */
    private void goPlay() {
        if (goType == 1) {
            if (!TextUtils.isEmpty(videoUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "视频解析");
                bundle.putString("url", videoUrl);
                goToActivity(PlayActivity.class, bundle);
            } else {
                showToast("获取失败");
            }
        } else if (goType == 2) {
            if (!TextUtils.isEmpty(videoUrl)) {
                UserUtils.openBrowser(this, videoUrl);
            } else {
                showToast("获取失败");
            }
        } else {
            showToast("获取失败");
        }
    }

    /**
     * 点击"电脑题库"弹出对话框
     * 是  去电脑题库页面下载
     * 否  关闭对话框
     */
    public void goComputer() {
        // A new dialog is built on every call and replaces the field, so onDestroy only reaches
        // the most recent one.
        customDialog = new CustomDialog(this, "下载电脑题库获取考生文件夹，是否去下载？", "否", "去下载", true);
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                customDialog.dismiss();
                goToActivity(ComputerQuestionActivity.class);//去下载电脑题库
            }
        });
        customDialog.show();
    }

    //跳转弹窗
    public void showJumpDialog() {
        // The left button opens CourseTotalActivity with typeCourse 2 and the right button with
        // typeCourse 1; each closes the dialog after navigating.
        jumpDialog = new CustomDialog(this, "购买全程班或刷题班方可获得此权限，去看看？", "刷题班", "全程班", true);
        jumpDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 2);
                goToActivity(CourseTotalActivity.class, bundle);
                jumpDialog.dismiss();
            }

            @Override
            public void onRightButton() {

                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 1);
                goToActivity(CourseTotalActivity.class, bundle);
                jumpDialog.dismiss();

            }
        });
        jumpDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jumpDialog != null) {
            jumpDialog.dismiss();
            jumpDialog.cancel();
            jumpDialog = null;
        }
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }
        if(loginDialog!=null){
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog=null;
        }
    }
}
