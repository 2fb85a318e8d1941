/*
 * For four subjects chosen from top_select, opens the subject's home menu and picks a practice
 * mode. It checks the question pager's size against a count taken straight from the question
 * table, and checks that the shown question has the expected level.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.greendao.SecondExamDao.Properties;

import org.junit.Test;

public class OrderPracticeActivityTest extends AppTest {

    /**
     * Expected question count for a level: its own rows, plus, for levels 6 and 8 only, the
     * level-12 rows whose Title_type is between 59 and 81 inclusive. With 300 own rows and 40 in
     * that band, level 8 gives 340, but a level-12 count is just its 300.
     */
    private static long count(int level) {
        long own = AppApplication.getDaoSession().getSecondExamDao().queryBuilder().where(Properties.Level.eq(level)).count();
        long band = AppApplication.getDaoSession().getSecondExamDao().queryBuilder()
                .where(Properties.Level.eq(12), Properties.Title_type.between(59, 81)).count();
        return level == 6 || level == 8 ? own + band : own;
    }

    @Test
    public void homeMenusOfEachLevelOpenItsPracticeModes() {
        home();
        // subject, its home menu, the practice mode, the level
        String[][] runs = {{"tv_ms", "tab7", "tv_order_practice", "12"}, {"tv_wps", "tab7", "tv_undone_practice", "8"},
                {"tv_c", "tv_tab1", "tv_random_practice", "5"}, {"tv_python", "tv_tab1", "tv_order_practice", "6"}};
        // Each run ends with two backs, out of the practice and out of the menu, so the next run
        // starts from top_select again.
        for (String[] run : runs) {
            host.click("top_select");
            host.click(run[0]);
            host.click(run[1]);
            assertTrue(host.activity() instanceof OrderPracticeActivity);
            host.click(run[2]);
            // The test expects one pager page per question of that level.
            assertEquals(count(Integer.parseInt(run[3])), ((ViewPager) host.find("index_viewpager")).getAdapter().getCount());
            assertEquals(Integer.parseInt(run[3]), shownExam().getLevel());
            host.click("back");
            host.click("back");
        }
    }
}
