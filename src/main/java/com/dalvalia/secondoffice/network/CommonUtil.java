/*
 * Tells whether the device's active network is mobile data or Wi-Fi. Both public checks pass a
 * type constant to one helper, which asks ConnectivityManager for the active network.
 */
package com.dalvalia.secondoffice.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtil {

    /**
     * 是否连着移动数据
     */
    public static boolean isMobile(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * 是否连着WIFI
     */
    public static boolean isWifi(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    private static boolean isConnected(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so the null check returns
        // false instead of throwing; a connected network of another type also gives false.
        return info != null && info.isConnected() && info.getType() == type;
    }
}
