// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): keeps the player now playing; decodes nothing, so
// the player options go unused.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

    /** The player now playing (set by its startPlayLogic). */
    public void setListener(StandardGSYVideoPlayer player) {
        listener = player;
    }

    /** Stops the player now playing. */
    public static void releaseAllVideos() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.release();
            INSTANCE.listener = null;
        }
    }
}
