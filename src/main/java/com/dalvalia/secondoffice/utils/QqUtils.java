/*
 * Checks whether a QQ client is installed and whether any activity can handle a given intent.
 */
package com.dalvalia.secondoffice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.List;

public class QqUtils {

    /**
     * 是否安装了QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            // Either of the two QQ package names counts, and the scan stops at the first match.
            if (info.packageName.equals("com.tencent.mobileqq") || info.packageName.equals("com.tencent.qqlite")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有界面能打开这个Intent
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        // Returns true when at least one activity resolves, so a caller can test an intent before
        // startActivity instead of facing ActivityNotFoundException.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
