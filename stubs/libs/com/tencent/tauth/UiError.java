// Stand-in for the QQ Open SDK's UiError (not served): why a QQ request failed.
package com.tencent.tauth;

public class UiError {
    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
