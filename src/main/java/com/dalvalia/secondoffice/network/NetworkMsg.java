/*
 * Carries one connectivity event as a flag for whether any network is usable plus a readable
 * status text; the receiver builds it and EventBus delivers it.
 */
package com.dalvalia.secondoffice.network;

public class NetworkMsg {
    private boolean haveNetwork;
    private String message;

    public NetworkMsg(boolean haveNetwork, String message) {
        this.haveNetwork = haveNetwork;
        this.message = message;
    }

    public boolean isHaveNetwork() {
        return haveNetwork;
    }

    public void setHaveNetwork(boolean haveNetwork) {
        this.haveNetwork = haveNetwork;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
