package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.view.LiveVideo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h2000dp")
public class LivingActivityTest extends AppTest {

    /** A live lesson of the 全程班 opens its room: teacher and viewer count; a player hiccup rechecks and stays; closing ends the count polls. */
    @Test
    public void liveLessonOpensRoom() throws Exception {
        logIn();
        host.click("tab6");
        clickIn("【直播中】Word长文档排版", R.id.play);
        assertTrue(host.activity() instanceof LivingActivity);
        assertEquals("王老师", text("live_teacher_name"));
        assertEquals("86人在线", text("live_num"));
        ((LiveVideo) host.find("live_video")).onError(0, 0);
        host.settle(0);
        assertTrue(host.activity() instanceof LivingActivity);
        // the room closes while the next count request is out: its reply polls no more
        LivingActivity room = (LivingActivity) host.activity();
        room.handler.dispatchMessage(new Message());
        host.close();
        idleUntil(() -> BaseRequest.instance.client.dispatcher().runningCallsCount() == 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(room.handler.hasMessages(0));
    }

    /** The free live's info opens its room; a room that is not live is left with a message. */
    @Test
    public void freeLiveOpensRoomAndEndedRoomCloses() {
        logIn();
        host.launch(LivingActivity.class, new Intent(RuntimeEnvironment.getApplication(), LivingActivity.class)
                .putExtra("playUrl", server.host() + "media/live-604.m3u8").putExtra("id", "604"));
        host.settle(0);
        assertEquals("直播结束！", ShadowToast.getTextOfLatestToast());
        assertFalse(host.activity() instanceof LivingActivity);
        host.click("free_live_more");
        clickIn("Excel函数入门公开课", R.id.liner_click);
        assertEquals("243人在线", text("live_num"));
    }
}
