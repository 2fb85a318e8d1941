/*
 * Checks the course tab's four ViewPager pages (mine, system, content, public) and the ways into
 * the public page. onPage asserts both the pager index and that the matching header is selected,
 * so a header out of step with its page fails. The second test reaches page 3 from home's tv_tab1
 * both before and after the course fragment exists, and also through a GoLook event.
 */
package com.dalvalia.secondoffice.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.model.GoLook;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MainFragment2Test extends AppTest {

    private void onPage(int page, String header) {
        assertEquals(page, ((ViewPager) host.activity().findViewById(R.id.course_viewpager)).getCurrentItem());
        assertTrue(header + " selected", host.find(header).isSelected());
    }

    @Test
    public void coursesShowTheirFourPages() {
        openMain();
        host.click("rb_2");
        onPage(0, "tv_course_mine");
        host.find("登录后查看我的课程");
        host.click("course_system");
        onPage(1, "tv_course_system");
        host.find("二级刷题班");
        host.click("course_content");
        onPage(2, "tv_course_content");
        host.find("文件与文件夹操作");
        host.click("course_public");
        onPage(3, "tv_course_public");
        host.find("王老师");
    }

    @Test
    public void publicCoursesOpenFromHomeAndOnGoLook() {
        openMain();
        // home's 公开课 before the course tab exists: MainFragment2 reads goType
        host.click("tv_tab1");
        assertTrue(host.find("rb_2").isSelected());
        onPage(3, "tv_course_public");
        assertEquals(0, SpUtilsHelper.getInt(host.activity(), "goType"));
        // Moving to page 0 first means each later onPage(3) comes from the step just before it,
        // not from the page left open.
        host.click("course_mine");
        host.click("rb_1");
        // once it exists: MainActivity calls its onGo
        host.click("tv_tab1");
        onPage(3, "tv_course_public");
        host.click("course_mine");
        EventBus.getDefault().post(new GoLook(true));
        // settle(0) runs the main looper so the page switch from the event has happened before the
        // check.
        host.settle(0);
        onPage(3, "tv_course_public");
    }
}
