/*
 * Checks the community tab's new-post badge. It shows on start and clears once rb_3 is opened and
 * three seconds pass. After logging in and publishing one post, a restart shows 1. Opening
 * in_dynamic while logged out asks for login first.
 */
package com.dalvalia.secondoffice.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;

import org.junit.Test;

public class MainFragment3Test extends AppTest {

    @Test
    public void badgeClearsWhenTheTabOpensAndCountsNewPostsSince() {
        openMain();
        assertTrue(shows("news"));
        host.activity().findViewById(R.id.rb_3).performClick();
        host.settle(3000);
        assertFalse(shows("news"));
        host.click("in_dynamic");
        host.find("手机号登录");
        host.back();
        logIn();
        publish("又有同学发了一条新帖子", 1);
        openMain();
        assertEquals("1", text("news"));
    }
}
