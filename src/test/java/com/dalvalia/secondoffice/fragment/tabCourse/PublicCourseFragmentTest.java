/*
 * After login, home's tv_tab1 leads to the public course list. One lesson's item_state shows 立即上课,
 * and tapping a replay's liner_click opens PlayActivity titled with that lesson. The 2000dp-tall
 * screen lets both rows be laid out for inRow and clickIn.
 */
package com.dalvalia.secondoffice.fragment.tabCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h2000dp")
public class PublicCourseFragmentTest extends AppTest {

    /** Home "公开课" opens the course tab's free lives; a replay plays. */
    @Test
    public void publicLessonsListAndReplay() {
        logIn();
        host.click("tv_tab1");
        assertEquals("立即上课", ((TextView) inRow("Excel函数入门公开课", R.id.item_state)).getText().toString());
        clickIn("选择题高频考点回放", R.id.liner_click);
        assertTrue(host.activity() instanceof PlayActivity);
        assertEquals("选择题高频考点回放", text("title"));
    }
}
