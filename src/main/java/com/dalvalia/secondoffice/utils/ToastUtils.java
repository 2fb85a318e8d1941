/*
 * Shows text through one static TipsToast owned by a lazily built singleton, built with the
 * context of the first getInstance call.
 */
package com.dalvalia.secondoffice.utils;

import android.content.Context;

import com.dalvalia.secondoffice.view.TipsToast;

public class ToastUtils {
    private static ToastUtils mToastUtils;
    private static TipsToast mToast;

    private ToastUtils(Context context) {
        if (mToast == null) {
            mToast = new TipsToast(context);
        }
    }

    public static ToastUtils getInstance(Context context) {
        if (mToastUtils == null) {
            synchronized (ToastUtils.class) {
                if (mToastUtils == null) {
                    mToastUtils = new ToastUtils(context);
                }
            }
        }
        return mToastUtils;
    }

    public void showToast(String text) {
        try {
            if (mToast == null) {
                // Returns quietly once hideToast has cleared the toast, and swallows any exception
                // from showing it.
                return;
            }
            mToast.setText(text);
            mToast.show();
        } catch (Exception e) {

        }
    }

    public void hideToast() {
        if (mToast != null) {
            mToast.cancel();
        }
        // The constructor that builds mToast runs only once, so after this later showToast calls
        // do nothing.
        mToast = null;
    }
}
