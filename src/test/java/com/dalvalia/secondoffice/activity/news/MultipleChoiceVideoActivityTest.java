/*
 * Stores level 8 before logging in so the home page offers go_sale. The test then checks the
 * choice-video page it opens, plays a free lesson and checks the go_pay explanation.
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

@Config(qualifiers = "h2000dp")
public class MultipleChoiceVideoActivityTest extends AppTest {

    /** Level 8's home sale (no extras) loads the choice videos; a free lesson plays; buying is explained. */
    @Test
    public void homeSaleLoadsChoiceVideos() {
        // The level must be stored before logIn so the home page reached by it is the level-8 one.
        SpUtilsHelper.setInt(RuntimeEnvironment.getApplication(), "level", 8);
        logIn();
        host.click("go_sale");
        assertEquals("选择题考点视频", text("title"));
        assertEquals("选择题考点视频（WPS）", text("live_introduction_title"));
        clickIn("WPS文字选择题", R.id.play);
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals("WPS文字选择题", text("title"));
        host.click("back");
        // No purchase is made here. The test only expects the explanation text to appear.
        host.click("go_pay");
        host.find("购买全程班方可获得此权限");
    }
}
