package com.dalvalia.secondoffice.mode;

/**
 * Posted by a question page when an option is picked: page index and picked options.
 */
public class Event {

    private int position;
    private Integer[] selectPos;

    public int getPosition() {
        return position;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
