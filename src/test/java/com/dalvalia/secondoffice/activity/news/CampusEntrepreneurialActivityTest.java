/*
 * Opens 校园创业 from the mine tab, taps copy, and checks both the toast and that the clipboard holds
 * the WeChat id served for that page.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.dalvalia.secondoffice.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CampusEntrepreneurialActivityTest extends AppTest {

    /** The mine tab's 校园创业 copies the served WeChat id. */
    @Test
    public void copiesTheWeChatId() {
        openMain();
        host.click("rb_5");
        host.click("fragment5_campus_entrepreneurial");
        host.click("copy_wechat_num");
        assertEquals("微信号已复制，微信搜索粘贴即可！", ShadowToast.getTextOfLatestToast());
        // The copied text is read back from the system clipboard's first clip item.
        ClipboardManager cm = (ClipboardManager) host.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("erji_xiaoyuan", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
