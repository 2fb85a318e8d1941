package com.dalvalia.secondoffice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dalvalia.secondoffice.activity.MainActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the job tests: the stand-in server, a host for the app's activities, and the app's static
 * state (EventBus's default bus, BaseRequest's client, ButterKnife's click debounce, LoadUtils' dialog) reset between tests.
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
        // requests still under way belong to this test's app, not the next one's
        if (BaseRequest.instance != null) BaseRequest.instance.client.dispatcher().cancelAll();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // the one loading dialog may still hold a window of this test's activities
        java.lang.reflect.Field loading = com.dalvalia.secondoffice.utils.LoadUtils.class.getDeclaredField("loadUtils");
        loading.setAccessible(true);
        loading.set(null, null);
    }

    /** Logs in with the account in the server's data through LoginActivity, as a person does. */
    protected void logIn() {
        logIn("13800000000");
    }

    /** Logs in with another account of the server's data (password 123456). */
    protected void logIn(String phone) {
        host.launch(com.dalvalia.secondoffice.activity.user.LoginActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                        com.dalvalia.secondoffice.activity.user.LoginActivity.class));
        host.type("editText_tel", phone);
        host.type("editText_password", "123456");
        host.click("rel_agree");
        host.click("btn_login");
    }

    /** Opens the main screen, as the splash does once the agreement is accepted. */
    protected MainActivity openMain() {
        host.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(0);
        return (MainActivity) host.activity();
    }

    /** Opens the main screen (its coupon offer closed) on the community tab. */
    protected void openCommunity() {
        host.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(0);
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        // rb_3 is GONE for every level (MainActivity.initView): its own click handler opens the tab
        host.activity().findViewById(R.id.rb_3).performClick();
        host.settle(1500);
    }

    /** Publishes a text post of the logged-in account through the app's API, as another device would. */
    protected static void publish(String content, int type) {
        BaseRequest.getInstance(RuntimeEnvironment.getApplication()).getApiService(NewUrl.BASE_URL)
                .publishedDynamic(BaseRequest.toJson("{\"content\":\"" + content + "\",\"type\":" + type + "}"))
                .toBlocking().single();
    }

    /** From a fresh start agrees to the terms, as a new user does, and lands on the home tab. */
    protected void home() {
        host.launch(com.dalvalia.secondoffice.activity.SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                com.dalvalia.secondoffice.activity.SplashActivity.class));
        host.settle(0);
        host.click("btn_next");
    }

    /** The text of the shown view with that id name (or text). */
    protected String text(String name) {
        return ((android.widget.TextView) host.find(name)).getText().toString();
    }

    /** Whether a view with that id name (or text) shows. */
    protected boolean shows(String name) {
        try {
            host.find(name);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The view with that id in the list row (or group) that shows the text. */
    protected android.view.View inRow(String shown, int id) {
        android.view.View v = host.find(shown);
        while (v.findViewById(id) == null) v = (android.view.View) v.getParent();
        return v.findViewById(id);
    }

    /** Clicks the view with that id in the list row that shows the text. */
    protected void clickIn(String shown, int id) {
        inRow(shown, id).performClick();
        host.settle(1500);
    }

    /** The question RandomSelectAct shows now (its page's "exam"). */
    protected com.dalvalia.secondoffice.mode.Exam shownExam() {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) host.find("index_viewpager");
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return (com.dalvalia.secondoffice.mode.Exam) page.getArguments().getSerializable("exam");
    }

    /** Taps the right (or else the next, wrong) option of the question RandomSelectAct shows. */
    protected void answer(boolean right) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) host.find("index_viewpager");
        int option = "ABCD".indexOf(shownExam().getAnswer()) + (right ? 0 : 1);
        android.view.ViewGroup options = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).getView().findViewById(R.id.recyview);
        options.getChildAt(option % 4).findViewById(R.id.tv_title).performClick();
        host.settle(0);
    }

    /** Taps the view and gives the intent the app starts then, before the host takes it (null if none). */
    protected Intent startedOnTap(String name) throws InterruptedException {
        while (shadowOf(host.activity()).getNextStartedActivity() != null) ;
        host.find(name).performClick();
        idleUntil(() -> shadowOf(host.activity()).peekNextStartedActivity() != null);
        return shadowOf(host.activity()).getNextStartedActivity();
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
