package com.dalvalia.secondoffice.mode;

/**
 * Posted when the saved records are cleared.
 */
public class RefreshRecord {

    private boolean isRefresh;

    public RefreshRecord(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
