/*
 * Opens ReceiveActivity at level 8 and checks the count line for papers 1 to 4 against the
 * question table. It then checks that a code typed into the third row is refused, leaves the
 * stored information empty, and that the first row's button keeps the page open.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.greendao.SecondExamDao.Properties;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReceiveActivityTest extends AppTest {

    @Test
    public void papersAreCountedAndEveryCodeIsRefused() {
        Context ctx = RuntimeEnvironment.getApplication();
        openMain();
        SpUtilsHelper.setInt(ctx, "level", 8);
        host.launch(ReceiveActivity.class, new Intent(ctx, ReceiveActivity.class));
        host.settle(0);
        // For each paper num, the expected count is the level-8 rows with that Num plus the
        // level-12 rows with that Num and Title_type 59 to 81. For example, 25 + 3 is shown as 28
        // through item_receive_multi_fun3, with the long cast to int for the format.
        for (int num = 1; num <= 4; num++) {
            long count = AppApplication.getDaoSession().getSecondExamDao().queryBuilder().where(Properties.Num.eq(num),
                    Properties.Level.eq(8)).count() + AppApplication.getDaoSession().getSecondExamDao().queryBuilder()
                    .where(Properties.Num.eq(num), Properties.Level.eq(12), Properties.Title_type.between(59, 81)).count();
            assertEquals(ctx.getString(R.string.item_receive_multi_fun3, (int) count), text("tvReceiveContentBottom#" + num));
        }
        ((RecyclerView) host.find("recycleView")).scrollToPosition(6);
        host.settle(0);
        host.type("edReceiveType3", "888888");
        host.click("tvReceiveType3Btn");
        assertEquals(ctx.getString(R.string.error_ed_code), ShadowToast.getTextOfLatestToast());
        // A refused code leaves nothing stored under information.
        assertEquals("", SpUtilsHelper.getString(ctx, "information"));
        ((RecyclerView) host.find("recycleView")).scrollToPosition(0);
        host.settle(0);
        assertEquals(ctx.getString(R.string.item_receive_multi_fun4), text("tvReceiveRightBtn#1"));
        host.click("tvReceiveRightBtn#1");
        assertTrue(host.activity() instanceof ReceiveActivity);
    }
}
