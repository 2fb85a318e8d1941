/*
 * Sets up a GSYVideoPlayer for the url taken from the intent and starts it at once. Its lifecycle
 * follows the activity: onPause pauses the video, onResume resumes it, and onDestroy releases the
 * videos through GSYVideoManager.
 */
package com.dalvalia.secondoffice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;

/**
 * Plays one video: extras "title" and "url" (callers may add "type", which changes nothing here).
 * An empty url is refused with a toast and the screen closes.
 */
public class PlayActivity extends BaseActivity {
    private StandardGSYVideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_play);
        TextView titleText = findViewById(R.id.title);
        videoPlayer = findViewById(R.id.video_player);
        findViewById(R.id.back).setOnClickListener(v -> finishThis());

        Bundle extras = getIntent().getExtras();
        // Missing extras give a null title and url, and the empty check below treats a null url
        // like an empty one.
        String title = extras == null ? null : extras.getString("title");
        String url = extras == null ? null : extras.getString("url");
        if (TextUtils.isEmpty(url)) {
            showToast("播放失败，视频地址为空");
            finishThis();
            return;
        }
        titleText.setText(title);
        //播放视频
        videoPlayer.setUp(url, true, title);
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the screen is hidden; onResume continues it.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video known to GSYVideoManager, not only this activity's player view.
        GSYVideoManager.releaseAllVideos();
    }
}
