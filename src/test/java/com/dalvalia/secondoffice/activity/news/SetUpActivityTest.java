/*
 * Tests the settings page: cache size display and clearing, the about, feedback, agreement and
 * privacy pages, logout and account cancellation. Logout and cancellation are checked three ways:
 * the toast, the saved login state, and the server's account record. Logout is also checked on the
 * saved token. Cancellation puts the removed account back into server.accounts in finally.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.activity.AboutActivity;
import com.dalvalia.secondoffice.activity.FeedbackActivity;
import com.dalvalia.secondoffice.activity.MainActivity;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

public class SetUpActivityTest extends AppTest {
    /**
     * The application context, used for launching, preferences and the cache directory.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Opens settings directly by Intent, so the cache and pages tests run without logging in.
     */
    private void openSettings() {
        host.launch(SetUpActivity.class, new Intent(ctx, SetUpActivity.class));
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        // 2048 zero bytes in the cache directory; 2048 / 1024 = 2, shown with two decimals as
        // 2.00KB.
        Files.write(new File(ctx.getCacheDir(), "img.cache").toPath(), new byte[2048]);
        openSettings();
        assertEquals("2.00KB", text("cache_size"));
        host.click("set_clear_cache");
        // Clearing completes asynchronously, so the test waits for the success toast before
        // checking the label and the directory.
        idleUntil(() -> "清空成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text("cache_size"));
        // Zero remaining names means img.cache and every other file there were deleted.
        assertEquals(0, ctx.getCacheDir().list().length);
        // A second clear on the empty cache shows 暂无缓存 instead.
        host.click("set_clear_cache");
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutFeedbackAndThePagesOpen() {
        openSettings();
        host.click("set_about_us");
        assertTrue(host.activity() instanceof AboutActivity);
        // Only the prefix is compared, so any text after the version is not checked.
        assertTrue(text("tv_about").startsWith("软件版本：V8.9.0"));
        host.click("back");
        host.click("set_feedback");
        assertTrue(host.activity() instanceof FeedbackActivity);
        // Empty feedback is refused with a toast. A filled form is sent and the page returns to
        // settings.
        host.click("tv_submit");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        host.type("ed_feedback", "题目解析再多一些");
        host.click("tv_submit");
        assertEquals("反馈成功，感谢您的建议", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof SetUpActivity);
        host.click("set_user_agreement");
        assertTrue(host.activity() instanceof BaseWebActivity);
        assertEquals("用户协议", text("title"));
        host.click("back");
        host.click("set_privacy_policy");
        assertEquals("隐私政策", text("title"));
    }

    @Test
    public void logoutClearsTheSessionAndTheMineTabShowsTheLoginPrompt() {
        logIn();
        host.click("rb_5");
        host.click("fragment5_set");
        // set_exit asks for confirmation, and 是 confirms it.
        host.click("set_exit");
        host.click("是");
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtilsHelper.getBoolean(ctx, "Loginstate"));
        assertEquals("", SpUtilsHelper.getString(ctx, "token"));
        // Logout also reaches the server, which drops the account's token.
        assertNull(server.account("13800000000").token);
        // Back on MainActivity, the Mine tab shows the login prompt in place of the name.
        host.click("back");
        assertTrue(host.activity() instanceof MainActivity);
        assertEquals("点击登录", text("fragment5_name"));
    }

    @Test
    public void cancelAccountRemovesItOnTheServerAndClosesTheDialog() {
        // The record is kept so finally can re-add it under the same number, whatever the test's
        // outcome.
        StubServer.Account account = server.account("13800000000");
        try {
            logIn();
            openSettings();
            host.click("set_cancellation");
            host.click("是");
            assertEquals("注销账号成功", ShadowToast.getTextOfLatestToast());
            assertNull(server.account("13800000000"));
            assertFalse(SpUtilsHelper.getBoolean(ctx, "Loginstate"));
            // After success, the confirmation dialog must no longer be showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.accounts.put("13800000000", account);
        }
    }
}
