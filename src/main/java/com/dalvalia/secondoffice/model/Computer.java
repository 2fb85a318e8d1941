package com.dalvalia.secondoffice.model;

/**
 * A download way of the simulation software. type 1 QQ group, 2 and 3 a link (3 with code).
 */
public class Computer {

    private int type;
    private String downloadUrl;
    private String code;
    private String videoUrl;

    public int getType() {
        return type;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getCode() {
        return code;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
