// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a player view that decodes nothing. It keeps
// the URL and title it is set up with, shows the title, a play/pause button and a full-screen button over the
// layout of getLayoutId(), and tracks started/paused. Subclasses get init, onInfo and onError called as a
// player calls them.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    // codes of the ijkplayer/MediaPlayer info and error reports
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    private static final int MEDIA_ERROR_UNKNOWN = 1;

    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mStartButton;
    protected String mUrl;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mStarted;
    protected boolean mPaused;
    private int mEnlargeImageRes;
    private int mShrinkImageRes;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout shown under the controls; 0 for none. */
    public int getLayoutId() {
        // 0 means no layout is inflated and the controls are made in code; the library's standard
        // player returns its own layout, which holds those controls.
        return 0;
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        LinearLayout top = new LinearLayout(context);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setVisibility(GONE);
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setPadding(16, 16, 16, 16);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bottom = new LinearLayout(context);
        mStartButton = new TextView(context);
        mStartButton.setTextColor(Color.WHITE);
        mStartButton.setPadding(16, 16, 16, 16);
        mStartButton.setOnClickListener(v -> {
            if (mStarted && !mPaused) {
                onVideoPause();
            } else if (mStarted) {
                onVideoResume();
            } else {
                startPlayLogic();
            }
        });
        bottom.addView(mStartButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mFullscreenButton = new ImageView(context);
        bottom.addView(mFullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showState();
    }

    private void showState() {
        mStartButton.setText(mStarted && !mPaused ? "暂停" : "播放");
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        mEnlargeImageRes = enlargeImageRes;
        showState();
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        mShrinkImageRes = shrinkImageRes;
        showState();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored, since nothing is fetched.
        mUrl = url;
        mTitleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * This setter and the others down to setVideoAllCallBack ignore their arguments; the library
     * keeps each as a player setting.
     */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setHideKey(boolean hideKey) {
    }

    public void setThumbPlay(boolean thumbPlay) {
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    }

    /** Switches full screen on or off; this stand-in stays in place and swaps the button's image. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Each call flips the flag, so a second call leaves full screen; the library only enters
        // full screen here and returns a new player laid over the window, not this one.
        mIfCurrentIsFullscreen = !mIfCurrentIsFullscreen;
        showState();
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            onError(MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        GSYVideoManager.instance().setListener(this);
        mStarted = true;
        mPaused = false;
        showState();
        // Rendering start is reported at once with nothing drawn; the library reports it when the
        // decoder shows the first frame.
        onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    public void onVideoPause() {
        if (mStarted) {
            mPaused = true;
            showState();
        }
    }

    public void onVideoResume() {
        if (mStarted && mPaused) {
            mPaused = false;
            showState();
        }
    }

    /** Stops playing (GSYVideoManager.releaseAllVideos). */
    public void release() {
        mStarted = false;
        mPaused = false;
        showState();
    }

    public void onInfo(int what, int extra) {
        // nothing to show for a player report
    }

    public void onError(int what, int extra) {
        mStarted = false;
        showState();
    }

    /** A player calls it while the view is dragged sideways (a seek); this stand-in decodes nothing to seek. */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }
}
