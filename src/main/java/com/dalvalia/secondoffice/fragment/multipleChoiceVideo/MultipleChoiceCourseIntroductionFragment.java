/*
 * Shows a list of chapters, each a collapsible title over a nested list of lesson rows, and
 * decides on every lesson tap whether to play the video, show a message or ask the user to log in.
 * The public initView inflates and binds the layout, builds the adapters in the private initView,
 * and only then calls initData, which fills the lists from the serialized argument and refreshes
 * the adapter. Access depends on a saved login flag and on a per-level VIP flag that is read once
 * when the view is built. A LiveTeacher update event of type 1 restores the chapter list from the
 * saved full copy.
 */
package com.dalvalia.secondoffice.fragment.multipleChoiceVideo;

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
import com.dalvalia.secondoffice.mode.LiveTeacher;
import com.dalvalia.secondoffice.model.MultipleChoiceVideo;
import com.dalvalia.secondoffice.model.ViewpagerGo;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择题目录
 */
public class MultipleChoiceCourseIntroductionFragment extends Base2Fragment {

    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    Unbinder unbinder;

    private LoginDialogNew loginDialog;
    private CommonRecyAdapter<MultipleChoiceVideo.CourseBean> adapter;
    private CommonRecyAdapter<MultipleChoiceVideo.CourseBean.EmphasisVoListBean> detailAdapter;
    /**
     * Backing list handed to the chapter adapter, so it is always changed in place with clear and
     * addAll rather than replaced. totalList keeps a second copy of the same chapters for the
     * restore done in onEventU.
     */
    private List<MultipleChoiceVideo.CourseBean> courseBeanList = new ArrayList<>();
    private List<MultipleChoiceVideo.CourseBean> totalList = new ArrayList<>();
    /**
     * Read once in initView and captured by the lesson adapters, so a change to the saved flag
     * shows only after the view is rebuilt.
     */
    private boolean isVip;

    /**
     * The private initView must run before initData, because initData calls notifyDataSetChanged
     * on the adapter that initView creates.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.currency_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // requireNonNull fails if the fragment is not attached to an activity at this point.
        loginDialog = new LoginDialogNew(Objects.requireNonNull(getActivity()));
        initView();
        initData();
        return view;
    }

    /**
     * With no arguments nothing happens. With arguments but no courseBean entry, the lists stay as
     * they are, yet the ViewpagerGo event is still posted.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            MultipleChoiceVideo courseBean = (MultipleChoiceVideo) bundle.getSerializable("courseBean");
            if (null != courseBean) {
                totalList.clear();
                // getCourse must return a non-null list, since addAll does not accept null.
                totalList.addAll(courseBean.getCourse());
                courseBeanList.clear();
                courseBeanList.addAll(courseBean.getCourse());
                adapter.notifyDataSetChanged();
            }
            EventBus.getDefault().post(new ViewpagerGo(true));
        }
    }

    private void initView() {
        // The VIP key is built from the saved level, so for level 2 the flag is read from
        // MultipleChoiceVip2.
        int level = SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level");
        isVip = SpUtilsHelper.getBoolean(getActivity(), "MultipleChoiceVip" + level);

        adapter = new CommonRecyAdapter<MultipleChoiceVideo.CourseBean>(getActivity(), courseBeanList, R.layout.item_course_introduction_fragment) {

            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, MultipleChoiceVideo.CourseBean item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(item.getTitle());
                // Only the first chapter starts expanded with its title checked. Every bind of
                // another position collapses that chapter, so a rebind resets any toggles the user
                // made.
                if (position == 0) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    viewHolder.title.setChecked(true);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                    viewHolder.title.setChecked(false);
                }

                List<MultipleChoiceVideo.CourseBean.EmphasisVoListBean> dataList = item.getEmphasisVoList();
                // A new lesson adapter is made on each bind over this chapter's list, and
                // detailAdapter ends up holding the adapter from the most recent bind.
                detailAdapter = new CommonRecyAdapter<MultipleChoiceVideo.CourseBean.EmphasisVoListBean>(getActivity(), dataList, R.layout.item_detail_live) {

                    @Override
                    protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                        return new DetailViewHolder(itemView);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, int i, MultipleChoiceVideo.CourseBean.EmphasisVoListBean itemBean) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                        // For a non-VIP user, the audition badge marks only the first five lessons
                        // (i from 0 to 4) of the first chapter. For a VIP user, its visibility is
                        // not set here.
                        if (!isVip) {
                            if (position == 0 && i < 5) {
                                detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                detailViewHolder.liveAudition.setVisibility(View.GONE);
                            }
                        }

                        detailViewHolder.detailTitle.setText(itemBean.getEmphasis());
                        // A positive length shows as minutes, so 12 gives 12 followed by the
                        // minutes label. Zero or less shows the in-progress text instead.
                        if (itemBean.getMinutes() > 0) {
                            detailViewHolder.detailTime.setText(itemBean.getMinutes() + "分钟");
                        } else {
                            detailViewHolder.detailTime.setText("更新中...");
                        }

                        // Tap rules, checked in order: without the saved login flag, the login
                        // dialog opens. A VIP user can play any lesson with positive minutes. A
                        // non-VIP user can play only lessons with i below 5 in chapter 0, and
                        // otherwise gets the purchase message; for example, a non-VIP tap on
                        // lesson 5 of chapter 0 shows that message.
                        detailViewHolder.play.setOnClickListener(v -> {
                            if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                                if (isVip) {
                                    if (itemBean.getMinutes() > 0) {
                                        // The lesson title and video url are passed to
                                        // PlayActivity under the keys title and url.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", dataList.get(i).getEmphasis());
                                        bundle.putString("url", dataList.get(i).getVideo());
                                        goToActivity(PlayActivity.class, bundle);
                                    } else {
                                        showToast("视频更新中...");
                                    }
                                } else {
                                    if (position == 0 && i < 5) {
                                        if (itemBean.getMinutes() > 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", dataList.get(i).getEmphasis());
                                            bundle.putString("url", dataList.get(i).getVideo());
                                            goToActivity(PlayActivity.class, bundle);
                                        } else {
                                            showToast("视频更新中...");
                                        }
                                    } else {
                                        showToast("请先购买后在观看");
                                    }
                                }
                            } else {
                                UserUtils.showLoginDialogNew(loginDialog, getActivity());
                            }
                        });
                    }
                };

                // Vertical scrolling is turned off so the nested list does not scroll on its own
                // inside the chapter row.
                LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mLayoutManager2.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(mLayoutManager2);
                viewHolder.courseRecycle.setAdapter(detailAdapter);

                // Tapping the title flips its checked state and then shows or hides the lesson
                // list to match, so checked always means expanded.
                viewHolder.title.setOnClickListener(v -> {
                    if (viewHolder.title.isChecked()) {
                        viewHolder.title.setChecked(false);
                    } else {
                        viewHolder.title.setChecked(true);
                    }
                    if (viewHolder.title.isChecked()) {
                        viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.courseRecycle.setVisibility(View.GONE);
                    }
                });
            }
        };

        // The outer chapter list also does not scroll by itself.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setReverseLayout(false);
        recycleLive.setLayoutManager(mLayoutManager);
        recycleLive.setAdapter(adapter);
    }

    /**
     * Runs on the main thread because it changes adapter data. Only update events of type 1 act:
     * the chapter list is reset to totalList and redrawn, and any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventU(LiveTeacher muslce) {
        if (muslce.isUpdate()) {
            if (muslce.getType() == 1) {
                courseBeanList.clear();
                courseBeanList.addAll(totalList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Lesson row holder. Binding in the constructor fills the annotated fields from the row view,
     * and because the class is static it keeps no reference to the fragment.
     */
    static
    class DetailViewHolder extends ComViewHolder {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Unregisters from EventBus so no more LiveTeacher events reach this fragment. It also closes
     * the login dialog if one exists and nulls it so it is not used again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != loginDialog) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Clears the view bindings when the view goes away, while the fragment object itself may still
     * live on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
