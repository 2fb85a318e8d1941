/*
 * Holds the app settings reply with getters only, so values come solely from parsing. Besides the
 * flags it carries a times count, a mode number, an activation code, an end date as text and a
 * name string.
 */
package com.dalvalia.secondoffice.mode;

/**
 * App settings of ApiService.getSetting. The flags are 1 for on.
 */
public class Setting {

    private int times;
    private int isLimit;
    private int isTaobao;
    private int mode;
    private String activationCode;
    private int isComputer;
    /**
     * Text, not a date type, so any comparison with today needs parsing first.
     */
    private String endDateStr;
    private String officialName;

    public int getTimes() {
        return times;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsTaobao() {
        return isTaobao;
    }

    public int getMode() {
        return mode;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public int getIsComputer() {
        return isComputer;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public String getOfficialName() {
        return officialName;
    }
}
