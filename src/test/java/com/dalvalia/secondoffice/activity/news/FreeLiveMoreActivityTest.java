/*
 * Opens the free live list from the home "more" link and reads each row's status label, then books
 * one live and replays another.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h2000dp")
public class FreeLiveMoreActivityTest extends AppTest {

    /**
     * Returns the row's status label text, or "" when the label is not visible. A row with a
     * hidden status therefore compares equal to "".
     */
    private String state(String live) {
        View v = inRow(live, R.id.item_state);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    /** The home "more" link lists the free lives by status; booking and replay work. */
    @Test
    public void moreLinkListsFreeLivesByStatus() {
        logIn();
        host.click("free_live_more");
        assertEquals("立即上课", state("Excel函数入门公开课"));
        assertEquals("回放生成中", state("Word排版答疑课"));
        assertEquals("", state("报名须知说明会"));
        // Booking changes the row's label to 已预约 in place, without leaving the list.
        clickIn("二级考前冲刺公开课", R.id.liner_click);
        assertEquals("已预约", state("二级考前冲刺公开课"));
        clickIn("选择题高频考点回放", R.id.liner_click);
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals("选择题高频考点回放", text("title"));
    }
}
