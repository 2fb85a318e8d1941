/*
 * Shows a tabbed community feed with one DynamicFragment per title in the community_type_names
 * array, paged by a ViewPager2 and headed by a MagicIndicator tab strip. initView builds the
 * pages, the adapter and the strip. It then forwards each ViewPager2 callback to the indicator so
 * the strip follows swipes, while tapping a title moves the pager. A post button is visible only
 * on the first two pages. When tapped, it opens the posting screen if a stored login flag is set
 * and otherwise shows a login dialog that is created once in initView and dismissed in onDestroy.
 */
package com.dalvalia.secondoffice.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.news.InDynamicActivity;
import com.dalvalia.secondoffice.adapter.ViewPager2Adapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.fragment.community.DynamicFragment;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MainFragment3 extends BaseFragment {

    @BindView(R.id.community_indicator)
    MagicIndicator communityIndicator;
    @BindView(R.id.community_view_pager)
    ViewPager2 communityViewPager;
    @BindView(R.id.in_dynamic)
    ImageView inDynamic;

    private Context context;
    private List<Fragment> fragments = new ArrayList<>();
    private LoginDialogNew loginDialogNew;

    /**
     * context must be set before initView, which hands it to the login dialog; onViewClicked also
     * reads it.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main3, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    /**
     * The login flag is read at tap time, so signing in elsewhere takes effect without rebuilding
     * the view.
     */
    @OnClick(R.id.in_dynamic)
    public void onViewClicked() {
        if (SpUtilsHelper.getBoolean(context, "Loginstate")) {//跳转至发表动态页面
            goToActivity(InDynamicActivity.class);
        } else {//弹出登录框
            UserUtils.showLoginDialogNew(loginDialogNew, context);
        }
    }

    private void initView() {

        loginDialogNew = new LoginDialogNew(context);

        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.community_type_names));

        // Clearing first keeps pages from piling up if the view is built again, because the list
        // field outlives the view.
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            DynamicFragment dynamicFragment = new DynamicFragment();
            Bundle bundle = new Bundle();
            // Page keys skip 2: indices 0, 1, 2 and 3 become keys 0, 1, 3 and 4, so any index i
            // past 1 receives i + 1.
            if (i > 1) {
                bundle.putInt("key", i + 1);
            } else {
                bundle.putInt("key", i);
            }
            dynamicFragment.setArguments(bundle);
            fragments.add(dynamicFragment);
        }

        ViewPager2Adapter pager2Adapter = new ViewPager2Adapter(this, fragments);
        communityViewPager.setAdapter(pager2Adapter);
        // Keeps every page loaded. ViewPager2 rejects a limit of 0, so the title array must not be
        // empty.
        communityViewPager.setOffscreenPageLimit(fragments.size());//预加载
        communityViewPager.setCurrentItem(0);

        communityIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        //设置委托
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the page offset changes, fed by the onPageScrolled forwarding below.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.custom_blue));
                simplePagerTitleView.setText(titles.get(index));
                // index is captured per title, so tapping the third title selects page 2. The page
                // change then reaches the strip through the callback.
                simplePagerTitleView.setOnClickListener(view -> {
                    communityViewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.custom_blue));
                indicator.setLineHeight(6);
                return indicator;
            }
        });
        communityIndicator.setNavigator(commonNavigator);

        // The indicator is not attached to the pager itself, so all three callbacks must be
        // forwarded or the strip stops following the pages.
        communityViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                communityIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                communityIndicator.onPageSelected(position);
                // Posting is offered only on pages 0 and 1, whose fragments carry keys 0 and 1.
                // Every later page hides the button.
                if (position == 0 || position == 1) {
                    inDynamic.setVisibility(View.VISIBLE);
                } else {
                    inDynamic.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                communityIndicator.onPageScrollStateChanged(state);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismiss and cancel close the dialog if it is showing so it is not left over the
        // activity. Nulling the field makes a repeat call skip this block.
        if (loginDialogNew != null) {
            loginDialogNew.dismiss();
            loginDialogNew.cancel();
            loginDialogNew = null;
        }
    }
}
