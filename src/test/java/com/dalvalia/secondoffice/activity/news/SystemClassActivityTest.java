package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h2000dp")
public class SystemClassActivityTest extends AppTest {

    /** The home recommendation opens the 系统班: its pages, a replay, and the buy bar at the offer price. */
    @Test
    public void recommendationOpensSystemClass() {
        logIn();
        host.click("recommend_go_study");
        assertEquals("系统班", text("title"));
        assertEquals("￥299 限时抢购", text("go_pay"));
        clickIn("【回放】开班导学与考试介绍", R.id.play);
        assertTrue(host.activity() instanceof PlayActivity);
        host.click("back");
        host.click("go_pay");
        assertEquals("¥299", text("pay_type3_price"));
    }
}
