package com.dalvalia.secondoffice.mode;

/**
 * Forced sign-out event.
 */
public class ExitEvent {

    private boolean isExit;

    public boolean isExit() {
        return isExit;
    }
}
