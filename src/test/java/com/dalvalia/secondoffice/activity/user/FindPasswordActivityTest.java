/*
 * Resets the seeded account's password through the forgot-password path. From LoginActivity it
 * opens FindPasswordActivity, gets the captcha code through RegActivityTest.captcha, and submits
 * the new password, the editText_reg_habit answer and the code. It then checks the toast and the
 * stored hash, and that the screen is back on LoginActivity, where the new password logs in and
 * sets Loginstate.
 */
package com.dalvalia.secondoffice.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FindPasswordActivityTest extends AppTest {

    @Test
    public void resetWithTheCaptchaThenTheNewPasswordLogsIn() throws Exception {
        // The old value is kept and written back in finally, so the shared server account still
        // accepts 123456 in the other tests even when an assertion here fails.
        String old = server.account("13800000000").password;
        host.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        try {
            host.click("textView_forget_password");
            assertTrue(host.activity() instanceof FindPasswordActivity);
            String code = RegActivityTest.captcha(host, "13800000000");
            host.type("editText_reg_password", "654321");
            host.type("editText_reg_habit", "篮球");
            host.type("et_reg", code);
            host.click("button_reg_confirm");
            assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
            // The server keeps the MD5 hex digest rather than the plain text, so the check hashes
            // 654321 the same way.
            assertEquals(RegActivityTest.md5("654321"), server.account("13800000000").password);

            assertTrue(host.activity() instanceof LoginActivity);
            host.type("editText_tel", "13800000000");
            host.type("editText_password", "654321");
            host.click("rel_agree");
            host.click("btn_login");
            assertTrue(SpUtilsHelper.getBoolean(RuntimeEnvironment.getApplication(), "Loginstate"));
        } finally {
            server.account("13800000000").password = old;
        }
    }
}
