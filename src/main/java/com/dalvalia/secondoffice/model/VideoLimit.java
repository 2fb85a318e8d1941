/*
 * Holds four ints, two pairs each named as a limit and a limit count, filled only through setters
 * and 0 until set. Nothing here ties a count to its limit, so no check between them is made in
 * this class.
 */
package com.dalvalia.secondoffice.model;

public class VideoLimit {

    private int selectLimit;
    private int selectLimitNum;
    private int videoLimit;
    private int videoLimitNum;

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimitNum() {
        return selectLimitNum;
    }

    public void setSelectLimitNum(int selectLimitNum) {
        this.selectLimitNum = selectLimitNum;
    }

    public int getVideoLimit() {
        return videoLimit;
    }

    public void setVideoLimit(int videoLimit) {
        this.videoLimit = videoLimit;
    }

    public int getVideoLimitNum() {
        return videoLimitNum;
    }

    public void setVideoLimitNum(int videoLimitNum) {
        this.videoLimitNum = videoLimitNum;
    }
}
