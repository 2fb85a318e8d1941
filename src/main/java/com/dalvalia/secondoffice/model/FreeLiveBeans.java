/*
 * Read-only holder for one free live room: a status code, a cover picture, a name, a digest and a
 * video address, with no logic of its own.
 */
package com.dalvalia.secondoffice.model;

/**
 * A free live room (ApiService.getFreeLiveInfo). liveStatus 5 is live.
 */
public class FreeLiveBeans {

    private int liveStatus;
    private String pic;
    private String name;
    private String digest;
    private String videoUrl;

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getDigest() {
        return digest;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
