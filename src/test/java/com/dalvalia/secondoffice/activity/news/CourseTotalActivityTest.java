/*
 * Robolectric tests of the course page reached from the home tabs tab5 and tab6. Each test logs
 * in, opens a tab, then checks titles, list texts and that free lessons start PlayActivity. One
 * test replaces the client on the BaseRequest instance with one that fails a single endpoint.
 * Another sets the server account's vip flag and clears it in a finally block, so a later login
 * sees a non-member again.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.net.ConnectException;

/**
 * A 2000dp-tall screen gives the long page room to lay out more rows for the text lookups below.
 */
@Config(qualifiers = "h2000dp")
public class CourseTotalActivityTest extends AppTest {

    /**
     * Clicks the play control in the row for lesson, expects PlayActivity with the given title,
     * then goes back. Going back returns the test to the course page, which is what lets calls to
     * plays be chained.
     */
    private void plays(String lesson, String title) {
        clickIn(lesson, R.id.play);
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals(title, text("title"));
        host.click("back");
    }

    /** 刷题班 (typeCourse 2): seven pages; free videos of each list play. */
    @Test
    public void brushClassPagesPlayFreeVideos() {
        logIn();
        host.click("tab5");
        assertEquals("刷题班", text("title"));
        host.find("历年真题");
        assertEquals("qq群号：600000002", text("item_code"));
        assertEquals("解锁会员，立即下载资料", text("no_data_desc"));
        plays("论文排版", "论文排版");
        plays("数制转换", "数制转换");
        // The row 文字处理 plays under the title 视频解析, so the player title is not always the row text.
        plays("文字处理", "视频解析");
    }

    /** 历年真题 whose limit request fails shows the no-network view, not an empty list. */
    @Test
    public void failedLimitRequestShowsNoNetwork() {
        logIn();
        BaseRequest request = BaseRequest.getInstance(host.activity());
        // Rebuilds the shared client with an interceptor that throws ConnectException only for
        // paths ending in getComputerLimit. Every other request proceeds, so login and the tab
        // still load.
        request.client = request.client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("getComputerLimit")) throw new ConnectException();
            return chain.proceed(chain.request());
        }).build();
        host.click("tab5");
        host.click("历年真题");
        assertTrue(shows("no_network"));
    }

    /** 全程班 (typeCourse 1): the server's name, eight pages, a replayed live lesson. */
    @Test
    public void systemClassShowsLiveLessons() {
        logIn();
        host.click("tab6");
        assertEquals("二级全程班（直播+录播）", text("title"));
        host.find("直播课");
        plays("【回放】开班导学与考试介绍", "开班导学与考试介绍");
    }

    /** A member is asked once to add the teacher; the mini program goes to WeChat, which is missing. */
    @Test
    public void memberIsAskedOnceToAddTeacher() {
        // vip is set before logIn so the login reply carries member status. The finally block
        // clears it even if an assertion fails.
        server.account("13800000000").vip = true;
        try {
            logIn();
            host.click("tab5");
            // A member is shown no buy bar.
            assertEquals(View.GONE, host.activity().findViewById(R.id.liner_buy).getVisibility());
            host.click("立即加入");
            // The click stores isClickD9. After the tab is reopened, the test expects the page to
            // stay open without the 立即加入 button.
            assertTrue(SpUtilsHelper.getBoolean(host.activity(), "isClickD9"));
            host.click("back");
            host.click("tab5");
            assertTrue(host.activity() instanceof CourseTotalActivity);
            assertFalse(shows("立即加入"));
        } finally {
            server.account("13800000000").vip = false;
        }
    }
}
