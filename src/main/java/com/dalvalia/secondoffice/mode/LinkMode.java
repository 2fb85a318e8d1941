package com.dalvalia.secondoffice.mode;

/**
 * A link of ApiService.getLink. nativeType 1 opens a web page; 8 with jeepType 1 plays, 2 opens
 * the browser.
 */
public class LinkMode {

    private int nativeType;
    private int jeepType;
    private String title;
    private String url;

    public int getNativeType() {
        return nativeType;
    }

    public int getJeepType() {
        return jeepType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
