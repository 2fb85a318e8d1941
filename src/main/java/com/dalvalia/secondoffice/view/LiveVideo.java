/*
 * Video player view that reuses the base player with its own layout and no seek-progress popup. It
 * reports the end of a live stream to EventBus subscribers by posting LiveEnd(true), both on any
 * player error and when the player starts buffering.
 */
package com.dalvalia.secondoffice.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.mode.LiveEnd;

import org.greenrobot.eventbus.EventBus;

public class LiveVideo extends StandardGSYVideoPlayer {
    public LiveVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveVideo(Context context) {
        super(context);
    }

    public LiveVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    /**
     * Empty override: nothing is drawn when the base player asks for the seek progress dialog.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {

    }

    /**
     * Does not call the base handler, so an error is reported only as a LiveEnd(true) event.
     */
    @Override
    public void onError(int what, int extra) {
        EventBus.getDefault().post(new LiveEnd(true));
    }

    @Override
    public void onInfo(int what, int extra) {
        // Buffering started: treat the live stream as ended.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START){
            EventBus.getDefault().post(new LiveEnd(true));
        }

        Log.e("567", "" + extra + what);
    }
}
