package com.dalvalia.secondoffice.model;

/**
 * A banner. isNative tells UserUtils.goActivity how to open url; the local placeholder has img
 * "def" and a drawable id in isNative.
 */
public class BannerBean {

    private int isNative;
    private String img;
    private String url;

    public int getIsNative() {
        return isNative;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public void setIsNative(int isNative) {
        this.isNative = isNative;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
