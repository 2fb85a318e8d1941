/*
 * Holds the three display strings of one past-exam list row; they are set once in the constructor,
 * and with no setters they never change.
 */
package com.dalvalia.secondoffice.mode;

/**
 * One row of the past-exam list.
 */
public class PastRealQuestionsBean {

    private String topTitle;
    private String pastRealQuestionsNumStr;
    /**
     * A String like the other two, so it is shown as given rather than used in arithmetic.
     */
    private String num;

    public PastRealQuestionsBean(String topTitle, String pastRealQuestionsNumStr, String num) {
        this.topTitle = topTitle;
        this.pastRealQuestionsNumStr = pastRealQuestionsNumStr;
        this.num = num;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public String getPastRealQuestionsNumStr() {
        return pastRealQuestionsNumStr;
    }

    public String getNum() {
        return num;
    }
}
