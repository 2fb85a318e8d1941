// Stand-in for the QQ Open SDK's IUiListener (not served): the outcome of a QQ request; QQ is not there, so only
// its error is ever reported.
package com.tencent.tauth;

public interface IUiListener {
    void onError(UiError error);
}
