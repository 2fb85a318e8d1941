/*
 * Shows coupons in three pages inside a ViewPager, one CouponFragment for each type from 1 to 3,
 * with three tab views above it. Tabs and pages stay in sync in both directions. A tab click calls
 * setView, which marks that tab selected and moves the pager. A swipe calls setView with the page
 * index plus one. Type n always maps to page n-1.
 */
package com.dalvalia.secondoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.FragmentAdapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coupon_no_use)
    TextView couponNoUse;
    @BindView(R.id.coupon_used)
    TextView couponUsed;
    @BindView(R.id.coupon_expired)
    TextView couponExpired;
    @BindView(R.id.coupon_viewpager)
    ViewPager couponViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("优惠劵");
        List<Fragment> list = new ArrayList<>();
        // i runs from 1 to 3, so pages 0, 1 and 2 get types 1, 2 and 3 in their "type" argument.
        for (int i = 1; i < 4; i++) {
            CouponFragment couponFragment = new CouponFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            couponFragment.setArguments(bundle);
            list.add(couponFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), list);
        couponViewpager.setAdapter(fragmentAdapter);
        // A limit of 3 keeps all three pages in memory, so switching tabs does not recreate the
        // fragments.
        couponViewpager.setOffscreenPageLimit(3);
        // Selects the first tab before the page listener is registered.
        setView(1);
        couponViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions count from 0 and types from 1, so swiping to position 2 selects type
                // 3. setView's setCurrentItem then targets the page already shown, so the pager
                // does not move again.
                setView(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @OnClick({R.id.back, R.id.coupon_no_use, R.id.coupon_used, R.id.coupon_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.coupon_no_use:
                setView(1);
                break;
            case R.id.coupon_used:
                setView(2);
                break;
            case R.id.coupon_expired:
                setView(3);
                break;
        }
    }

    /**
     * A type outside 1 to 3 leaves the tab states unchanged but still calls setCurrentItem(type -
     * 1).
     */
    private void setView(int type) {
        switch (type) {
            case 1:
                couponNoUse.setSelected(true);
                couponUsed.setSelected(false);
                couponExpired.setSelected(false);
                break;
            case 2:
                couponNoUse.setSelected(false);
                couponUsed.setSelected(true);
                couponExpired.setSelected(false);
                break;
            case 3:
                couponNoUse.setSelected(false);
                couponUsed.setSelected(false);
                couponExpired.setSelected(true);
                break;
        }
        couponViewpager.setCurrentItem(type - 1);
    }


}
