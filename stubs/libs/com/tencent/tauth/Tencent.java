// Stand-in for the QQ Open SDK's Tencent (not served): the QQ sign-in/share service. QQ is not there, so every
// share reports an error to its listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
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
            listener.onError(new UiError("QQ未安装"));
        }
    }
}
