/*
 * Follows both "more" links on the course tab rb_2: each opens a list page with its own title, and
 * a video from the first list starts PlayActivity.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.activity.PlayActivity;

import org.junit.Test;

public class MoreListActivityTest extends AppTest {

    /** The course tab's two "more" links list their videos (types 1 and 2); a video plays. */
    @Test
    public void moreLinksListVideos() {
        logIn();
        host.click("rb_2");
        host.click("public_class_computer_more");
        assertEquals("电脑基础视频", text("title"));
        host.click("常用快捷键");
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals("常用快捷键", text("title"));
        // The two backs leave the player and then the first list, returning to the course tab for
        // the second link.
        host.click("back");
        host.click("back");
        host.click("public_video_more");
        assertEquals("考试介绍", text("title"));
        host.find("报名流程与时间安排");
    }
}
