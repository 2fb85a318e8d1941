/*
 * Tests of the post detail page opened from the community feed. Counts are read from the feed row
 * first, then compared after commenting or liking, both on the detail page and back on the feed.
 * Each expected value is worked out from the starting count and liked state, so the tests hold for
 * whatever the server starts with.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h2400dp")
public class DynamicInfoActivityTest extends AppTest {
    /**
     * The post text is used both to find its feed row and to open the post.
     */
    static final String POST = "第一次考二级MS Office，Excel函数还不太熟，有没有一起打卡刷题的？";

    /**
     * Parses the text of the TextView with the given id inside row as an integer. It throws
     * NumberFormatException if the label is empty or not a plain number.
     */
    static int count(View row, int id) {
        return Integer.parseInt(((TextView) row.findViewById(id)).getText().toString());
    }

    @Test
    public void showsThePostItsCommentsAndTakesAComment() {
        logIn();
        openCommunity();
        int replies = count(host.row(POST), R.id.item_leave_message);
        host.click(POST);
        assertTrue(host.activity() instanceof DynamicInfoActivity);
        assertEquals("阿杰", text("item_name"));
        assertEquals("学友圈", text("item_tag"));
        assertEquals(replies + "", text("item_leave_message"));
        host.find("好，明晚八点打卡！");
        host.row("先把VLOOKUP和SUMIFS练熟。");
        // Sending with the box still empty only shows a toast, so the count later rises by exactly
        // one, not two.
        host.click("send_comments");
        assertEquals("请输入完整", ShadowToast.getTextOfLatestToast());
        host.type("write_comments", "我也来打卡");
        host.click("send_comments");
        host.row("我也来打卡");
        // replies + 1 + "" adds the integers first, left to right: 4 + 1 gives "5", not "41".
        assertEquals(replies + 1 + "", text("item_leave_message"));
        host.click(host.row("先把VLOOKUP和SUMIFS练熟。"), "item_leave_message_num");
        assertTrue(host.activity() instanceof AllCommentsActivity);
        host.find("先把VLOOKUP和SUMIFS练熟。");
        // The two backs leave the comment list and then the post, so the feed row must show the
        // new count too.
        host.back();
        host.back();
        assertEquals(replies + 1, count(host.row(POST), R.id.item_leave_message));
    }

    @Test
    public void likesThePostAndAComment() {
        logIn();
        openCommunity();
        int likes = count(host.row(POST), R.id.item_fabulous);
        boolean liked = host.row(POST).findViewById(R.id.item_fabulous).isSelected();
        host.click(POST);
        host.click("item_fabulous");
        // A like toggles. A row already liked at 10 drops to 9, and an unliked row at 10 rises to
        // 11.
        int now = liked ? likes - 1 : likes + 1;
        assertEquals(now + "", text("item_fabulous"));
        View comment = host.row("先把VLOOKUP和SUMIFS练熟。");
        int commentLikes = count(comment, R.id.item_like_num);
        boolean commentLiked = comment.findViewById(R.id.item_like_num).isSelected();
        host.click(comment, "item_like_num");
        // The row is looked up again after the click instead of reusing the earlier View, so the
        // count and selection are read from what the list now shows.
        comment = host.row("先把VLOOKUP和SUMIFS练熟。");
        assertEquals(commentLiked ? commentLikes - 1 : commentLikes + 1, count(comment, R.id.item_like_num));
        assertEquals(!commentLiked, comment.findViewById(R.id.item_like_num).isSelected());
        host.back();
        assertEquals(now, count(host.row(POST), R.id.item_fabulous));
        assertEquals(!liked, host.row(POST).findViewById(R.id.item_fabulous).isSelected());
        // a like in a post opened from 推荐 leaves the row at its place in 学友圈 (the post) alone
        int other = count(host.row(POST + "#2"), R.id.item_fabulous);
        host.click("今天做完了两套模拟题，选择题错了6道，继续加油！");
        host.click("item_fabulous");
        host.back();
        assertEquals(other, count(host.row(POST + "#2"), R.id.item_fabulous));
    }
}
