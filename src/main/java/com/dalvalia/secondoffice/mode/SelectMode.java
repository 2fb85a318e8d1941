package com.dalvalia.secondoffice.mode;

/**
 * Answer-mode switch posted to the question pages (1 shows answers).
 */
public class SelectMode {

    private int position;

    public SelectMode(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
