/*
 * Covers PayDialog in three ways. The first is a flash-sale purchase from the video course screen
 * that ends at WeChat's absence and leaves an unpaid order listed. The second is a server-side VIP
 * flag that the app reads at login and that hides the pay button. The third builds PayDialog
 * directly for several buyType values and checks which price row, title and tags show, using
 * ReceiveMaterialActivity only as a host, with no login.
 */
package com.dalvalia.secondoffice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.OrderActivity;
import com.dalvalia.secondoffice.activity.ReceiveMaterialActivity;
import com.dalvalia.secondoffice.activity.news.BaseVideoCourseActivity;
import com.dalvalia.secondoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayDialogTest extends AppTest {

    /** Buy from the flash sale (its starter intent); WeChat is absent, so the order stays unpaid. */
    @Test
    public void flashSaleOrderStaysUnpaid() {
        logIn("13800000001");
        host.launch(BaseVideoCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseVideoCourseActivity.class).putExtra("type", 1));
        host.click("go_pay");
        assertEquals("¥99", text("pay_type1_price"));
        host.click("pay_go");
        assertEquals("请先下载安装微信！", ShadowToast.getTextOfLatestToast());
        // Once the WeChat check fails, no progress dialog may be left showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog && d.isShowing());
        assertFalse(SpUtilsHelper.getVip(host.activity()));
        assertTrue(shows("liner_buy"));
        host.launch(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        host.settle(0);
        // The failed payment still leaves exactly one order, in state 待支付.
        assertEquals(1, ((RecyclerView) host.find("recycle_list")).getAdapter().getItemCount());
        assertEquals("待支付", text("item_state"));
    }

    /** Only test code marks the account paid: getVipInfo then sets the flags and the pay bar goes. */
    @Test
    public void paidAccountHidesThePayBar() {
        // The flag is reset in finally, so a failing assertion still restores the account to
        // non-VIP.
        server.account("13800000000").vip = true;
        try {
            logIn();
            openMain();
            assertTrue(SpUtilsHelper.getBoolean(host.activity(), "computerVip12"));
            host.launch(ComputerQuestionActivity.class, new Intent(host.activity(), ComputerQuestionActivity.class));
            assertFalse(shows("btn_pay"));
        } finally {
            server.account("13800000000").vip = false;
        }
    }

    /** buyType picks the price row and title; the coupon row never shows. */
    @Test
    public void priceRowAndTitleByBuyType() {
        Activity a = host.launch(ReceiveMaterialActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReceiveMaterialActivity.class));
        String[][] cases = {{"1", "确认订单"}, {"2", "确认订单"}, {"4", "综合题Word考点视频"}, {"5", "综合题Excel考点视频"},
                {"6", "综合题PPT考点视频"}, {"7", "选择题精讲考点视频"}, {"90", "确认订单"}, {"100", "确认订单"}};
        // rows[i] pairs with cases[i]: buyType 1 fills pay_type4_price, 2 fills pay_type1_price, 4
        // through 7 share pay_type2_price, and 90 and 100 fill pay_type3_price.
        int[] rows = {R.id.pay_type4_price, R.id.pay_type1_price, R.id.pay_type2_price, R.id.pay_type2_price,
                R.id.pay_type2_price, R.id.pay_type2_price, R.id.pay_type3_price, R.id.pay_type3_price};
        for (int i = 0; i < cases.length; i++) {
            // Each case builds its own dialog with price "99", which every checked row must show
            // as ¥99.
            PayDialog d = new PayDialog(a, cases[i][0], "", 7, "99", "刷题班");
            assertEquals(cases[i][1], ((TextView) d.findViewById(R.id.pay_title)).getText().toString());
            TextView price = d.findViewById(rows[i]);
            assertEquals("¥99", price.getText().toString());
            // Visibility is checked on the price's parent row, not on the text view itself.
            assertEquals(View.VISIBLE, ((View) price.getParent()).getVisibility());
            assertEquals(View.GONE, d.findViewById(R.id.liner_coupon).getVisibility());
        }
        PayDialog live = new PayDialog(a, "100", "", 7, "99", "系统班");
        assertEquals("系统班", ((TextView) live.findViewById(R.id.pay_name)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.pay_live_tag).getVisibility());
        // The five-argument form with buyType 90 leaves the live tag hidden.
        assertEquals(View.GONE, new PayDialog(a, "90", "", 7, "99").findViewById(R.id.pay_live_tag).getVisibility());
        PayDialog bank = new PayDialog(a, "8", "", 0, "");
        // The second argument of setData fills both the type-5 description and its price: "18"
        // gives 开通全部课程（¥18） and ¥18.
        bank.setData(108, "18");
        assertEquals("开通全部课程（¥18）", ((TextView) bank.findViewById(R.id.tvPayType5Desc)).getText().toString());
        assertEquals("¥18", ((TextView) bank.findViewById(R.id.pay_type5_price)).getText().toString());
    }
}
