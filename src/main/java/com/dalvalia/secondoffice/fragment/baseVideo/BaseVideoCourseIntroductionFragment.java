/*
 * Shows a video course as chapter headers that expand to their video lists, and gates playback by
 * login and paid access. The framework's initView override binds the views, builds the outer
 * adapter over courseBeanList, then runs initData. initData fills that list from the "courseBean"
 * argument and sets type and isVip. Each chapter bind creates its own nested video adapter, whose
 * item binds and click handlers read type, isVip and the chapter title. Without access, only the
 * first few videos of some chapters are marked and playable; the others show a toast.
 */
package com.dalvalia.secondoffice.fragment.baseVideo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.Base2Fragment;
import com.dalvalia.secondoffice.model.BaseVideoCourse;
import com.dalvalia.secondoffice.model.ViewpagerGo;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class BaseVideoCourseIntroductionFragment extends Base2Fragment {
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    /**
     * The outer adapter is built over this instance. initData clears and refills it in place
     * rather than replacing it.
     */
    private List<BaseVideoCourse.CourseBean> courseBeanList = new ArrayList<>();
    private CommonRecyAdapter<BaseVideoCourse.CourseBean> adapter;
    /**
     * Reassigned on every chapter bind, so it holds whichever nested adapter was built last.
     */
    private CommonRecyAdapter<BaseVideoCourse.CourseBean.VideoListBean> detailAdapter;
    Unbinder unbinder;
    private LoginDialogNew loginDialog;
    /**
     * Stays false unless initData finds arguments and type is 1, 3, 4 or 5. In that case it is
     * read from preferences.
     */
    private boolean isVip = false;
    /**
     * Read from the "type" argument. It picks both the preference key for access and which chapter
     * titles get free previews.
     */
    private int type;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.currency_fragment, null);
        // Must run before the private initView, which uses recycleLive when it attaches the
        // adapter.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // initData comes after initView because it calls adapter.notifyDataSetChanged, and the
        // adapter only exists once initView has run.
        initData();
        return view;
    }

    private void initView() {
        // requireNonNull throws if the fragment has no activity at this point.
        loginDialog = new LoginDialogNew(Objects.requireNonNull(getActivity()));
        adapter = new CommonRecyAdapter<BaseVideoCourse.CourseBean>(getActivity(), courseBeanList, R.layout.item_course_introduction_fragment) {
            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder vh, int finalPostion, BaseVideoCourse.CourseBean item) {
                ViewHolder holder = (ViewHolder) vh;

                holder.title.setText(item.getTitle());


                // Expansion is set from position alone on each bind. The first chapter opens
                // checked and expanded; every other chapter opens collapsed.
                if (finalPostion == 0) {
                    holder.courseRecycle.setVisibility(View.VISIBLE);
                    holder.title.setChecked(true);
                } else {
                    holder.courseRecycle.setVisibility(View.GONE);
                    holder.title.setChecked(false);
                }

                List<BaseVideoCourse.CourseBean.VideoListBean> videoList = item.getVideoList();
                // The nested adapter is built over this chapter's videoList. The click handler
                // below captures that same list to read the content and url.
                detailAdapter = new CommonRecyAdapter<BaseVideoCourse.CourseBean.VideoListBean>(getActivity(), videoList, R.layout.item_detail_live) {
                    @Override
                    protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                        return new DetailViewHolder(itemView);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder vh, int position, BaseVideoCourse.CourseBean.VideoListBean item) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) vh;
                        // Non-VIP users get a free preview of the first few videos of certain chapters
                        if (!isVip) {
                            // Example: with type 1 and the chapter titled "演示文稿PPT", videos at
                            // positions 0 and 1 show liveAudition and position 2 onward hides it.
                            // Titles not matched here leave liveAudition untouched.
                            switch (type) {
                                case 1:
                                    String s = courseBeanList.get(finalPostion).getTitle();
                                    // A switch on a String throws NullPointerException if getTitle
                                    // returns null.
                                    switch (s) {
                                        case "上网邮件题":
                                        case "Windows 基本操作题":
                                            if (position < 1) {
                                                detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                detailViewHolder.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;

                                        case "演示文稿PPT":
                                            if (position < 2) {
                                                detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                detailViewHolder.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;

                                        case "文字处理Word":
                                        case "电子表格Excel":
                                            if (position < 4) {
                                                detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                detailViewHolder.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                    }
                                    break;
                                // Types 3, 4 and 5 each check one chapter title only. They mark
                                // the first four videos (two for 5) and do nothing for other
                                // chapters.
                                case 3:
                                    if (courseBeanList.get(finalPostion).getTitle().equals("电子表格Excel")) {
                                        if (position < 4) {
                                            detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            detailViewHolder.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;

                                case 4:
                                    if (courseBeanList.get(finalPostion).getTitle().equals("文字处理Word")) {
                                        if (position < 4) {
                                            detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            detailViewHolder.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;

                                case 5:
                                    if (courseBeanList.get(finalPostion).getTitle().equals("演示文稿PPT")) {
                                        if (position < 2) {
                                            detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            detailViewHolder.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                            }
                        }

                        detailViewHolder.detailTitle.setText(item.getContent());
                        // A minute value of 0 shows the "更新中" placeholder. Any other value is
                        // shown with a "分钟" suffix, for example 12 becomes "12分钟".
                        if (item.getMinute() == 0) {
                            detailViewHolder.detailTime.setText("更新中");
                        } else {
                            detailViewHolder.detailTime.setText(item.getMinute() + "分钟");
                        }


                        // Login is checked at click time from the "Loginstate" preference. Users
                        // who are not logged in get the login dialog whatever their access.
                        detailViewHolder.play.setOnClickListener(v -> {
                            if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                                Bundle bundle = new Bundle();
                                // With access, every position opens PlayActivity with the video's
                                // content as "title" and its url as "url".
                                if (isVip) {
                                    bundle.putString("title", videoList.get(position).getContent());
                                    bundle.putString("url", videoList.get(position).getUrl());
                                    goToActivity(PlayActivity.class, bundle);
                                } else {
                                    // These branches repeat the preview rules used for
                                    // liveAudition, so a video shown as a preview is one that
                                    // plays. For a title or type that matches no branch, a click
                                    // does nothing and shows no toast.
                                    switch (type) {
                                        case 1:
                                            String s = courseBeanList.get(finalPostion).getTitle();
                                            switch (s) {
                                                case "上网邮件题":
                                                case "Windows 基本操作题":
                                                    if (position < 1) {
                                                        bundle.putString("title", videoList.get(position).getContent());
                                                        bundle.putString("url", videoList.get(position).getUrl());
                                                        goToActivity(PlayActivity.class, bundle);
                                                    } else {
                                                        // Shown for a video past the free-preview limit in a
                                                        // matched chapter.
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;

                                                case "演示文稿PPT":
                                                    if (position < 2) {
                                                        bundle.putString("title", videoList.get(position).getContent());
                                                        bundle.putString("url", videoList.get(position).getUrl());
                                                        goToActivity(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;

                                                case "文字处理Word":
                                                case "电子表格Excel":
                                                    if (position < 4) {
                                                        bundle.putString("title", videoList.get(position).getContent());
                                                        bundle.putString("url", videoList.get(position).getUrl());
                                                        goToActivity(PlayActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后在观看");
                                                    }
                                                    break;
                                            }
                                            break;
                                        case 3:
                                            if (courseBeanList.get(finalPostion).getTitle().equals("电子表格Excel")) {
                                                if (position < 4) {
                                                    bundle.putString("title", videoList.get(position).getContent());
                                                    bundle.putString("url", videoList.get(position).getUrl());
                                                    goToActivity(PlayActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后在观看");
                                                }
                                            }
                                            break;

                                        case 4:
                                            if (courseBeanList.get(finalPostion).getTitle().equals("文字处理Word")) {
                                                if (position < 4) {
                                                    bundle.putString("title", videoList.get(position).getContent());
                                                    bundle.putString("url", videoList.get(position).getUrl());
                                                    goToActivity(PlayActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后在观看");
                                                }
                                            }
                                            break;

                                        case 5:
                                            if (courseBeanList.get(finalPostion).getTitle().equals("演示文稿PPT")) {
                                                if (position < 2) {
                                                    bundle.putString("title", videoList.get(position).getContent());
                                                    bundle.putString("url", videoList.get(position).getUrl());
                                                    goToActivity(PlayActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后在观看");
                                                }
                                            }
                                            break;
                                    }
                                }
                            } else {
                                UserUtils.showLoginDialogNew(loginDialog, getActivity());
                            }

                        });
                    }
                };

                // Vertical scrolling is disabled for the nested list, so it never scrolls on its
                // own.
                LinearLayoutManager detailChapter = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

                // Keeps videos in list order from top to bottom.
                detailChapter.setReverseLayout(false);
                holder.courseRecycle.setLayoutManager(detailChapter);
                holder.courseRecycle.setAdapter(detailAdapter);


                // Flips the checked state, then shows the video list when checked and hides it
                // otherwise. For example, a collapsed chapter becomes checked and VISIBLE on one
                // click, and GONE again on the next.
                holder.title.setOnClickListener(v -> {
                    if (holder.title.isChecked()) {
                        holder.title.setChecked(false);
                    } else {
                        holder.title.setChecked(true);
                    }
                    if (holder.title.isChecked()) {
                        holder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        holder.courseRecycle.setVisibility(View.GONE);
                    }
                });
            }
        };

        // The chapter list also reports that it cannot scroll vertically.
        LinearLayoutManager chapter = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        chapter.setReverseLayout(false);
        recycleLive.setLayoutManager(chapter);
        recycleLive.setAdapter(adapter);

    }

    /**
     * Without arguments nothing is loaded, type stays 0, isVip stays false and no event is posted.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            BaseVideoCourse courseBean = (BaseVideoCourse) arguments.getSerializable("courseBean");
            if (courseBean != null) {
                courseBeanList.clear();
                // ArrayList.addAll throws NullPointerException if getCourse returns null.
                courseBeanList.addAll(courseBean.getCourse());
                adapter.notifyDataSetChanged();
            }

            // level is appended to the access key. For example, type 3 with level 2 reads
            // "ExcelVip2".
            int level = SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level");
            type = arguments.getInt("type");

            // Any type other than 1, 3, 4 or 5 leaves isVip false, so every click falls through to
            // no action.
            switch (type) {
                case 1:
                    isVip = SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "VideoVip" + level);
                    break;
                case 3:
                    isVip = SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "ExcelVip" + level);
                    break;

                case 4:
                    isVip = SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "WordVip" + level);
                    break;

                case 5:
                    isVip = SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "PPTVip" + level);
                    break;
            }

            // Posted on the default EventBus only when arguments were present, after type and
            // isVip are set.
            EventBus.getDefault().post(new ViewpagerGo(true));
        }
    }

    /**
     * Holds one video row's views, filled in by ButterKnife.bind in the constructor.
     */
    static class DetailViewHolder extends ComViewHolder {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.live_state_limit)
        TextView liveStateLimit;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; the returned unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one chapter row's header, icon and nested video list.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The login dialog is dismissed, cancelled and dropped when the fragment is destroyed, if
        // it was created.
        EventBus.getDefault().unregister(this);
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in initView. A second call on the same unbinder throws.
        unbinder.unbind();
    }
}
