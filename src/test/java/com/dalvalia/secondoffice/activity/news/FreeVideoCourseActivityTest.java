/*
 * Tests the free video tab opened by tv_tab2. A free group plays and its learner count is checked
 * after returning. A locked group sends the user to the course page, shows a toast at level 8, or
 * plays for a member. The member case sets the server account's vip flag and clears it in finally.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h2000dp")
public class FreeVideoCourseActivityTest extends AppTest {

    /** 历年真题: the free group plays (and counts a learner); a locked group offers the courses. */
    @Test
    public void freeGroupPlaysAndLockedGroupOffersCourses() {
        logIn();
        host.click("tv_tab2");
        assertEquals("MS Office历年真题解析", text("video_title"));
        clickIn("历年真题1", R.id.play);
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals("视频解析", text("title"));
        host.click("back");
        // The learner count is read only after coming back from the player.
        assertEquals("5321人学习", text("video_number"));
        host.click("历年真题2");
        clickIn("历年真题2", R.id.play);
        // The locked group offers the courses, and choosing 刷题班 must land on CourseTotalActivity.
        host.click("刷题班");
        assertTrue(host.activity() instanceof CourseTotalActivity);
    }

    /** The free-group limit: level 8 past it gets a toast; a member plays every group. */
    @Test
    public void freeGroupLimit() {
        // The level is stored before logIn so the pages opened after login are the level-8 ones.
        SpUtilsHelper.setInt(RuntimeEnvironment.getApplication(), "level", 8);
        logIn();
        host.click("tv_tab2");
        host.click("历年真题2");
        clickIn("历年真题2", R.id.play);
        assertEquals("请下载电脑题库学习", ShadowToast.getTextOfLatestToast());
        // After going back, the test logs in again with vip set, so the new session carries member
        // status.
        host.click("back");
        server.account("13800000000").vip = true;
        try {
            logIn();
            host.click("tv_tab2");
            host.click("历年真题2");
        clickIn("历年真题2", R.id.play);
            assertTrue(host.activity() instanceof PlayActivity);
        } finally {
            server.account("13800000000").vip = false;
        }
    }
}
