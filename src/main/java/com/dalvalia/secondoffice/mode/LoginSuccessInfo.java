package com.dalvalia.secondoffice.mode;

/**
 * Posted after a sign-in (or sign-out) so screens reload.
 */
public class LoginSuccessInfo {

    private boolean isSuccessful;

    public LoginSuccessInfo(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }
}
