/*
 * Tests BaseVideoCourseActivity, the course page opened with a "type" extra and sometimes a
 * "jumpType" extra. It covers the free and locked lessons, the buy bar and its pay sheet for each
 * type, the limited-time offer countdown, and VIP keys stored in preferences by type and level. It
 * also covers a member posting an evaluation and the refusal of an evaluation when no type is
 * given. open launches the page for a type; visibility and secondsLeft read the activity's views.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.AddQQGroupActivity;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.activity.QuestionActivity;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.view.RatingBars;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so each page shows all of its rows. */
@Config(qualifiers = "h2000dp")
public class BaseVideoCourseActivityTest extends AppTest {

    private void open(int type) {
        host.launch(BaseVideoCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaseVideoCourseActivity.class).putExtra("type", type));
        host.settle(0);
    }

    /** The home sale entry: the course's pages, a privilege, a free lesson plays, a locked one is refused. */
    @Test
    public void saleEntryShowsCourseAndPlaysFreeLesson() {
        logIn();
        // The home screen's sale entry opens this page for the logged-in user.
        host.click("go_sale");
        assertEquals("综合题考点视频", text("title"));
        assertEquals("二级MS Office考点精讲", text("live_introduction_title"));
        assertEquals("解锁会员，立即下载资料", text("no_data_desc"));
        assertEquals(5f, ((RatingBars) host.find("item_star")).getRating(), 0f);
        host.click("权益一");
        assertEquals("权益一", text("tv_title"));
        host.click("我知道了");
        // The first lesson's play button opens the player, while the second lesson's is refused
        // with a toast until it is bought.
        clickIn("文件与文件夹操作", R.id.play);
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals("文件与文件夹操作", text("title"));
        host.click("back");
        clickIn("快捷方式与属性", R.id.play);
        assertEquals("请先购买后在观看", ShadowToast.getTextOfLatestToast());
        host.click("consult");
        assertTrue(host.activity() instanceof QuestionActivity);
        host.click("back");
        host.click("add_study_group");
        assertTrue(host.activity() instanceof AddQQGroupActivity);
    }

    /** The buy bar opens the pay sheet from the home entry (no jumpType) with each type's buyType; jumpType 1 offers the courses. */
    @Test
    public void buyBarOpensPayDialogWithBuyTypePerType() {
        open(1);
        host.click("go_pay");
        // A logged-out user tapping the buy bar is asked to log in first.
        host.find("phone_login");
        host.back();
        logIn();
        host.click("go_sale");
        host.click("go_pay");
        assertEquals("¥99", text("pay_type1_price"));
        String[] titles = {"综合题Excel考点视频", "综合题Word考点视频", "综合题PPT考点视频"};
        // For types 3 to 5, the pay sheet's title comes from titles[type - 3], so type 4 shows the
        // Word course.
        for (int type = 3; type <= 5; type++) {
            open(type);
            host.click("go_pay");
            assertEquals(titles[type - 3], text("pay_title"));
        }
        // With jumpType 1, the pay sheet offers the course packages, and 全程班 opens
        // CourseTotalActivity.
        host.launch(BaseVideoCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaseVideoCourseActivity.class).putExtra("type", 4).putExtra("jumpType", 1));
        host.settle(0);
        host.click("go_pay");
        host.click("全程班");
        assertTrue(host.activity() instanceof CourseTotalActivity);
    }

    private int visibility(int id) {
        return host.activity().findViewById(id).getVisibility();
    }

    /**
     * The hours field is not limited to 24, so with 60 h 0 min 5 s left the result is 60 × 3600 +
     * 5 = 216005, which is between two and three days.
     */
    private long secondsLeft() {
        return Long.parseLong(text("tv_hour")) * 3600 + Long.parseLong(text("tv_minute")) * 60 + Long.parseLong(text("tv_seconds"));
    }

    /** The offer counts down from stop - now (server times) only between start and stop. */
    @Test
    public void offerCountsDownBetweenStartAndStop() {
        open(1);
        host.settle(1000);
        long left = secondsLeft();
        // One second after opening, about two to three days of the offer are left.
        assertTrue(left > 2 * 86400 && left < 3 * 86400);
        host.settle(2000);
        // Two seconds later the countdown is lower, so it is ticking.
        assertTrue(secondsLeft() < left);
        assertEquals("￥99 限时抢购", text("go_pay"));
        for (int type : new int[]{3, 4}) {
            open(type);
            // Types 3 and 4 hide the offer block and show the plain buy text.
            assertEquals(View.GONE, visibility(R.id.liner_limit_offers));
            assertEquals("立即购买", text("go_pay"));
        }
    }

    /** VIP keys go by type and level: "ExcelVip8" frees Excel at level 8 only. */
    @Test
    public void vipKeyIsPerTypeAndLevel() {
        Context app = RuntimeEnvironment.getApplication();
        // Only the Excel key at level 8 is set.
        SpUtilsHelper.setBoolean(app, "ExcelVip8", true);
        SpUtilsHelper.setInt(app, "level", 8);
        open(3);
        // Type 3 at level 8 matches the key and hides the buy bar; type 4 at the same level, and
        // type 3 at level 12, still show it.
        assertEquals(View.GONE, visibility(R.id.liner_buy));
        open(4);
        assertEquals(View.VISIBLE, visibility(R.id.liner_buy));
        SpUtilsHelper.setInt(app, "level", 12);
        open(3);
        assertEquals(View.VISIBLE, visibility(R.id.liner_buy));
    }

    /** A member (paid account) gets the evaluation editor instead of the buy bar; the review is listed. */
    @Test
    public void memberPostsEvaluation() {
        // The server account is made a VIP before logging in, so the login picks up the paid
        // state.
        server.account("13800000000").vip = true;
        try {
            logIn();
            open(1);
            assertEquals(View.GONE, visibility(R.id.liner_buy));
            host.find("kd01");
            host.click("课程评价");
            host.click("edit_evaluation");
            host.type("content", "讲得清楚");
            host.click("published");
            assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
            host.find("讲得清楚");
        } finally {
            // The finally block resets the account's VIP flag even when an assertion fails.
            server.account("13800000000").vip = false;
        }
    }

    /** Without a type nothing is loaded and an evaluation is refused before it is sent. */
    @Test
    public void evaluationRefusedAtTypeZero() {
        host.launch(BaseVideoCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaseVideoCourseActivity.class).putExtra("jumpType", 1));
        host.settle(0);
        // The editor is opened by a direct click on its view.
        host.activity().findViewById(R.id.edit_evaluation).performClick();
        host.settle(0);
        host.type("content", "好");
        host.click("published");
        // The evaluation is sent with text, yet it is refused with the 评论失败 toast.
        assertEquals("评论失败", ShadowToast.getTextOfLatestToast());
    }
}
