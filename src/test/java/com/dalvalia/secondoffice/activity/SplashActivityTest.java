/*
 * Tests the splash screen's agreement flow, which depends on the "isSecond2" preference. Agreeing
 * opens MainActivity and sets the flag. With the flag already set, the splash opens MainActivity
 * on its own after a delay. Exiting leaves no activity and keeps the flag unset, and the two
 * agreement links open web pages.
 */
package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTest {

    private void launch() {
        host.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        host.settle(0);
    }

    @Test
    public void agreeingOpensMainAndIsRemembered() {
        launch();
        // The flag stays unset until the user agrees.
        assertFalse(SpUtilsHelper.getBoolean(host.activity(), "isSecond2"));
        host.click("btn_next");
        assertTrue(host.activity() instanceof MainActivity);
        assertTrue(SpUtilsHelper.getBoolean(host.activity(), "isSecond2"));
    }

    @Test
    public void secondLaunchSkipsTheAgreement() {
        // The flag is preset, as after an earlier agreement.
        SpUtilsHelper.setBoolean(RuntimeEnvironment.getApplication(), "isSecond2", true);
        launch();
        assertTrue(host.activity() instanceof SplashActivity);
        // The splash is still showing on launch and has become MainActivity 1500 ms later.
        host.settle(1500);
        assertTrue(host.activity() instanceof MainActivity);
    }

    @Test
    public void exitLeavesTheAppAndAsksAgainNextTime() {
        launch();
        host.click("tv_liulan");
        // Exiting leaves no activity running and records no agreement.
        assertNull(host.activity());
        assertFalse(SpUtilsHelper.getBoolean(RuntimeEnvironment.getApplication(), "isSecond2"));
        launch();
        // The agreement button is found again, so the next launch asks once more.
        host.find("btn_next");
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        launch();
        host.click("yhxy");
        assertTrue(host.activity() instanceof BaseWebActivity);
        // The web page's WebView is the first child of liner_web, and the user agreement loads
        // from the app's assets.
        WebView web = (WebView) ((android.view.ViewGroup) host.activity().findViewById(R.id.liner_web)).getChildAt(0);
        assertEquals("file:///android_asset/agreement.html", shadowOf(web).getLastLoadedUrl());
        host.find("用户协议");
        host.back();
        host.click("yszc");
        host.find("隐私政策");
        // The privacy page is passed in by a url extra ending in yszc.htm.
        assertTrue(host.activity().getIntent().getStringExtra("url").endsWith("yszc.htm"));
    }
}
