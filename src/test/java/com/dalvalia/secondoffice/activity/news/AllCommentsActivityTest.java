/*
 * Opens a community post and then a comment's reply page, checks that liking there flips the like
 * state and count and that the post's list shows the same change after going back, and checks that
 * an empty reply is refused while a sent reply raises the reply count on both screens.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A tall screen keeps all the rows on screen.
 */
@Config(qualifiers = "h2400dp")
public class AllCommentsActivityTest extends AppTest {
    private static final String COMMENT = "一起呀，每天一套！";

    @Test
    public void repliesAreLikedAndAnsweredAndTheDetailFollows() {
        logIn();
        openCommunity();
        host.click(DynamicInfoActivityTest.POST);
        View comment = host.row(COMMENT);
        // The comment's counts and like state are read first, because the expected values depend
        // on them.
        int likes = DynamicInfoActivityTest.count(comment, R.id.item_like_num), replies = DynamicInfoActivityTest.count(comment, R.id.item_leave_message_num);
        boolean liked = comment.findViewById(R.id.item_like_num).isSelected();
        host.click("好，明晚八点打卡！");
        assertTrue(host.activity() instanceof AllCommentsActivity);
        assertEquals(COMMENT, text("comments_content"));
        host.row("好，明晚八点打卡！");
        host.click("comments_like_num");
        // A tap flips the like: with 3 likes and not liked the count becomes 4 and the view
        // becomes selected, and with 3 likes already liked it becomes 2.
        int now = liked ? likes - 1 : likes + 1;
        assertEquals(now + "", text("comments_like_num"));
        assertEquals(!liked, host.find("comments_like_num").isSelected());
        host.back();
        assertEquals(now, DynamicInfoActivityTest.count(host.row(COMMENT), R.id.item_like_num));
        assertEquals(!liked, host.row(COMMENT).findViewById(R.id.item_like_num).isSelected());

        host.click(host.row(COMMENT), "item_leave_message_num");
        host.click("send_comments");
        // Sending with nothing typed shows the 请输入完整 toast and posts nothing.
        assertEquals("请输入完整", ShadowToast.getTextOfLatestToast());
        host.type("write_comments", "一起加油");
        host.click("send_comments");
        host.row("一起加油");
        assertEquals(replies + 1 + "", text("comments_leave_message_num"));
        host.back();
        // Back in the post, the comment's reply count shows the same increase by one.
        assertEquals(replies + 1, DynamicInfoActivityTest.count(host.row(COMMENT), R.id.item_leave_message_num));
    }
}
