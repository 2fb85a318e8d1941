/*
 * Logs in and opens the software download tab. It checks that copying a source puts the server's
 * software page link on the clipboard, that the source's guide opens in the player, and that the
 * buy bar shows the list price and opens a pay sheet with the discounted price.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A tall screen keeps all the rows on screen.
 */
@Config(qualifiers = "h2000dp")
public class ComputerQuestionActivityTest extends AppTest {

    /** The download sources: a link is copied, its guide plays; the pay bar opens the pay sheet. */
    @Test
    public void softwareListCopiesLinkAndPays() {
        logIn();
        host.click("tab3");
        clickIn("蓝奏云下载", R.id.item_copy);
        ClipboardManager clip = (ClipboardManager) host.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the test server's host followed by "pages/software".
        assertEquals(server.host() + "pages/software", clip.getPrimaryClip().getItemAt(0).getText().toString());
        clickIn("蓝奏云下载", R.id.item_link);
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals("下载介绍", text("title"));
        host.click("back");
        assertEquals("原价¥50", text("tv_price"));
        host.click("btn_pay");
        // The list price is 原价¥50, while the pay sheet offers this item at ¥28.
        assertEquals("¥28", text("pay_type4_price"));
    }
}
