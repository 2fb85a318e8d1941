/*
 * Checks the home tab against the server data and the stored level. For the default level it
 * covers the banner, section labels, recommendation and topic list. It covers how levels 5, 6 and
 * 8 change labels, download links and which blocks show. It also covers the study notice that
 * appears from the second start, the flash-sale timer, and the login and share buttons. openMain
 * is called again after each SpUtilsHelper level change, so the screen is built with the new
 * value.
 */
package com.dalvalia.secondoffice.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.model.BannerBean;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainFragment1Test extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Visibility of a view in the current activity, compared with View.GONE or View.VISIBLE.
     */
    private int shown(int id) {
        return host.activity().findViewById(id).getVisibility();
    }

    /**
     * Row count of video_recycle: 3 by default and at level 5, 6 at level 6.
     */
    private int topics() {
        return ((RecyclerView) host.find("video_recycle")).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTheLevelsContent() {
        openMain();
        Banner<?, ?> banner = (Banner<?, ?>) host.find("top_banner");
        // getRealCount leaves out any loop copies the banner adds, so 2 is the number of banner
        // items from the server.
        assertEquals(2, banner.getRealCount());
        assertTrue(((BannerBean) banner.getAdapter().getData(1)).getImg().endsWith("img/banner-ms.png"));
        assertEquals("二级MS Office ▼", text("top_select"));
        assertEquals("公开课", text("tab_1"));
        assertEquals("系统班", text("tab6"));
        assertEquals("二级MS Office考点精讲", text("sale_name"));
        assertEquals("二级全程班（直播+录播）", text("recommend_title"));
        host.find("二级考前冲刺公开课");
        assertEquals(3, topics());
        host.find("文字处理");
    }

    @Test
    public void sectionsAndMenusFollowTheLevel() {
        SpUtilsHelper.setInt(app, "level", 5);
        openMain();
        assertEquals("选择题", text("tab_1"));
        assertEquals("随机练习", text("tab_2"));
        assertEquals("专业干货", text("multi_main1_type_9_fun6"));
        assertEquals(View.GONE, shown(R.id.recommend_liner));
        assertEquals(View.GONE, shown(R.id.liner_flash_sale));
        assertEquals(View.GONE, shown(R.id.liner_free_live));
        assertEquals(3, topics());
        SpUtilsHelper.setInt(app, "level", 6);
        openMain();
        assertEquals("专题训练", text("tab_2"));
        assertEquals("Python安装包", text("download"));
        assertEquals(6, topics());
        SpUtilsHelper.setInt(app, "level", 8);
        openMain();
        assertEquals("教育版WPS", text("download"));
        assertEquals("模拟考试", text("tab6"));
        assertEquals(View.VISIBLE, shown(R.id.liner_flash_sale));
        assertEquals(View.VISIBLE, shown(R.id.recommend_liner));
    }

    @Test
    public void noticeAndStudyDaysShowFromTheSecondStart() {
        openMain();
        // The notice is hidden on the first start and shown on the second; after logIn it also
        // adds the days of study, 1 for this account.
        assertEquals(View.GONE, shown(R.id.liner_study));
        openMain();
        assertTrue(text("tvStudy").matches("距考试还有 \\d+ 天！"));
        logIn();
        openMain();
        assertTrue(text("tvStudy").matches("距考试还有 \\d+ 天！坚持学习 1 天"));
    }

    /**
     * Reads the seven digit views as hhh mm ss and converts them to seconds; the substring
     * positions assume one digit per view. For example, 0,0,1,2,3,4,5 gives 001, 23 and 45, so
     * 3600 + 1380 + 45 = 5025.
     */
    private int countdown() {
        StringBuilder s = new StringBuilder();
        for (String id : new String[]{"tv_best_hour", "tv_ten_hour", "tv_a_hour", "tv_ten_minutes", "tv_a_minutes", "tv_ten_seconds", "tv_a_seconds"}) {
            s.append(text(id));
        }
        return Integer.parseInt(s.substring(0, 3)) * 3600 + Integer.parseInt(s.substring(3, 5)) * 60 + Integer.parseInt(s.substring(5));
    }

    @Test
    public void flashSaleCountsDown() {
        openMain();
        host.settle(1000);
        int left = countdown();
        assertTrue(left > 0);
        host.settle(2000);
        // two ticks at least (a reload in between restarts it from the server's clock)
        assertTrue(left - countdown() >= 2);
    }

    @Test
    public void freeLiveAsksToLogInFirst() {
        openMain();
        host.click("click_live");
        host.find("手机号登录");
    }

    /** The share row: neither WeChat nor QQ is installed, and each says so. */
    @Test
    public void sharingReportsTheMissingApp() {
        openMain();
        host.click("share_we_chat");
        assertEquals("请先下载安装微信！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        host.click("share_qq");
        assertEquals("分享失败：QQ未安装", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
