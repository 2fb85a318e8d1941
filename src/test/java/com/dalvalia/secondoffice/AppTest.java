package com.dalvalia.secondoffice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvalia.secondoffice.okhttputils.BaseRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the job tests: the stand-in server, a host for the app's activities, and the app's static
 * state (EventBus's default bus, BaseRequest's client, ButterKnife's click debounce) reset between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    protected AppHost host;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    @Before
    public void newHost() throws Exception {
        BaseRequest.instance = null;
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        host = new AppHost();
    }

    @After
    public void closeHost() throws Exception {
        host.close();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs in with the account in the server's data through LoginActivity, as a person does. */
    protected void logIn() {
        host.launch(com.dalvalia.secondoffice.activity.user.LoginActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                        com.dalvalia.secondoffice.activity.user.LoginActivity.class));
        host.type("editText_tel", "13800000000");
        host.type("editText_password", "123456");
        host.click("rel_agree");
        host.click("btn_login");
    }

    /** Runs the main looper until done holds (results arrive from io threads), for up to 15 s. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
