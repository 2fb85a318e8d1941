/*
 * Event object carrying one flag, fixed in the constructor and read through isExit.
 */
package com.dalvalia.secondoffice.mode;

/**
 * Forced sign-out event.
 */
public class ExitEvent {

    private boolean isExit;

    public ExitEvent(boolean isExit) {
        this.isExit = isExit;
    }

    public boolean isExit() {
        return isExit;
    }
}
