/*
 * Tests the Mine tab. It checks the header before and after login, and the error, collect and
 * notebook counts for the current level. It checks how switching level resets those counts and
 * reshapes the tabs and home, which screen and intent extra each row opens when logged in, and
 * that the account rows ask for login when logged out. Counts are set up by editing a level-12
 * question in the greenDAO database directly.
 */
package com.dalvalia.secondoffice.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.AddQQGroupActivity;
import com.dalvalia.secondoffice.activity.MainActivity;
import com.dalvalia.secondoffice.activity.OrderActivity;
import com.dalvalia.secondoffice.activity.RandomSelectAct;
import com.dalvalia.secondoffice.activity.ReceiveMaterialActivity;
import com.dalvalia.secondoffice.activity.news.CampusEntrepreneurialActivity;
import com.dalvalia.secondoffice.activity.news.ErrorAndCollectActivity;
import com.dalvalia.secondoffice.activity.news.MineDynamicActivity;
import com.dalvalia.secondoffice.activity.news.MyUserInfoActivity;
import com.dalvalia.secondoffice.activity.news.SetUpActivity;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainFragment5Test extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void headerShowsTheAccount() {
        openMain();
        host.click("rb_5");
        assertEquals("点击登录", text("fragment5_name"));
        assertEquals("登录后同步学习记录", text("fragment5_desc"));
        logIn();
        assertTrue(host.activity() instanceof MainActivity);
        assertEquals("示例学员", text("fragment5_name"));
        assertEquals("每天进步一点点", text("fragment5_desc"));
    }

    @Test
    public void levelSwitchChangesCountsTabsAndHome() {
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        // limit(1) keeps unique() from throwing when several level-12 questions match. One
        // question marked as error and as collected, with an empty note, shows 1 in all three
        // counts.
        SecondExam exam = dao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12)).limit(1).unique();
        exam.setIsError(1);
        exam.setIsCollect(1);
        exam.setNote("");
        dao.update(exam);
        openMain();
        host.click("rb_5");
        assertEquals("1", text("fragment5_error_num"));
        assertEquals("1", text("fragment5_collect_num"));
        assertEquals("1", text("fragment5_notebook_num"));
        // Choosing tv_c in the switch stores level 5. The counts then read 0 because the marked
        // question is a level-12 one, and rb_2 is hidden.
        host.click("fragment5_course_switch");
        host.click("tv_c");
        assertEquals(5, SpUtilsHelper.getInt(app, "level"));
        assertEquals("0", text("fragment5_error_num"));
        assertEquals(View.GONE, host.activity().findViewById(R.id.rb_2).getVisibility());
        host.click("rb_1");
        assertEquals("选择题", text("tab_1"));
        assertEquals(View.GONE, host.activity().findViewById(R.id.liner_flash_sale).getVisibility());
    }

    /**
     * Taps a row and checks the class of the screen it opened. It then finishes activities one by
     * one until MainActivity is on top again, so the next row is tapped from the Mine tab. The
     * opened activity is returned so its intent can be inspected.
     */
    private Activity opens(String row, Class<? extends Activity> screen) {
        host.click(row);
        Activity opened = host.activity();
        assertEquals(row, screen, opened.getClass());
        while (!(host.activity() instanceof MainActivity)) {
            host.activity().finish();
            host.settle(0);
        }
        return opened;
    }

    @Test
    public void rowsOpenTheirScreens() {
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        SecondExam exam = dao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12)).limit(1).unique();
        // Gives a level-12 question a note before fragment5_note is tapped; that row opens
        // RandomSelectAct with type 4.
        exam.setNote("要记住");
        dao.update(exam);
        logIn();
        host.click("rb_5");
        opens("fragment_liner_user", MyUserInfoActivity.class);
        opens("fragment5_order", OrderActivity.class);
        opens("fragment5_coupons", MineDynamicActivity.class);
        opens("fragment5_study_group", AddQQGroupActivity.class);
        opens("fragment5_customer", ReceiveMaterialActivity.class);
        opens("fragment5_set", SetUpActivity.class);
        opens("fragment5_campus_entrepreneurial", CampusEntrepreneurialActivity.class);
        // The error and collect rows open the same ErrorAndCollectActivity and are told apart by
        // the type extra, 0 and 1; -1 would mean no extra was sent.
        assertEquals(0, opens("fragment5_error", ErrorAndCollectActivity.class).getIntent().getIntExtra("type", -1));
        assertEquals(1, opens("fragment5_collect", ErrorAndCollectActivity.class).getIntent().getIntExtra("type", -1));
        // The activation row is checked with find and back rather than opens.
        host.click("fragment5_activation_code");
        host.find("ed_code");
        host.back();
        assertEquals(4, opens("fragment5_note", RandomSelectAct.class).getIntent().getIntExtra("type", -1));
        host.click("fragment5_recommend");
        assertEquals("请先下载安装微信！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountRowsAskToLogInFirst() {
        openMain();
        host.click("rb_5");
        // Each account row, tapped while logged out, leads to the phone login screen, and back
        // returns to MainActivity; the row name is the message of a failing assert.
        for (String row : new String[]{"fragment_liner_user", "fragment5_order", "fragment5_coupons", "fragment5_activation_code"}) {
            host.click(row);
            host.find("手机号登录");
            host.back();
            assertTrue(row, host.activity() instanceof MainActivity);
        }
    }
}
