/*
 * Tests ComprehensiveDetailsActivity, which shows one exam paper's question. One test reaches it
 * from the home topic list and checks the question text, its free video and the link to the
 * computer question bank. The other opens paper 2 directly through open and checks the video limit
 * for level 12 against level 8.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ComprehensiveDetailsActivityTest extends AppTest {

    /**
     * Launches paper number position of type 3 with the title "文字处理真题" followed by the number and
     * a topic title type, the same extras the detail page reads.
     */
    private void open(int position) {
        host.launch(ComprehensiveDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ComprehensiveDetailsActivity.class)
                .putExtra("type", 3).putExtra("position", position).putExtra("title", "文字处理真题" + position).putExtra("titleType", "文字处理"));
        host.settle(0);
    }

    /** The question's HTML, its free video, and the way to the computer bank. */
    @Test
    public void questionShowsAndFreeVideoPlays() {
        logIn();
        host.click("文字处理");
        host.click("历年真题(1)\n文字处理");
        // The question text is trimmed before comparing, since the page may add space around it.
        assertEquals("第1套 文字处理题：按要求完成文档排版。", text("c_title").trim());
        host.click("video");
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals("视频解析", text("title"));
        host.click("back");
        host.click("folder");
        host.click("去下载");
        // The folder button leads through 去下载 to the computer question bank.
        assertTrue(host.activity() instanceof ComputerQuestionActivity);
    }

    /** The video limit: past the free papers level 12 is offered the courses, other levels a toast. */
    @Test
    public void videoLimitPastFreePapers() {
        logIn();
        open(2);
        host.click("video");
        host.click("全程班");
        // With no level set (level 12) the locked video offers the course packages.
        assertTrue(host.activity() instanceof CourseTotalActivity);
        SpUtilsHelper.setInt(host.activity(), "level", 8);
        open(2);
        host.click("video");
        // At level 8 the same paper's video shows the 请下载电脑题库学习 toast instead.
        assertEquals("请下载电脑题库学习", ShadowToast.getTextOfLatestToast());
    }
}
