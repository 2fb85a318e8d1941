package com.dalvalia.secondoffice.okhttputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class InterceptorUtilTest extends AppTest {

    /** Another device logs in: the app's token is replaced and its next reply says "status":401. */
    @Test
    public void aReplyWithTheCodeFailMarkerLogsOut() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        logIn();
        String token = SpUtilsHelper.getString(ctx, "token");
        new OkHttpClient().newCall(new Request.Builder().url(server.host() + "user/login")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"phone\":\"13800000000\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}"))
                .build()).execute().close();
        assertNotEquals(token, server.account("13800000000").token);

        // the mine tab asks for the profile with the old token (InterceptorUtil then holds the call)
        host.find("rb_5").performClick();
        idleUntil(() -> shows("点击登录"));
        assertEquals("点击登录", text("fragment5_name"));
        assertFalse(SpUtilsHelper.getBoolean(ctx, "Loginstate"));
        assertEquals("", SpUtilsHelper.getString(ctx, "userName"));
    }
}
