/*
 * Drives the simulated-exam screen reached from the home level picker (top_select, tv_c, tab6).
 * Logged out, its card shows the simulation_login string and the 30分钟 duration, and starting the
 * phone exam leads to the phone login form. After logging in with the seeded account and reopening
 * tab6, the card shows that account's name, and starting opens RandomSelectAct with its running
 * count. Back plus the 确定 dialog button then returns to MainActivity.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.RandomSelectAct;

import org.junit.Test;

public class SimulationTestActivityTest extends AppTest {

    @Test
    public void phoneExamNeedsLoginAndTheCardShowsTheUser() {
        home();
        host.click("top_select");
        host.click("tv_c");
        host.click("tab6");
        assertTrue(host.activity() instanceof SimulationTestActivity);
        assertEquals("30分钟", text("exam_time_desc"));
        assertEquals(host.activity().getString(R.string.simulation_login), text("exam_user_name"));
        host.click("exam_start_phone");
        assertTrue(shows("phone_login"));
        assertTrue(host.activity() instanceof SimulationTestActivity);
        // LoginActivityTest shows that a tick made before phone_login still leaves the phone form
        // asking for agreement, which is why rel_agree is clicked again before btn_login.
        host.click("rel_agree");
        host.click("phone_login");
        host.type("editText_tel", "13800000000");
        host.type("editText_password", "123456");
        host.click("rel_agree");
        host.click("btn_login");
        host.click("tab6");
        assertEquals(server.account("13800000000").name, text("exam_user_name"));
        host.click("exam_start_phone");
        assertTrue(host.activity() instanceof RandomSelectAct);
        assertTrue(shows("tv_count_time"));
        host.click("back");
        host.click("确定");
        assertTrue(host.activity() instanceof com.dalvalia.secondoffice.activity.MainActivity);
    }
}
