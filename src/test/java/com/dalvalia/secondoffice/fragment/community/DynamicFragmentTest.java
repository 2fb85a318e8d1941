/*
 * Tests the community feed: what each kind of post row opens, how liking behaves logged out and
 * logged in, and how pull-down refresh and push-up loading page the list. post re-reads a post
 * from the API, so the tests can compare the screen with the server's counts. drag synthesizes the
 * touch gestures that trigger refresh and loading.
 */
package com.dalvalia.secondoffice.fragment.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.activity.news.DynamicInfoActivity;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.Dynamic;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

/**
 * A 2400dp-tall screen lets RecyclerView lay out enough rows for the posts the tests look up by
 * text.
 */
@Config(qualifiers = "h2400dp")
public class DynamicFragmentTest extends AppTest {
    /**
     * Text of the photo post, used as the key to find its row; likeTogglesCountAndState reads the
     * same post from the API as id 6.
     */
    private static final String PHOTOS = "整理了一份公共基础知识笔记：栈先进后出，队列先进先出；二叉树的遍历要会手推。";

    /** The post as the server now has it, seen by the logged-in account. */
    static Dynamic.DataBean post(int id) {
        // The loop only sees posts in this single response, fetched with applyType 3 and size 100.
        // toBlocking().single() waits for that one response, and an id not in it ends in
        // AssertionError.
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "3");
        map.put("size", "100");
        for (Dynamic.DataBean d : BaseRequest.getInstance(RuntimeEnvironment.getApplication()).getApiService(NewUrl.BASE_URL)
                .getDynamicNew(map).toBlocking().single().getData().getData()) {
            if (d.getId() == id) return d;
        }
        throw new AssertionError("no post " + id);
    }

    @Test
    public void feedOpensEachKindOfPostAndLikingAsksForLogin() {
        openCommunity();
        View photos = host.row(PHOTOS);
        TextView like = photos.findViewById(R.id.item_fabulous);
        String likes = like.getText().toString();
        // Logged out, the like tap opens the phone login screen instead, and the count text stays
        // as it was.
        host.click(photos, "item_fabulous");
        host.find("手机号登录");
        assertEquals(likes, like.getText().toString());
        host.back();

        ((ViewGroup) photos.findViewById(R.id.item_photos)).getChildAt(1).performClick();
        host.settle(0);
        assertTrue(host.activity() instanceof BGAPhotoPreviewActivity);
        host.back();
        // Exposure of post 3 is read before its video cover is tapped; opening the player must
        // raise it on the server by exactly one.
        int seen = post(3).getExposureNum();
        host.click(host.row("三分钟学会邮件合并，考试必考点！"), "item_video_cover");
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals(seen + 1, post(3).getExposureNum());
        host.back();
        host.click("考场注意事项");
        assertTrue(host.activity() instanceof BaseWebActivity);
        host.back();
        host.click(PHOTOS);
        assertTrue(host.activity() instanceof DynamicInfoActivity);
        host.find(PHOTOS);
    }

    @Test
    public void likeTogglesCountAndState() {
        logIn();
        openCommunity();
        TextView like = host.row(PHOTOS).findViewById(R.id.item_fabulous);
        int likes = Integer.parseInt(like.getText().toString());
        // The starting state is read, not assumed, so the test holds whether post 6 begins liked
        // or not. For example, 7 likes and unliked go to 8 and selected with isLike 2 on the
        // server; a second tap brings the count back to 7 and the selection back off.
        boolean liked = like.isSelected();
        host.click(host.row(PHOTOS), "item_fabulous");
        like = host.row(PHOTOS).findViewById(R.id.item_fabulous);
        assertEquals(liked ? likes - 1 : likes + 1, Integer.parseInt(like.getText().toString()));
        assertEquals(!liked, like.isSelected());
        assertEquals(liked ? likes - 1 : likes + 1, post(6).getLikeNum());
        assertEquals(liked ? 1 : 2, post(6).getIsLike());
        host.click(host.row(PHOTOS), "item_fabulous");
        like = host.row(PHOTOS).findViewById(R.id.item_fabulous);
        assertEquals(likes, Integer.parseInt(like.getText().toString()));
        assertEquals(liked, like.isSelected());
        assertEquals(likes, post(6).getLikeNum());
    }

    /** Pulls the list's refresh layout down (dy > 0) at the top, or pushes it up at the end. */
    private void drag(RecyclerView list, float dy) {
        // dy > 0 drags down from the first row and dy < 0 drags up from the last; the gesture goes
        // to the list's parent.
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        host.settle(0);
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down, move and up are 50 ms apart at x 100. For dy = -400 the finger goes from y 800 to
        // 400; for 400 it goes from 800 to 1200.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 800 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 800 + dy, 0));
        host.settle(0);
    }

    @Test
    public void pageOneReplacesLaterPagesAppendAnEmptyPageEndsLoading() {
        logIn();
        // Five extra posts make the feed longer than the first page, so loading has something to
        // append.
        for (int i = 1; i <= 5; i++) publish("翻页用的第" + i + "条帖子", 4);
        openCommunity();
        RecyclerView list = (RecyclerView) host.find("recycleView");
        assertEquals(10, list.getAdapter().getItemCount());
        // One push up appends a later page, so the count grows past the first page's 10 rows.
        drag(list, -400);
        int all = list.getAdapter().getItemCount();
        assertTrue(all > 10);
        // The next page is empty: nothing is added, and child 2 of the list's parent is no longer
        // visible.
        drag(list, -400);
        assertEquals(all, list.getAdapter().getItemCount());
        assertNotEquals(View.VISIBLE, ((ViewGroup) list.getParent()).getChildAt(2).getVisibility());
        // A pull down reloads page one, which replaces the list instead of adding to it and holds
        // the fifth post published above.
        drag(list, 400);
        assertEquals(10, list.getAdapter().getItemCount());
        host.row("翻页用的第5条帖子");
    }
}
