package com.dalvalia.secondoffice.mode;

/**
 * Posted by a question page after an answer: whether to move on and whether it was right.
 */
public class NextMode {

    private boolean isNextMode;
    private boolean isRight;

    public NextMode(boolean isNextMode, boolean isRight) {
        this.isNextMode = isNextMode;
        this.isRight = isRight;
    }

    public boolean isNextMode() {
        return isNextMode;
    }

    public boolean isRight() {
        return isRight;
    }
}
