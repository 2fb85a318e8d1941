/*
 * Opens the system's details page for this app, addressed by a package: URI built from the app's
 * own package name.
 */
package com.dalvalia.secondoffice.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtilSetting {

    /**
     * 打开本应用的系统设置页，去授权
     */
    public static void GoToSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
