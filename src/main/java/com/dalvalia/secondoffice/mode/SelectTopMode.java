package com.dalvalia.secondoffice.mode;

/**
 * Posted when the exam level is switched (12, 8, 5 or 6).
 */
public class SelectTopMode {

    private int level;

    public SelectTopMode(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
