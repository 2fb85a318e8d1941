/*
 * Logs in, opens the list of papers for type 3 through an Intent, and follows a paper to its
 * detail and then to its video analysis in PlayActivity.
 */
package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvalia.secondoffice.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ZjlxListActivityTest extends AppTest {

    /** Started by Intent only: a type's papers; a paper's detail plays its video analysis. */
    @Test
    public void papersOpenDetailAndVideo() {
        logIn();
        host.launch(ZjlxListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZjlxListActivity.class).putExtra("type", 3));
        host.settle(0);
        // The paper's label has its two lines joined by a newline, and the click matches that
        // whole text.
        host.click("历年真题(1)\n文字处理");
        assertTrue(host.activity() instanceof ZjlxdetailActivity);
        assertEquals("综合题(1)文字处理", text("title"));
        host.click("tv_video_answer");
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals("视频解析", text("title"));
    }
}
