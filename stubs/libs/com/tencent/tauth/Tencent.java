// Stand-in for the QQ Open SDK's Tencent (not served): the QQ sign-in/share service. QQ is not there, so every
// share reports an error to its listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    // the error code reported when QQ is not installed
    private static final int ERROR_QQ_NOT_INSTALLED = -1;

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    /** params: the QQShare keys. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    /** params: the QzoneShare keys. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ未安装", null));
        }
    }
}
