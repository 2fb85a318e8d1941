/*
 * Read-only holder for one question's title, its two type codes and both possible targets. The
 * class keeps both addresses and leaves the choice between them to whoever reads the type codes.
 */
package com.dalvalia.secondoffice.model;

/**
 * An operation question and its explanation. jeepType/nativeType 1 plays videoUrl, 2 opens url.
 */
public class ComprehensiveDetails {

    private String title;
    private int jeepType;
    private int nativeType;
    private String url;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public int getJeepType() {
        return jeepType;
    }

    public int getNativeType() {
        return nativeType;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
