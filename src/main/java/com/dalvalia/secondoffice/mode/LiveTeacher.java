package com.dalvalia.secondoffice.mode;

/**
 * Teacher-list update event of the choice-question course page.
 */
public class LiveTeacher {

    private boolean isUpdate;
    private int type;

    public boolean isUpdate() {
        return isUpdate;
    }

    public int getType() {
        return type;
    }
}
