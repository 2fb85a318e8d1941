/*
 * Holds two title strings and one description for a task row; they are fixed at construction,
 * since the class has only getters.
 */
package com.dalvalia.secondoffice.mode;

/**
 * One task row of ReceiveActivity.
 */
public class ReceiveBean {

    private String receiveTitle;
    /**
     * Separate from receiveTitle, so a row can carry two independent title texts.
     */
    private String receiveTitle2;
    private String receiveDesc;

    public ReceiveBean(String receiveTitle, String receiveTitle2, String receiveDesc) {
        this.receiveTitle = receiveTitle;
        this.receiveTitle2 = receiveTitle2;
        this.receiveDesc = receiveDesc;
    }

    public String getReceiveTitle() {
        return receiveTitle;
    }

    public String getReceiveTitle2() {
        return receiveTitle2;
    }

    public String getReceiveDesc() {
        return receiveDesc;
    }
}
