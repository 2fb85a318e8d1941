// Stand-in for GSYVideoPlayer's VideoAllCallBack (not served): the app only clears it (setVideoAllCallBack(null)).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
