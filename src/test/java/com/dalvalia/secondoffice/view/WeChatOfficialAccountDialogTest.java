/*
 * Opens the official account dialog from the home tab and checks the shown name. It then taps copy
 * and reads the text back from the system clipboard, which must hold the bare name without the
 * 微信搜索公众号： prefix that the label shows.
 */
package com.dalvalia.secondoffice.view;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.dalvalia.secondoffice.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WeChatOfficialAccountDialogTest extends AppTest {

    /** The home tab's 公众号 shows the account name the settings gave and copies it. */
    @Test
    public void copiesTheAccountName() {
        openMain();
        host.click("rlShowWeChat");
        assertEquals("微信搜索公众号：二级办公学习", text("tv_account"));
        host.click("tv_copy");
        assertEquals("公众号已复制，微信搜索粘贴即可！", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) host.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("二级办公学习", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
