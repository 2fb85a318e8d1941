/*
 * Logs in, opens the activation code dialog from the mine tab and checks both refusal toasts.
 * After the second refusal, the code field still shows and the stored VIP flag stays false.
 */
package com.dalvalia.secondoffice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ActivationCodeDialogTest extends AppTest {

    /** From the mine tab: an empty code is refused here, any code by the licence server. */
    @Test
    public void codesAreRefused() {
        logIn();
        openMain();
        host.click("rb_5");
        host.click("fragment5_activation_code");
        host.click("tv_confirm");
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        host.type("ed_code", "ABC123");
        host.click("tv_confirm");
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        assertTrue(shows("ed_code"));
        assertFalse(SpUtilsHelper.getVip(host.activity()));
    }
}
