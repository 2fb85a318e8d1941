/*
 * Plays a live stream whose URL, id, free flag and room number arrive in the launching intent's
 * extras, shows the host's picture, name and digest, and keeps an online count updated. initView
 * sets the shared GSY player options before setup, starts playback and fires two requests:
 * postLiveMsg, which closes the screen when the reported status is anything but 5, and
 * getLivingNum, which with the handler forms a 5-second poll. The free flag picks the host and
 * endpoint of the status request and the sign of the count request. EventBus events pause or
 * restart playback on network changes and recheck the status when a live-end event arrives.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.LiveEnd;
import com.dalvalia.secondoffice.model.FreeLiveBeans;
import com.dalvalia.secondoffice.model.LiveCourse;
import com.dalvalia.secondoffice.network.NetworkMsg;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SoftHideKeyBoardUtil;
import com.dalvalia.secondoffice.view.LiveVideo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LivingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.live_video)
    LiveVideo liveVideo;
    @BindView(R.id.live_teacher_head)
    CircleImageView liveTeacherHead;
    @BindView(R.id.live_teacher_name)
    TextView liveTeacherName;
    @BindView(R.id.live_teacher_desc)
    TextView liveTeacherDesc;
    @BindView(R.id.live_num)
    TextView liveNum;
    @BindView(R.id.live_recycle)
    RecyclerView liveRecycle;
    @BindView(R.id.live_chat_ed)
    EditText liveChatEd;
    /**
     * Created only in initView when extras exist; both fullscreen handlers and onBack read its
     * screen type to decide whether the screen is in landscape.
     */
    private OrientationUtils orientationUtils;
    /**
     * id and isFree are set once from the extras and read again by every poll and every live-end
     * recheck.
     */
    private String id;
    private boolean isFree;
    private long roomNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, since binding looks up every
        // @BindView id in it, and initView must come after binding because it uses liveVideo and
        // the text views.
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_living);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        initView();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // The binding wires only the back view to this method; the id check makes a click from any
        // other view do nothing.
        if (view.getId() == R.id.back) {
            onBack();
        }
    }

    //播放视频
    private void initView() {
        title.setText("直播中");
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is requested, nothing plays and orientationUtils stays null.
        if (extras != null) {
            String playUrl = extras.getString("playUrl");
            id = extras.getString("id");
            isFree = extras.getBoolean("isFree");
            roomNum = extras.getLong("roomNum");
            // The status check shows a loading dialog while the count request starts its polling
            // chain; both run alongside the player setup below rather than before it.
            postLiveMsg(id, isFree, true);
            // The sign is the only difference between the free and paid count requests: "4" when
            // free, "3" otherwise; the handler repeats this same choice on each poll.
            if (isFree) {
                getLivingNum(id, "4");
            } else {
                getLivingNum(id, "3");
            }
            // These options go to the shared GSYVideoManager instance, so they must be set before
            // setUp and startPlayLogic create the ijk player that reads them; each entry is an ijk
            // option category, a name and a value.
            List<VideoOptionModel> list = new ArrayList<>();
            com.shuyu.gsyvideoplayer.model.VideoOptionModel videoOptionModel =
                    new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8);
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_flags", "prefer_tcp");
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "allowed_media_types", "video");
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 20000);
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "buffer_size", 1316);
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "infbuf", 1);
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 1);
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240);
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
            list.add(videoOptionModel);
            videoOptionModel = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
            list.add(videoOptionModel);
            GSYVideoManager.instance().setOptionModelList(list);

            liveVideo.getCurrentPlayer().setEnlargeImageRes(R.drawable.full_screen);
            liveVideo.getCurrentPlayer().setShrinkImageRes(R.drawable.cancel_full_screen);
            // The second argument asks GSY to cache while playing; the empty title is hidden
            // anyway on the next line.
            liveVideo.setUp(playUrl, true, "");
            //隐藏title
            liveVideo.getTitleTextView().setVisibility(View.GONE);
            liveVideo.setNeedShowWifiTip(true);
            // Tracks the orientation for this player; its screen type is what the handlers below
            // and onBack compare against landscape.
            orientationUtils = new OrientationUtils(this, liveVideo);
            //设置全屏按键功能
            liveVideo.getFullscreenButton().setOnClickListener(v -> {
                liveVideo.startWindowFullscreen(LivingActivity.this, true, true);
                if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    liveVideo.getBackButton().setVisibility(View.VISIBLE);
                } else {
                    liveVideo.getBackButton().setVisibility(View.GONE);
                }
            });
            // The player's back button runs the same steps as the fullscreen button, so both
            // buttons behave alike.
            liveVideo.getBackButton().setOnClickListener(v -> {
                liveVideo.startWindowFullscreen(LivingActivity.this, true, true);
                if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    liveVideo.getBackButton().setVisibility(View.VISIBLE);
                } else {
                    liveVideo.getBackButton().setVisibility(View.GONE);
                }
            });
            liveVideo.setAutoFullWithSize(true);
            liveVideo.setShowFullAnimation(false);
            liveVideo.setHideKey(true);
            liveVideo.setThumbPlay(false);
            // Playback starts last so every option and setting above is in place when the player
            // is created.
            liveVideo.startPlayLogic();
        }
    }

    /**
     * 获取直播信息：直播已结束则暂停并退出，否则显示讲师信息
     */
    private void postLiveMsg(String id, boolean isFree, boolean isClickPost) {
        // isClickPost is true only on the first call from initView; the live-end event passes
        // false so its recheck shows no dialog, and every callback hides the dialog only when one
        // was shown.
        if (isClickPost) {
            showLoading("加载中...");
        }
        // Paid lives go to the public host and report isLive, free lives go to the free host and
        // report liveStatus; both branches treat the value 5 as still live.
        if (!isFree) {
            BaseRequest.getInstance(this).getApiService(NewUrl.PUBLIC_URL)
                    .getLiveInfo(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<LiveCourse.CourseBean.LiveListBean>(this) {
                        @Override
                        public void onSuccess(BaseResponse<LiveCourse.CourseBean.LiveListBean> liveListBeanBaseResponse) {
                            if (isClickPost) {
                                hideLoading();
                            }
                            // Null data leaves the screen as it is once the dialog is hidden.
                            if (liveListBeanBaseResponse.getData() != null) {
                                // Any status other than 5 counts as ended: playback is paused, a
                                // toast is shown and onBackPressed leaves the screen, so a reply
                                // of 5 fills the header and a reply of, say, 3 closes the screen.
                                if (liveListBeanBaseResponse.getData().getIsLive() != 5) {
                                    //停止播放
                                    liveVideo.onVideoPause();
                                    showToast("直播结束！");
                                    onBackPressed();
                                } else if (liveListBeanBaseResponse.getData().getIsLive() == 5) {
                                    GlideUtils.into(LivingActivity.this, liveListBeanBaseResponse.getData().getPic(), liveTeacherHead);
                                    liveTeacherName.setText(liveListBeanBaseResponse.getData().getName());
                                    liveTeacherDesc.setText(liveListBeanBaseResponse.getData().getDigest());
                                }
                            }
                        }

                        @Override
                        public void onCodeError(String msg) {
                            if (isClickPost) {
                                hideLoading();
                            }
                            // Server and network errors only show a toast; playback continues and
                            // the screen stays open.
                            showToast(msg);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            if (isClickPost) {
                                hideLoading();
                            }
                            showToast(errorMsg);
                        }
                    });
        } else {
            BaseRequest.getInstance(LivingActivity.this).getApiService(NewUrl.FREE_URL)
                    .getFreeLiveInfo(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<FreeLiveBeans>(this) {
                        @Override
                        public void onSuccess(BaseResponse<FreeLiveBeans> freeLiveBeansBaseResponse) {
                            if (isClickPost) {
                                hideLoading();
                            }
                            if (freeLiveBeansBaseResponse.getData() != null) {
                                // Same rule as the paid branch, read from liveStatus instead of
                                // isLive.
                                if (freeLiveBeansBaseResponse.getData().getLiveStatus() != 5) {
                                    //停止播放
                                    liveVideo.onVideoPause();
                                    showToast("直播结束！");
                                    onBackPressed();
                                } else if (freeLiveBeansBaseResponse.getData().getLiveStatus() == 5) {
                                    GlideUtils.into(LivingActivity.this, freeLiveBeansBaseResponse.getData().getPic(), liveTeacherHead);
                                    liveTeacherName.setText(freeLiveBeansBaseResponse.getData().getName());
                                    liveTeacherDesc.setText(freeLiveBeansBaseResponse.getData().getDigest());
                                }
                            }
                        }

                        @Override
                        public void onCodeError(String msg) {
                            if (isClickPost) {
                                hideLoading();
                            }
                            showToast(msg);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            if (isClickPost) {
                                hideLoading();
                            }
                            showToast(errorMsg);
                        }
                    });
        }
    }

    /**
     * 获取直播间人数
     */
    private void getLivingNum(String id, String sign) {
        // Each successful non-empty reply schedules exactly one follow-up request, so there is a
        // single polling chain. An error, an empty reply or one arriving after onDestroy ends it.
        BaseRequest.getInstance(LivingActivity.this).getApiService(NewUrl.PUBLIC_URL)
                .getLivingNum(id, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        // The count is shown as the raw data string followed by 人在线, so data "12"
                        // reads "12人在线".
                        if (!stringBaseResponse.getData().isEmpty() && !isDestroyed()) {
                            liveNum.setText(stringBaseResponse.getData() + "人在线");
                            // The empty message serves only as a timer: after 5000 ms the handler
                            // callback issues the next request.
                            handler.sendMessageDelayed(new Message(), 5000);
                        }
                    }

                    // Both error callbacks are empty, so a failure leaves the last count on screen
                    // and queues no further poll.
                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    /**
     * Created with the activity on the main thread, so it runs on the main looper. Any message,
     * whatever its content, repeats the count request with the current id and isFree; returning
     * false lets the Handler's own handleMessage run too, which does nothing here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFree) {
                getLivingNum(id, "4");
            } else {
                getLivingNum(id, "3");
            }
            return false;
        }
    });

    //监听网络
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkMsg networkMsg) {
        // Every network event shows its message; losing the network pauses the stream and
        // regaining it calls startPlayLogic to start playback again.
        showToast(networkMsg.getMessage());
        if (!networkMsg.isHaveNetwork()) {
            liveVideo.onVideoPause();
        } else {
            liveVideo.startPlayLogic();
        }
    }

    //监听直播结束
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveEnd liveEnd) {
        // Only an event with a true state triggers the recheck, which shows no dialog and closes
        // the screen if the status is no longer 5.
        if (liveEnd.isLiveState()) {
            postLiveMsg(id, isFree, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check skips the player call when the field is not bound.
        if (liveVideo != null) {
            liveVideo.onVideoPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (liveVideo != null) {
            liveVideo.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing all GSY videos stops the shared player, and removing every queued message
        // stops the next scheduled poll.
        GSYVideoManager.releaseAllVideos();
        handler.removeCallbacksAndMessages(null);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        Log.e("xh", "xh");

    }

    private void onBack() {
        // In landscape the back action only clicks the fullscreen button, which reruns its
        // listener instead of leaving; in any other orientation the video callbacks are cleared
        // before the screen finishes.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            liveVideo.getFullscreenButton().performClick();
            return;
        } else {
            liveVideo.setVideoAllCallBack(null);
            finishThis();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super is not called, so the activity's own back handling is skipped and
        // onBack alone decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the avatar, name and content views of one chat row, bound from the row's view by
     * ButterKnife through the generated ChatViewHolder binding.
     */
    static class ChatViewHolder extends ComViewHolder {
        @BindView(R.id.item_head)
        CircleImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;

        ChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
