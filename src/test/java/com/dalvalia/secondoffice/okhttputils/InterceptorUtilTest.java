/*
 * Drives a logout from the server side. The test logs in, then logs the same phone in again with a
 * separate client so the server's token changes. It then sends a request through the app's own
 * BaseRequest client, which still carries the old token. The reply code must stay 200 while the
 * app shows a toast and clears its stored login, which the mine tab then reflects.
 */
package com.dalvalia.secondoffice.okhttputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class InterceptorUtilTest extends AppTest {

    /** Another device logs in: the app's token is replaced and its next reply says "status":401. */
    @Test
    public void aReplyWithTheCodeFailMarkerLogsOut() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        logIn();
        String token = SpUtilsHelper.getString(ctx, "token");
        // A plain OkHttpClient, not the app's, so this second login goes past the app's own client
        // and leaves the token it stored untouched.
        new OkHttpClient().newCall(new Request.Builder().url(server.host() + "user/login")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"phone\":\"13800000000\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}"))
                .build()).execute().close();
        assertNotEquals(token, server.account("13800000000").token);

        // the app's own client sends the old token; the marker in the reply logs out, and the call returns
        Future<Integer> code = Executors.newSingleThreadExecutor().submit(() -> {
            try (Response r = BaseRequest.getInstance(ctx).client.newCall(
                    new Request.Builder().url(server.host() + "user/info").build()).execute()) {
                return r.code();
            }
        });
        // The logout marker is in the body; the HTTP code itself stays 200.
        assertEquals(200, (int) code.get(15, TimeUnit.SECONDS));
        // The toast may come after the call has returned, so the test waits for it before
        // asserting.
        idleUntil(() -> "该账号在另一台设备登录，需要重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该账号在另一台设备登录，需要重新登录！", ShadowToast.getTextOfLatestToast());

        // the mine tab shows the logout
        host.find("rb_5").performClick();
        idleUntil(() -> shows("点击登录"));
        assertEquals("点击登录", text("fragment5_name"));
        // A false Loginstate and an empty userName show that the stored login was cleared, not
        // just the screen.
        assertFalse(SpUtilsHelper.getBoolean(ctx, "Loginstate"));
        assertEquals("", SpUtilsHelper.getString(ctx, "userName"));
    }
}
