/*
 * Holds one answer option's text and two mutable state numbers: imgStatus for the mark shown and
 * mode for how the option behaves. It is Serializable so it can travel inside a serialized Exam.
 */
package com.dalvalia.secondoffice.mode;

import java.io.Serializable;

/**
 * One option of a question. imgStatus 0 none, 1 right, 2 wrong; mode 1 practice, 2 show answer, 3
 * exam.
 */
public class SelectionInfo implements Serializable {

    private String selection;
    private int imgStatus;
    private int mode;

    public SelectionInfo(String selection, int imgStatus, int mode) {
        this.selection = selection;
        this.imgStatus = imgStatus;
        this.mode = mode;
    }

    public String getSelection() {
        return selection;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Only imgStatus and mode change after construction; the option text stays fixed.
     */
    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
