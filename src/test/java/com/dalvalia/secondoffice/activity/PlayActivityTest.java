/*
 * Checks PlayActivity's two ways in: an empty URL ends it with a toast, and a served video URL
 * shows the title and the player.
 */
package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dalvalia.secondoffice.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PlayActivityTest extends AppTest {

    private Intent play(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("title", "课程介绍").putExtra("url", url);
    }

    /** A title and URL play on the player; an empty URL is refused with a message. */
    @Test
    public void playsTitleAndRefusesEmptyUrl() {
        host.launch(PlayActivity.class, play(""));
        host.settle(0);
        assertEquals("播放失败，视频地址为空", ShadowToast.getTextOfLatestToast());
        // host.activity() is null once the refusing activity has finished.
        assertNull(host.activity());
        host.launch(PlayActivity.class, play(server.host() + "media/points-intro.mp4"));
        host.settle(0);
        assertEquals("课程介绍", text("title"));
        // find fails unless a view shows 暂停, the player's pause control.
        host.find("暂停");
    }
}
