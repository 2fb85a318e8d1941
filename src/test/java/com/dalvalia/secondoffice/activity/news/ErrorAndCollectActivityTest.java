/*
 * Tests the error book and favourites page against rows written straight into the local greenDAO
 * question table. Two level-12 rows and one level-8 row are marked with error and collect dates.
 * The test then checks the page's totals, today counts and the practice launch. Saving level 5
 * afterwards shows that the counts follow the level preference.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.activity.RandomSelectAct;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

public class ErrorAndCollectActivityTest extends AppTest {

    /**
     * A null time clears the flag together with its date, and a non-null time sets the flag to 1
     * and stores the date. update writes the row back at once, so the page reads the new state.
     */
    private static void mark(SecondExam row, String errorTime, String collectTime) {
        row.setIsError(errorTime == null ? 0 : 1);
        row.setErrorTime(errorTime);
        row.setIsCollect(collectTime == null ? 0 : 1);
        row.setCollectTime(collectTime);
        AppApplication.getDaoSession().getSecondExamDao().update(row);
    }

    @Test
    public void countsSwitchAndPracticeOnlyWhatThereIs() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Today's date in the yyyy-MM-dd form that the marks use, so those marks count as today.
        String today = Utils.getDataStr("yyyy-MM-dd", new Date());
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        List<SecondExam> rows = dao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12)).list();
        // The expected error total of 2 and today count of 1 come only from rows 0 and 1, so the
        // level-8 row, marked both ways, must be left out.
        mark(rows.get(0), today, null);
        mark(rows.get(1), "2020-01-01", today);
        mark(dao.queryBuilder().where(SecondExamDao.Properties.Level.eq(8)).limit(1).unique(), today, today);
        host.launch(ErrorAndCollectActivity.class, new Intent(ctx, ErrorAndCollectActivity.class).putExtra("type", 0));
        host.settle(0);
        assertEquals("错题本", text("tvTitle"));
        assertEquals("2", text("tvErrorNum"));
        assertEquals("1", text("tvToDayErrorNum"));
        host.click("llToDayError");
        assertTrue(host.activity() instanceof RandomSelectAct);
        // Only row 0 has today's error date, so practice opens on a single question, and it must
        // be row 0.
        assertEquals("1/1", text("tv_pos"));
        assertEquals(rows.get(0).getId(), shownExam().getId());
        host.click("back");
        host.click("tvCollect");
        assertEquals("收藏夹", text("tvTitle"));
        assertEquals("1", text("tvAllErrorNum"));
        assertEquals("1", text("tvToDayErrorNum"));
        host.click("tvExercise");
        // Row 1 is the only level-12 favourite, so practice must open on it.
        assertEquals(rows.get(1).getId(), shownExam().getId());
        host.click("back");
        // With level 5 saved, the error tab shows 0 because no level-5 row was marked here.
        // Practising an empty book only shows a toast and stays on this page.
        SpUtilsHelper.setInt(ctx, "level", 5);
        host.click("tvError");
        assertEquals("0", text("tvAllErrorNum"));
        host.click("llAllError");
        assertEquals("暂无错题", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof ErrorAndCollectActivity);
    }
}
