package com.dalvalia.secondoffice.mode;

/**
 * Posted by the live player when the stream stops.
 */
public class LiveEnd {

    private boolean isLiveState;

    public LiveEnd(boolean isLiveState) {
        this.isLiveState = isLiveState;
    }

    public boolean isLiveState() {
        return isLiveState;
    }
}
