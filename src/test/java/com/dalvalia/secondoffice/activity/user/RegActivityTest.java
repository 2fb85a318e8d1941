/*
 * Registers a fresh phone on RegActivity and supplies helpers for the other user tests. md5 hashes
 * a password the way the server stores it, and captcha loads the captcha picture and returns
 * server.captchaCode for that phone. The test submits first with no code and then with a wrong
 * one, checking that no account exists yet. It then submits the right code and checks the stored
 * hash and habit field.
 */
package com.dalvalia.secondoffice.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.dalvalia.secondoffice.AppHost;
import com.dalvalia.secondoffice.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;

public class RegActivityTest extends AppTest {

    static String md5(String s) throws Exception {
        // Signum 1 reads the digest as a positive number, and %032x keeps leading zeros. For
        // example, a digest starting with byte 0x0f would print as 31 hex digits from BigInteger
        // alone, and is padded back to 32 here.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    /** Loads the captcha picture for the phone in editText_reg_tel and gives its code. */
    static String captcha(AppHost host, String phone) throws Exception {
        host.type("editText_reg_tel", phone);
        host.click("tvCode");
        // The picture arrives asynchronously, so the test idles until iv_reg has a drawable; the
        // assertNotNull that follows fails if idling ended without one.
        idleUntil(() -> ((ImageView) host.find("iv_reg")).getDrawable() != null);
        assertNotNull(((ImageView) host.find("iv_reg")).getDrawable());
        // The code comes from the server's record for the phone, not from reading the picture.
        return server.captchaCode(phone);
    }

    @Test
    public void registerWithTheCaptchaSendsTheMd5Password() throws Exception {
        String phone = "13900000066";
        host.launch(RegActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegActivity.class).putExtra("tel", phone));
        try {
            String code = captcha(host, phone);
            host.type("editText_reg_password", "abc123");
            host.type("editText_reg_habit", "足球");
            host.click("button_reg_confirm");
            assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
            // Picks a code that cannot match: 1111 if the real code is 0000, otherwise 0000.
            host.type("et_reg", code.equals("0000") ? "1111" : "0000");
            host.click("button_reg_confirm");
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
            assertNull(server.account(phone));

            host.type("et_reg", code);
            host.click("button_reg_confirm");
            assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
            // A successful registration closes the screen, so the host has either no activity or
            // one that is finishing.
            assertTrue(host.activity() == null || host.activity().isFinishing());
            assertEquals(md5("abc123"), server.account(phone).password);
            assertEquals("足球", server.account(phone).habit);
        } finally {
            // Removing the new account keeps 13900000066 unregistered for later runs, even if an
            // assertion failed.
            server.accounts.remove(phone);
        }
    }
}
