/*
 * Opens customer service from a video course's consult button and taps its contact button twice:
 * with no QQ package it only toasts, and once a QQ package and a screen for its chat link exist,
 * the app starts that chat.
 */
package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.activity.news.BaseVideoCourseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class QuestionActivityTest extends AppTest {

    /** A course's 咨询 opens customer service: without QQ a toast, with QQ a chat with the served number. */
    @Test
    public void contactsTheServiceQq() throws Exception {
        host.launch(BaseVideoCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseVideoCourseActivity.class).putExtra("type", 1));
        host.click("consult");
        assertEquals("咨询客服", text("title"));
        host.click("tv_edit");
        assertEquals("安装qq后才能联系客服！", ShadowToast.getTextOfLatestToast());

        // Installs a package under QQ's name in Robolectric's package manager so the app finds QQ.
        PackageManager pm = host.activity().getPackageManager();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(pm).installPackage(qq);
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=800000001"));
        ResolveInfo chatScreen = new ResolveInfo();
        chatScreen.activityInfo = new ActivityInfo();
        chatScreen.activityInfo.packageName = qq.packageName;
        chatScreen.activityInfo.name = "Chat";
        // Registers a QQ activity for the chat link with the served number, so that intent
        // resolves.
        shadowOf(pm).addResolveInfoForIntent(chat, chatScreen);
        // Only the data URI is compared; startedOnTap drops intents started before the tap.
        assertEquals(chat.getData(), startedOnTap("tv_edit").getData());
    }
}
