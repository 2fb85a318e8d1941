/*
 * Walks the coupon flow for account 13800000001. On each turn it checks the offered coupon's
 * title, receives it, opens CouponActivity and counts the list on its first page, then goes back
 * so the next offer appears. After all seven it checks the other two pages and that the expired
 * tab selects page 2. Finally it picks a coupon in the pay sheet of the video course screen.
 */
package com.dalvalia.secondoffice.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.CouponActivity;
import com.dalvalia.secondoffice.activity.news.BaseVideoCourseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CouponDialogTest extends AppTest {

    /**
     * Counts the rows of the coupon list on the pager page at index page, reaching the page's
     * fragment through the pager's adapter.
     */
    private int listed(int page) {
        ViewPager pager = (ViewPager) host.find("coupon_viewpager");
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recycle_coupon);
        return list.getAdapter().getItemCount();
    }

    private void tap(String name) {
        host.find(name).performClick();
        host.settle(0);
    }

    /** After login each resume offers the next coupon, titled by its type; received ones list by state. */
    @Test
    public void couponsReceivedListedAndChosen() {
        logIn("13800000001");
        openMain();
        // the server offers types 6, 1, 2, 3, 4, 5, 7 in turn
        String[] titles = {"全程班专用", "考点视频专用", "选择题视频专用", "excel专用", "word专用", "ppt专用", "电脑题库专用"};
        for (int i = 0; i < titles.length; i++) {
            // From the second turn on, leaving CouponActivity returns to the main screen, whose
            // resume brings the next offer.
            if (i > 0) tap("back");
            assertEquals(titles[i], text("tv_title"));
            tap("tv_receive");
            assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
            host.launch(CouponActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class));
            host.settle(0);
            // Page 0 grows by one per received coupon but stops at 6: at i = 6 (the seventh
            // coupon) it still lists 6.
            assertEquals(Math.min(i + 1, 6), listed(0));
        }
        // The seven received coupons split as 6 on page 0, none on page 1 and one on page 2.
        assertEquals(0, listed(1));
        assertEquals(1, listed(2));
        tap("coupon_expired");
        assertEquals(2, ((ViewPager) host.find("coupon_viewpager")).getCurrentItem());

        // the pay sheet's coupon row (hidden for every buyType the screens pass) picks from the unused ones
        host.launch(BaseVideoCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseVideoCourseActivity.class).putExtra("type", 1));
        tap("go_pay");
        TextView coupon = ShadowDialog.getLatestDialog().findViewById(R.id.pay_coupon);
        coupon.performClick();
        host.settle(0);
        host.click("全程班优惠券");
        // Picking the 全程班 coupon puts its 30 off on the row as -¥30.
        assertEquals("-¥30", coupon.getText().toString());
    }
}
