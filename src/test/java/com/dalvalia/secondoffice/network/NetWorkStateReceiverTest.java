/*
 * Checks that a connectivity broadcast makes the registered receiver post a NetworkMsg on EventBus
 * describing the current network. The test registers itself as subscriber and calls only, which
 * replaces the shadow ConnectivityManager's networks with one connected network and sends the
 * broadcast. onEvent records each message, and the final list shows wifi, then mobile.
 */
package com.dalvalia.secondoffice.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dalvalia.secondoffice.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class NetWorkStateReceiverTest extends AppTest {
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(NetworkMsg msg) {
        // Each message is kept as flag, space, text (e.g. true WIFI已连接), so the whole sequence
        // compares as one string.
        posted.add(msg.isHaveNetwork() + " " + msg.getMessage());
    }

    private void only(int type, String name) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        // ShadowNetworkInfo.newInstance takes no type name, so mTypeName is set by reflection.
        ReflectionHelpers.setField(info, "mTypeName", name);
        // Clearing first leaves exactly one network per call. Its id is type + 1, so wifi (type 1)
        // gets 2 and mobile (type 0) gets 1.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(type + 1), info);
        // the manifest registers the receiver for this broadcast
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast and the receiver's post before only
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectivityChangePostsNetworkMsg() {
        EventBus.getDefault().register(this);
        only(ConnectivityManager.TYPE_WIFI, "WIFI");
        only(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        assertEquals("[true WIFI已连接, true 移动数据已连接]", posted.toString());
    }
}
