package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertEquals;

import com.dalvalia.secondoffice.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReceiveMaterialActivityTest extends AppTest {

    /** The mine tab's 联系客服 opens the mini-program page; the WeChat SDK finds no WeChat. */
    @Test
    public void miniProgramNeedsWeChat() {
        openMain();
        host.click("rb_5");
        host.click("fragment5_customer");
        assertEquals("领取学习资料", text("title"));
        host.click("go_we");
        assertEquals("请安装微信，联系客服", ShadowToast.getTextOfLatestToast());
    }
}
