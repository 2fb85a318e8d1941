/*
 * Tests the topic practice list: each topic row shows how many of its questions were practised,
 * and tapping a topic opens RandomSelectAct with that topic's questions. It also switches subjects
 * through top_select to check that the count is kept and that another subject's tab opens its own
 * level and title type.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.RandomSelectAct;

import org.junit.Test;

public class BrushQuestionsActivityTest extends AppTest {

    /**
     * Reads the practised-count text inside the row found by the topic's name.
     */
    private String practised(String topic) {
        return ((android.widget.TextView) inRow(topic, R.id.tvBrushQuestionFunType2_2)).getText().toString();
    }

    @Test
    public void topicsOfEachLevelOpenTheirQuestions() {
        home();
        host.click("tab8");
        // Before any practice the topic reads 0 of its 2 questions.
        assertEquals("已练0/2题", practised("算法与复杂度"));
        host.click("算法与复杂度");
        assertTrue(host.activity() instanceof RandomSelectAct);
        assertEquals(2, ((ViewPager) host.find("index_viewpager")).getAdapter().getCount());
        // The topic opens exactly its two questions, of title type 59.
        assertEquals(59, shownExam().getTitle_type());
        answer(true);
        host.click("back");
        // One answer raises the count to 1/2 when the list is shown again.
        assertEquals("已练1/2题", practised("算法与复杂度"));
        host.click("rlBack");
        host.click("top_select");
        host.click("tv_wps");
        host.click("tab8");
        // After switching to the WPS subject, the same topic still reads 1/2.
        assertEquals("已练1/2题", practised("算法与复杂度"));
        host.click("rlBack");
        host.click("top_select");
        host.click("tv_python");
        host.click("tv_tab2");
        host.click("tvBrushQuestionFunType2_1");
        // Under the Python subject, the second tab's first entry opens questions of title type 35
        // at level 6.
        assertEquals(35, shownExam().getTitle_type());
        assertEquals(6, shownExam().getLevel());
    }
}
