/*
 * Covers LoginActivity, both reached from the Mine tab and launched directly. A good login stores
 * the session fields in SpUtilsHelper and shows the account name. A wrong password toasts the
 * server's message, and an unknown phone offers registration with the number carried over. The
 * third-party button only reports that its app is missing, and malformed phones are rejected with
 * a toast and no login. openLogin and tryLogin are shared by the tests.
 */
package com.dalvalia.secondoffice.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.activity.MainActivity;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private void openLogin() {
        host.launch(LoginActivity.class, new Intent(ctx, LoginActivity.class));
    }

    /**
     * Fills both fields and presses btn_login without touching rel_agree, so each caller sets the
     * agreement state first.
     */
    private void tryLogin(String phone, String password) {
        host.type("editText_tel", phone);
        host.type("editText_password", password);
        host.click("btn_login");
    }

    @Test
    public void loginFromTheMineTabStoresTheSessionAndShowsTheName() {
        host.launch(MainActivity.class, new Intent(ctx, MainActivity.class));
        host.click("rb_5");
        host.click("fragment_liner_user");
        host.click("rel_agree");
        host.click("phone_login");
        tryLogin("13800000000", "123456");
        // The rel_agree click made before phone_login does not count on the phone form: this first
        // try is refused with the agreement toast, and the next click ticks it.
        assertEquals("请先阅读并同意用户协议隐私政策", ShadowToast.getTextOfLatestToast());
        host.click("rel_agree");
        host.click("btn_login");

        assertTrue(host.activity() instanceof MainActivity);
        assertFalse(shows("正在登录"));
        assertEquals(server.account("13800000000").name, text("fragment5_name"));
        assertTrue(SpUtilsHelper.getBoolean(ctx, "Loginstate"));
        assertEquals(server.account("13800000000").token, SpUtilsHelper.getString(ctx, "token"));
        assertEquals(server.account("13800000000").desc, SpUtilsHelper.getString(ctx, "userDesc"));
        assertEquals(server.host() + "img/avatar.png", SpUtilsHelper.getString(ctx, "userImg"));
        assertEquals("1001", SpUtilsHelper.getUserId(ctx));
    }

    @Test
    public void wrongPasswordShowsTheInfoAndAnUnknownPhoneOffersRegistration() {
        openLogin();
        host.click("rel_agree");
        // Same seeded phone with a wrong password: the toast carries the server's info text and
        // Loginstate stays false.
        tryLogin("13800000000", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtilsHelper.getBoolean(ctx, "Loginstate"));

        tryLogin("13900000077", "123456");
        // find serves as the check that the registration prompt appeared; 是 accepts it, and
        // RegActivity opens with the phone already in editText_reg_tel.
        host.find("该手机号尚未注册，是否立即注册？");
        host.click("是");
        assertTrue(host.activity() instanceof RegActivity);
        assertEquals("13900000077", text("editText_reg_tel"));
    }

    @Test
    public void weChatButtonSaysWeChatIsMissing() {
        openLogin();
        // Without the agreement ticked, the button only gives the agreement toast; once ticked, it
        // reports the missing app and the screen stays on LoginActivity.
        host.click("btn_weixin");
        assertEquals("请先阅读并同意用户协议隐私政策", ShadowToast.getTextOfLatestToast());
        host.click("rel_agree");
        host.click("btn_weixin");
        assertEquals("请先下载安装微信！", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof LoginActivity);
    }

    /** checkForm's order and VerificationUtils's account rule as the login screen applies them. */
    @Test
    public void phoneAndPasswordAreCheckedBeforeSending() {
        openLogin();
        host.click("rel_agree");
        // A lone space counts as empty. Ten digits, a leading 12 and twelve digits all fail the
        // phone-format rule, while the 13800000000 used by the other tests passes it.
        String[][] cases = {{" ", "电话号码不能为空"}, {"1380000000", "请输入正确的手机号"},
                {"12800000000", "请输入正确的手机号"}, {"138000000001", "请输入正确的手机号"}};
        for (String[] c : cases) {
            tryLogin(c[0], "123456");
            // The input is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(SpUtilsHelper.getBoolean(ctx, "Loginstate"));
    }
}
