/*
 * Turns a connectivity broadcast into NetworkMsg events on the default EventBus, so subscribers
 * learn whether any network is usable and which kind. Below API 21 it reads the WIFI and mobile
 * NetworkInfo entries and posts exactly one message. From API 21 on it walks every network from
 * getAllNetworks and may post one message for each connected WIFI or MOBILE network. It posts a
 * no-network message only after the loop has found nothing connected.
 */
package com.dalvalia.secondoffice.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");
        //检测API是不是小于21
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A null mobile entry counts as disconnected.
            boolean mobConnected = mobInfo != null && mobInfo.isConnected();

            // Exactly one of the four WIFI/mobile combinations is posted. haveNetwork holds while
            // either of them is connected.
            if (wifiInfo.isConnected() && mobConnected) {
                EventBus.getDefault().post(new NetworkMsg(true,"WIFI已连接,移动数据已连接"));
            } else if (wifiInfo.isConnected() && !mobConnected) {
                EventBus.getDefault().post(new NetworkMsg(true,"WIFI已连接,移动数据已断开"));
            } else if (!wifiInfo.isConnected() && mobConnected) {
                EventBus.getDefault().post(new NetworkMsg(true,"WIFI已断开,移动数据已连接"));
            } else {
                EventBus.getDefault().post(new NetworkMsg(false,"WIFI已断开,移动数据已断开"));
            }
        } else {
            System.out.println("API level 大于23");
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = connectivityManager.getAllNetworks();
            NetworkInfo networkInfo;
            // sb is cleared for each network, so the exact-match checks below compare one entry
            // at a time.
            StringBuilder sb = new StringBuilder();
            // Set once any network with non-null info reports connected. It is checked only after
            // the loop, so the no-network message is posted at most once per broadcast.
            boolean anyConnected = false;
            for (int i = 0; i < networks.length; i++) {
                networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                if (networkInfo != null) {
                    anyConnected |= networkInfo.isConnected();
                    sb.setLength(0);
                    // The text is the type name plus the connected flag, e.g. "WIFI connect is
                    // true" for a connected WIFI network. Only that form and the MOBILE form
                    // trigger a post here, so a disconnected network posts nothing. With WIFI and
                    // mobile both connected, two messages are posted, one per network.
                    sb.append(networkInfo.getTypeName() + " connect is " + networkInfo.isConnected());
                    if (TextUtils.isEmpty(sb.toString())) {
                        EventBus.getDefault().post(new NetworkMsg(false,"无网络"));
                    } else if (sb.toString().equals("MOBILE connect is true")) {
                        EventBus.getDefault().post(new NetworkMsg(true,"移动数据已连接"));
                    } else if (sb.toString().equals("WIFI connect is true")) {
                        EventBus.getDefault().post(new NetworkMsg(true,"WIFI已连接"));
                    }
                }

            }
            // A connected network whose type is neither WIFI nor MOBILE still sets anyConnected.
            // If it is the only one, neither a typed message nor this one is posted.
            if (!anyConnected) {
                EventBus.getDefault().post(new NetworkMsg(false,"无网络"));
            }
        }
    }
}
