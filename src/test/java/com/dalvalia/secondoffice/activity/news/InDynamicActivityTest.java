/*
 * Tests the post editor reached from the community. Publishing text with three camera photos must
 * put the post first in the feed, with three distinct photo paths. It must also list the post
 * under the user's own posts. Empty or short text is refused with toasts.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

@Config(qualifiers = "h2400dp")
public class InDynamicActivityTest extends AppTest {

    @Test
    public void publishesTextWithPhotosToTheFeedAndMyPosts() {
        logIn();
        openCommunity();
        host.click("in_dynamic");
        host.type("edit_dynamic", "今天拍了三张笔记照片");
        host.click("+");
        host.click("知道了");
        // Three shots fill three of nine slots, so reopening the picker offers 0/6, as 9 − 3 = 6.
        for (int i = 0; i < 3; i++) host.click("拍照");
        host.click("确定(3/9)");
        host.click("+");
        host.find("确定(0/6)");
        host.back();
        host.click("published");
        // Publishing finishes later, so the loop keeps settling, up to 100 rounds of settle(100),
        // until MainActivity is on top, rather than waiting a fixed time.
        for (int i = 0; i < 100 && !(host.activity() instanceof MainActivity); i++) host.settle(100);
        ViewGroup feed = (ViewGroup) host.find("recycleView");
        assertEquals(host.row("今天拍了三张笔记照片"), feed.getChildAt(0));
        List<String> photos = ((BGANinePhotoLayout) feed.getChildAt(0).findViewById(R.id.item_photos)).getData();
        // A set keeps only distinct paths, so three shots stored under one path would give 1 and
        // fail.
        assertEquals(3, new HashSet<>(photos).size());
        host.click("rb_5");
        host.click("fragment5_coupons");
        assertTrue(host.activity() instanceof MineDynamicActivity);
        host.row("今天拍了三张笔记照片");
    }

    @Test
    public void refusesEmptyOrShortText() {
        logIn();
        openCommunity();
        host.click("in_dynamic");
        host.click("published");
        assertEquals("请填写完成再发表", ShadowToast.getTextOfLatestToast());
        // Six characters, one short of the seven the editor requires.
        host.type("edit_dynamic", "只有六个字啊");
        host.click("published");
        assertEquals("请至少填写至少7个字", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof InDynamicActivity);
    }
}
