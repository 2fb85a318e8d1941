package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.fragment.main.MainFragment2;
import com.dalvalia.secondoffice.fragment.main.MainFragment3;
import com.dalvalia.secondoffice.fragment.main.MainFragment5;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.mode.ExitEvent;
import com.dalvalia.secondoffice.mode.SelectTopMode;
import com.dalvalia.secondoffice.mode.StudyDay;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

public class MainActivityTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Finds a tab's fragment by the tag MainActivity gave it; the tags run fg1 to fg4 while the
     * mine tab's button is rb_5, so fg4 holds MainFragment5.
     */
    private Fragment tab(String tag) {
        return ((MainActivity) host.activity()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private int visibility(int id) {
        return host.activity().findViewById(id).getVisibility();
    }

    @Test
    public void tabsSwitchTheirFragments() {
        openMain();
        assertTrue(host.find("rb_1").isSelected());
        host.click("rb_2");
        assertTrue(tab("fg2") instanceof MainFragment2 && !tab("fg2").isHidden());
        assertTrue(tab("fg1").isHidden());
        assertTrue(host.find("rb_2").isSelected() && !host.find("rb_1").isSelected());
        host.click("rb_5");
        assertTrue(tab("fg4") instanceof MainFragment5 && !tab("fg4").isHidden() && tab("fg2").isHidden());
        // the community tab's button is GONE at every level: its own click handler still opens it
        host.activity().findViewById(R.id.rb_3).performClick();
        // A longer settle than the usual 1500, giving the community tab time to fetch its posts
        // before they are looked up.
        host.settle(3000);
        assertTrue(tab("fg3") instanceof MainFragment3 && !tab("fg3").isHidden());
        assertEquals(View.GONE, visibility(R.id.news));
        // find fails the test when no such view shows, so these two lines assert the tab's title
        // and a served post.
        host.find("学友圈");
        host.find("本年度考试报名时间公布");
        host.click("rb_1");
        assertTrue(!tab("fg1").isHidden() && tab("fg3").isHidden());
    }

    @Test
    public void tabsShowByLevel() {
        // Pairs of stored level and expected rb_2 visibility: 12 and 8 show the button, 5 and 6
        // hide it; rb_3 stays GONE and rb_5 visible at each level.
        int[][] cases = {{12, View.VISIBLE}, {8, View.VISIBLE}, {5, View.GONE}, {6, View.GONE}};
        for (int[] c : cases) {
            SpUtilsHelper.setInt(app, "level", c[0]);
            openMain();
            assertEquals("rb_2 at level " + c[0], c[1], visibility(R.id.rb_2));
            assertEquals("rb_3 at level " + c[0], View.GONE, visibility(R.id.rb_3));
            assertEquals(View.VISIBLE, visibility(R.id.rb_5));
        }
        // SelectTopMode on the default bus changes the current screen's buttons without a
        // relaunch: 12 shows rb_2 again, 5 hides it.
        EventBus.getDefault().post(new SelectTopMode(12));
        assertEquals(View.VISIBLE, visibility(R.id.rb_2));
        EventBus.getDefault().post(new SelectTopMode(5));
        assertEquals(View.GONE, visibility(R.id.rb_2));
        assertEquals(View.GONE, visibility(R.id.rb_3));
    }

    @Test
    public void badgeCountsPostsNotSeenYet() {
        // The server's current post count; dynamicTimes holds the count already seen, and the
        // badge shows the difference.
        int total = Integer.parseInt(BaseRequest.getInstance(app).getApiService(NewUrl.BASE_URL)
                .getDynamicNum(2).toBlocking().single().getData());
        // Seen counts and expected badge: 3 unseen gives "3", 9 gives "9", 10 gives "9+", and 0 or
        // -1 unseen hide it, null standing for GONE.
        Object[][] cases = {{total - 3, "3"}, {total - 9, "9"}, {total - 10, "9+"}, {total, null}, {total + 1, null}};
        for (Object[] c : cases) {
            SpUtilsHelper.setInt(app, "dynamicTimes", (Integer) c[0]);
            openMain();
            TextView news = host.activity().findViewById(R.id.news);
            assertEquals(c[1] == null ? View.GONE : View.VISIBLE, news.getVisibility());
            if (c[1] != null) assertEquals(c[1], news.getText().toString());
        }
        // Opening the community tab stores the server's total as seen.
        host.activity().findViewById(R.id.rb_3).performClick();
        host.settle(0);
        assertEquals(total, SpUtilsHelper.getInt(app, "dynamicTimes"));
    }

    @Test
    public void settingsAreCopiedIntoPreferences() {
        // Each preference starts opposite to what the launch should store, so the asserts show it
        // was overwritten.
        SpUtilsHelper.setBoolean(app, "isShow", true);
        SpUtilsHelper.setBoolean(app, "isOpenComputer", false);
        SpUtilsHelper.setString(app, "information1", "earlier");
        openMain();
        assertEquals(20, SpUtilsHelper.getInt(app, "limitTimes"));
        assertTrue(SpUtilsHelper.getBoolean(app, "isLimit"));
        assertFalse(SpUtilsHelper.getBoolean(app, "isShow"));
        assertTrue(SpUtilsHelper.getBoolean(app, "isOpenComputer"));
        // an empty activation code keeps the stored one
        assertEquals("earlier", SpUtilsHelper.getString(app, "information1"));
        // The day count changes with the date, so only the notice's shape is checked.
        assertTrue(SpUtilsHelper.getString(app, "notice1").matches("距考试还有 <font color='#FD3131'>\\d+</font> 天！"));
        assertEquals("二级办公学习", SpUtilsHelper.getString(app, "officialAccount"));
    }

    @Test
    public void oneTimeResetClearsPracticeAndItsLoading() throws Exception {
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        SecondExam row = dao.queryBuilder().limit(1).unique();
        // One question is marked wrong and practised three times so the reset has something to
        // clear.
        row.setIsError(1);
        row.setPracticeTimes(3);
        dao.update(row);
        SpUtilsHelper.setBoolean(app, "isFive1", true);
        openMain();
        // Busy while any ProgressDialog still shows; reset once no row keeps a practice count
        // above zero.
        BooleanSupplier loading = () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
        BooleanSupplier reset = () -> dao.queryBuilder().where(SecondExamDao.Properties.PracticeTimes.gt(0)).count() == 0;
        // idleUntil waits up to 15 s for both; the asserts below then name whichever condition did
        // not come true.
        idleUntil(() -> reset.getAsBoolean() && !loading.getAsBoolean());
        assertTrue(reset.getAsBoolean());
        assertFalse(loading.getAsBoolean());
        assertEquals(0, dao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1)).count());
        // The flag that asked for the reset is cleared by it.
        assertFalse(SpUtilsHelper.getBoolean(app, "isFive1"));
    }

    @Test
    public void studyDaysCountDistinctDays() {
        openMain();
        // The first start records today as one study day; a second start on the same day adds
        // none.
        assertEquals(1, SpUtilsHelper.getInt(app, "xxts"));
        openMain();
        assertEquals(1, SpUtilsHelper.getInt(app, "xxts"));
        // Two earlier dates added straight to the table raise the count to 3 on the next start,
        // matching the table's row count.
        AppApplication.getDaoSession().getStudyDayDao().insert(new StudyDay(1L, "20200101"));
        AppApplication.getDaoSession().getStudyDayDao().insert(new StudyDay(2L, "20200102"));
        openMain();
        assertEquals(3, SpUtilsHelper.getInt(app, "xxts"));
        assertEquals(3, AppApplication.getDaoSession().getStudyDayDao().count());
    }

    @Test
    public void loggedInResumeRefreshesVipAndOffersACoupon() {
        // The server is static and shared by the whole class, so the account's VIP flag is put
        // back in finally.
        server.account("13800000000").vip = true;
        try {
            logIn();
            assertTrue(host.activity() instanceof MainActivity);
            assertTrue(SpUtilsHelper.getVip(app));
            host.find("全程班专用");
            host.find("¥30");
        } finally {
            server.account("13800000000").vip = false;
        }
    }

    @Test
    public void usageLimitKeepsTheHighestCount() {
        int used = server.account("13800000000").used;
        try {
            // Server count 7 beats the local 3 at login; a local 9 then beats the server's 7 on
            // the next start, so the larger count wins both times.
            server.account("13800000000").used = 7;
            SpUtilsHelper.setInt(app, "commentTime", 3);
            logIn();
            assertEquals(7, SpUtilsHelper.getInt(app, "commentTime"));
            SpUtilsHelper.setInt(app, "commentTime", 9);
            openMain();
            assertEquals(9, SpUtilsHelper.getInt(app, "commentTime"));
        } finally {
            server.account("13800000000").used = used;
        }
    }

    @Test
    public void exitEventLogsOut() {
        logIn();
        assertTrue(SpUtilsHelper.getBoolean(app, "Loginstate"));
        // ExitEvent(true) is handled as a login elsewhere: login state off, token emptied,
        // isOtherLogin set and a toast shown.
        EventBus.getDefault().post(new ExitEvent(true));
        host.settle(0);
        assertFalse(SpUtilsHelper.getBoolean(app, "Loginstate"));
        assertEquals("", SpUtilsHelper.getString(app, "token"));
        assertTrue(SpUtilsHelper.getBoolean(app, "isOtherLogin"));
        assertEquals("该账号在另一台设备登录，需要重新登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAsksToPressAgain() throws Exception {
        openMain();
        try {
            // A single back press only warns; the activity stays open.
            host.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出计算机二级等考宝典", ShadowToast.getTextOfLatestToast());
            assertFalse(host.activity().isFinishing());
        } finally {
            // a second press within 2 s would end the process (System.exit)
            java.lang.reflect.Field quit = MainActivity.class.getDeclaredField("isQuit");
            // isQuit is static, so it outlives this activity; clearing it keeps another test's
            // first press from counting as the second.
            quit.setAccessible(true);
            quit.set(null, false);
        }
    }
}
