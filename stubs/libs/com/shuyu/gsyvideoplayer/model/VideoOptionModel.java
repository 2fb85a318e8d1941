// Stand-in for GSYVideoPlayer's VideoOptionModel (not served): one ijkplayer option, unused by the stand-in player.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    public VideoOptionModel(int category, String name, String value) {
    }

    public VideoOptionModel(int category, String name, int value) {
    }
}
