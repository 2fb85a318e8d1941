/*
 * Carries one of two kinds of setting change, chosen by constructor: a size change with its value,
 * or a background change with an open flag. Any field the chosen constructor does not set keeps
 * its Java default, false or 0.
 */
package com.dalvalia.secondoffice.mode;

public class SettingInfo {

    private boolean isSettingSize;
    private boolean isSettingBackgroud;
    private boolean isOPen;

   private int size;

    /**
     * Leaves isSettingBackgroud and isOPen false, so a receiver can test isSettingSize() to know
     * that size holds a real value rather than the default 0.
     */
    public SettingInfo(boolean isSettingSize, int size) {
        this.isSettingSize = isSettingSize;
        this.size = size;
    }

    public SettingInfo(boolean isSettingBackgroud, boolean isOPen) {
        this.isSettingBackgroud = isSettingBackgroud;
        this.isOPen = isOPen;
    }

    public boolean isOPen() {
        return isOPen;
    }

    public void setOPen(boolean OPen) {
        isOPen = OPen;
    }

    public boolean isSettingSize() {
        return isSettingSize;
    }

    public void setSettingSize(boolean settingSize) {
        isSettingSize = settingSize;
    }

    public boolean isSettingBackgroud() {
        return isSettingBackgroud;
    }

    public void setSettingBackgroud(boolean settingBackgroud) {
        isSettingBackgroud = settingBackgroud;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
