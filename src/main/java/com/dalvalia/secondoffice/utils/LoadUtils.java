package com.dalvalia.secondoffice.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's one loading dialog. Screens open it (BaseActivity.showLoading) and close it
 * (hideLoading); BaseObserver closes it too when a request ends in an error reply.
 */
public class LoadUtils {

    private static LoadUtils loadUtils;
    private ProgressDialog dialog;

    private LoadUtils() {
    }

    public static synchronized LoadUtils getInstance() {
        if (loadUtils == null) {
            loadUtils = new LoadUtils();
        }
        return loadUtils;
    }

    /**
     * Shows the loading dialog with the message over the given screen, replacing any one still open.
     */
    public void show(Context context, String msg) {
        close();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
