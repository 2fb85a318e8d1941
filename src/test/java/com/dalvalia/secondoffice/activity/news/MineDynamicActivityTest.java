/*
 * Publishes a post and finds it both in the community feed and under the user's own posts, where
 * opening it shows the tag 我的. It then deletes the post by long press. It checks that the post is
 * gone from the list and, after returning to MainActivity, from the feed as well.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h2400dp")
public class MineDynamicActivityTest extends AppTest {
    private static final String POST = "这条帖子发出来是为了删除";

    @Test
    public void listsOpensAndDeletesOwnPosts() {
        logIn();
        publish(POST, 1);
        openCommunity();
        host.row(POST);
        host.click("rb_5");
        host.click("fragment5_coupons");
        assertTrue(host.activity() instanceof MineDynamicActivity);
        host.row("今天做完了两套模拟题，选择题错了6道，继续加油！");
        host.click(POST);
        assertEquals("我的", text("item_tag"));
        host.back();
        // A long press brings up the delete option, and settling lets it appear before delete is
        // clicked.
        host.row(POST).performLongClick();
        host.settle(0);
        host.click("delete");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(POST));
        host.back();
        assertTrue(host.activity() instanceof MainActivity);
        // The feed tab is clicked on the view itself and given 3000 of settling before the post's
        // absence is checked.
        host.activity().findViewById(R.id.rb_3).performClick();
        host.settle(3000);
        assertFalse(shows(POST));
    }
}
