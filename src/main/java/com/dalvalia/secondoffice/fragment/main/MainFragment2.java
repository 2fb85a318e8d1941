/*
 * Hosts a four-page course ViewPager under a row of four clickable headers and keeps the header
 * styling in step with the page shown. The page can change from a header click, a swipe, the
 * activity's onGo callback, a GoLook event on the EventBus, or a stored goType flag read once at
 * start. Swipes restyle the headers only through the page listener; every other path calls setView
 * and then setCurrentItem. The page index is the state these paths share: 0 Mine, 1 Content, 2
 * Video, 3 Public course fragment, in the order initViewPager adds them. The fragment registers
 * with EventBus when its view is built and unregisters in onDestroy.
 */
package com.dalvalia.secondoffice.fragment.main;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.MainActivity;
import com.dalvalia.secondoffice.adapter.ExamFragmentAdapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.fragment.tabCourse.ContentCourseFragment;
import com.dalvalia.secondoffice.fragment.tabCourse.MineCourseFragment;
import com.dalvalia.secondoffice.fragment.tabCourse.PublicCourseFragment;
import com.dalvalia.secondoffice.fragment.tabCourse.VideoCourseFragment;
import com.dalvalia.secondoffice.model.GoLook;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment2 extends BaseFragment implements MainActivity.OnGoListener {

    @BindView(R.id.tv_course_mine)
    TextView tvCourseMine;
    @BindView(R.id.tv_course_public)
    TextView tvCoursePublic;
    @BindView(R.id.tv_course_content)
    TextView tvCourseContent;
    @BindView(R.id.tv_course_system)
    TextView tvCourseSystem;
    @BindView(R.id.course_viewpager)
    ViewPager courseViewpager;
    @BindView(R.id.course_system)
    RelativeLayout courseSystem;
    @BindView(R.id.course_mine)
    RelativeLayout courseMine;
    @BindView(R.id.course_public)
    RelativeLayout coursePublic;
    @BindView(R.id.course_content)
    RelativeLayout courseContent;

    /**
     * Binding must come before initViewPager, which uses the bound pager and header views.
     * EventBus registration here pairs with the unregister in onDestroy, so a GoLook event can
     * arrive any time in between.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main2, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initViewPager();
        return view;
    }

    /**
     * Called by the activity and ignored when go is false. position should be 0 to 3, because
     * setView ignores any other value and the headers would keep their old styling.
     */
    @Override
    public void onGo(boolean go, int position) {
        if (go) {
            setView(position);
            courseViewpager.setCurrentItem(position);
        }
    }

    /**
     * Each header maps to a fixed page: system to 1, mine to 0, public to 3 and content to 2.
     * setView is called directly because setCurrentItem on the page already shown fires no
     * onPageSelected, so the listener alone would miss that case.
     */
    @OnClick({R.id.course_system, R.id.course_mine, R.id.course_public, R.id.course_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //教学
            case R.id.course_system:
                setView(1);
                courseViewpager.setCurrentItem(1);
                break;
            //我的
            case R.id.course_mine:
                setView(0);
                courseViewpager.setCurrentItem(0);
                break;
            //公开课
            case R.id.course_public:
                setView(3);
                courseViewpager.setCurrentItem(3);
                break;
            //内容
            case R.id.course_content:
                setView(2);
                courseViewpager.setCurrentItem(2);
                break;
        }
    }

    /**
     * The order of the adds fixes the page indices used everywhere else in this class.
     */
    private void initViewPager() {
        List<Fragment> provider = new ArrayList<>();
        provider.add(new MineCourseFragment());//我的课程
        provider.add(new ContentCourseFragment());//教学分类
        provider.add(new VideoCourseFragment());//精选视频
        provider.add(new PublicCourseFragment());//公开课程

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        ExamFragmentAdapter stringFragmentAdapter = new ExamFragmentAdapter(
                fragmentManager, provider);
        courseViewpager.setAdapter(stringFragmentAdapter);
        // With four pages, a limit of 3 keeps every page alive however far the user jumps.
        courseViewpager.setOffscreenPageLimit(3);


        //goType为1时直接进入公开课页，并重置该标记
        int goType = SpUtilsHelper.getInt(getActivity(), "goType");
        // A value of 1 opens the public-course page once. Writing 0 back means the next creation
        // starts on page 0 unless the flag is set again.
        if (goType == 1) {
            setView(3);
            courseViewpager.setCurrentItem(3);
            SpUtilsHelper.setInt(getActivity(), "goType", 0);
        } else {
            // Any other stored value opens page 0.
            setView(0);
            courseViewpager.setCurrentItem(0);
        }

        // The listener is added after the initial selection, so it does not fire for it; the
        // explicit setView calls above cover that case. Swipes reach setView only through this
        // listener.
        courseViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                setView(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Styles the four headers for page pos. The matching header gets the selected state, fake bold
     * and 17sp, and the other three get unselected, regular and 16sp. The mapping is 0 mine, 1
     * system, 2 content, 3 public; any other pos changes nothing.
     */
    private void setView(int pos) {
        switch (pos) {
            case 0://我的
                tvCourseMine.setSelected(true);
                tvCoursePublic.setSelected(false);
                tvCourseContent.setSelected(false);
                tvCourseSystem.setSelected(false);

                setBold(tvCourseMine, true);
                setBold(tvCoursePublic, false);
                setBold(tvCourseContent, false);
                setBold(tvCourseSystem, false);

                tvCourseMine.setTextSize(17);
                tvCoursePublic.setTextSize(16);
                tvCourseContent.setTextSize(16);
                tvCourseSystem.setTextSize(16);
                break;
            case 1://体系
                tvCourseMine.setSelected(false);
                tvCoursePublic.setSelected(false);
                tvCourseContent.setSelected(false);
                tvCourseSystem.setSelected(true);

                setBold(tvCourseMine, false);
                setBold(tvCoursePublic, false);
                setBold(tvCourseContent, false);
                setBold(tvCourseSystem, true);

                tvCourseMine.setTextSize(16);
                tvCoursePublic.setTextSize(16);
                tvCourseContent.setTextSize(16);
                tvCourseSystem.setTextSize(17);
                break;
            case 2://教学
                tvCourseMine.setSelected(false);
                tvCoursePublic.setSelected(false);
                tvCourseContent.setSelected(true);
                tvCourseSystem.setSelected(false);

                setBold(tvCourseMine, false);
                setBold(tvCoursePublic, false);
                setBold(tvCourseContent, true);
                setBold(tvCourseSystem, false);

                tvCourseMine.setTextSize(16);
                tvCoursePublic.setTextSize(16);
                tvCourseContent.setTextSize(17);
                tvCourseSystem.setTextSize(16);
                break;
            case 3://公开课
                tvCourseMine.setSelected(false);
                tvCoursePublic.setSelected(true);
                tvCourseContent.setSelected(false);
                tvCourseSystem.setSelected(false);

                setBold(tvCourseMine, false);
                setBold(tvCoursePublic, true);
                setBold(tvCourseContent, false);
                setBold(tvCourseSystem, false);

                tvCourseMine.setTextSize(16);
                tvCoursePublic.setTextSize(17);
                tvCourseContent.setTextSize(16);
                tvCourseSystem.setTextSize(16);
                break;
        }
    }

    /**
     * Fake bold thickens the strokes in the paint, so it works on whatever typeface the view
     * already has.
     */
    private void setBold(TextView textView, boolean bold) {
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(bold);
    }

    /**
     * Delivered on the main thread, so touching views here is allowed. A GoLook with isGo true
     * jumps to the public-course page; false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLook(GoLook goLook) {
        if (goLook.isGo()) {
            setView(3);
            courseViewpager.setCurrentItem(3);
        }
    }

    /**
     * Unregistering stops EventBus from holding this fragment and calling onEventLook after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
    }
}
