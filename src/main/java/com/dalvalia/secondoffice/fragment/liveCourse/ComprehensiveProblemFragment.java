/*
 * Shows a fetched list of sections, each a checkable title over its own nested, non-scrolling list
 * of videos, and opens a player when a video row is tapped. initView reads the stored level and
 * the isVip and typeCourse arguments, then builds the outer adapter over courseBeanList. initData
 * must run after it, because its callback fills that same list and notifies that adapter. Binding
 * each outer row builds a fresh inner adapter, and the row position together with the video index
 * decide whether the audition marker shows and whether a tap may play without VIP. onDestroyView
 * cancels the request and releases the views and the login dialog.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.ComprehensiveProblem;
import com.dalvalia.secondoffice.model.ViewpagerGo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComprehensiveProblemFragment extends BaseFragment {


    /**
     * Stored user level, read in initView; initData maps it to the second request argument.
     */
    private int level;
    /**
     * Stays false when no arguments were given; it controls the audition marker and whether locked
     * videos can be played.
     */
    private boolean isVip = false;
    /**
     * Only the value 2 together with isVip makes the request callbacks post a ViewpagerGo event.
     */
    private int typeCourse;
    /**
     * Backing list for adapter, filled in place by the request callback so the adapter keeps the
     * same list instance.
     */
    private List<ComprehensiveProblem> courseBeanList = new ArrayList<>();
    private CommonRecyAdapter<ComprehensiveProblem> adapter;
    /**
     * Reassigned on every outer row bind, so each nested list gets its own instance.
     */
    private CommonRecyAdapter<ComprehensiveProblem.VideoListBean> detailAdapter;
    private LoginDialogNew loginDialog;
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;

    Unbinder unbinder;
    private Subscription subscription;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not applied here.
        View view = inflater.inflate(R.layout.currency_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Must run before initData, whose callback relies on the adapter and list set up here.
        initView();
        initData();
        return view;
    }

    private void initView() {
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        level = SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level");
        Bundle bundle = getArguments();
        if(bundle != null){
            isVip = bundle.getBoolean("isVip");
            typeCourse = bundle.getInt("typeCourse");
        }
        loginDialog = new LoginDialogNew(Objects.requireNonNull(getActivity()));

        adapter = new CommonRecyAdapter<ComprehensiveProblem>(getActivity(), courseBeanList, R.layout.item_course_introduction_fragment) {
            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int postion, ComprehensiveProblem bean) {
                final ViewHolder mholder = (ViewHolder) holder;
                mholder.title.setText(bean.getTitle());
                // Only the first section starts expanded and checked; every other section starts
                // collapsed.
                if (postion == 0) {
                    mholder.courseRecycle.setVisibility(View.VISIBLE);
                    mholder.title.setChecked(true);
                } else {
                    mholder.courseRecycle.setVisibility(View.GONE);
                    mholder.title.setChecked(false);
                }
                final List<ComprehensiveProblem.VideoListBean> dataList = bean.getVideoList();
                // dataList is captured by the click listener below, so a tap reads index i of this
                // section's own list.
                detailAdapter = new CommonRecyAdapter<ComprehensiveProblem.VideoListBean>(getActivity(), dataList, R.layout.item_detail_live) {
                    @Override
                    protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                        return new DetailViewHolder(itemView);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, final int i, ComprehensiveProblem.VideoListBean bean) {
                        DetailViewHolder mholder = (DetailViewHolder) holder;
                        // With VIP this block is skipped and the marker is not touched; without
                        // VIP only the first two videos of the first section show it, e.g. postion
                        // 0 with i 1 shows it and postion 1 with i 0 hides it.
                        if (!isVip) {
                            if (postion == 0 && i == 0) {
                                mholder.liveAudition.setVisibility(View.VISIBLE);
                            } else if (postion == 0 && i == 1) {
                                mholder.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                mholder.liveAudition.setVisibility(View.GONE);
                            }
                        }
                        mholder.detailTime.setText(bean.getMinute() + "分钟");
                        mholder.detailTitle.setText(bean.getContent());
                        mholder.play.setOnClickListener(view -> {
                            // Without the stored login flag, the login dialog is shown instead of
                            // the player.
                            if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                                // The first two videos of the first section play for any logged-in
                                // user; the rest need isVip, and otherwise a purchase message is
                                // shown.
                                if ((postion == 0 && i == 0) || (postion == 0 && i == 1)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", dataList.get(i).getContent());
                                    bundle.putString("url", dataList.get(i).getUrl());
                                    bundle.putInt("type", 2);
                                    goToActivity(PlayActivity.class, bundle);
                                } else {
                                    if (isVip) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", dataList.get(i).getContent());
                                        bundle.putString("url", dataList.get(i).getUrl());
                                        bundle.putInt("type", 2);
                                        goToActivity(PlayActivity.class, bundle);
                                    } else {
                                        showtoast("请先购买后观看学习");
                                    }
                                }
                            } else {
                                UserUtils.showLoginDialogNew(loginDialog, getActivity());
                            }
                        });
                    }
                };
                // Each section gets its own manager because a LayoutManager can be attached to
                // only one RecyclerView.
                LinearLayoutManager detailManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        //  禁止在滑动
                        return false;
                    }

                };
                detailManager.setReverseLayout(false);
                mholder.courseRecycle.setLayoutManager(detailManager);
                mholder.courseRecycle.setAdapter(detailAdapter);
                // The checked state is flipped first and the video list is then shown or hidden to
                // match it, so tapping an expanded section collapses it.
                mholder.title.setOnClickListener(v -> {
                    if (mholder.title.isChecked()) {
                        mholder.title.setChecked(false);
                    } else {
                        mholder.title.setChecked(true);
                    }
                    if (mholder.title.isChecked()) {
                        mholder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        mholder.courseRecycle.setVisibility(View.GONE);
                    }
                });
            }
        };
        // Like the inner lists, the outer list refuses vertical scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //  禁止在滑动
                return false;
            }

        };
        manager.setReverseLayout(false);
        recycleLive.setLayoutManager(manager);
        recycleLive.setAdapter(adapter);
    }

    private void initData() {
        // Any other level keeps the initial value; for example level 8 sends "2" and level 6 sends
        // "4".
        String value = "";
        if(level == 12){
            value = "1";
        }else if(level == 8){
            value = "2";
        }else if(level == 5){
            value = "3";
        }else if(level == 6){
            value = "4";
        }
        // The request runs on the IO scheduler and its callbacks run on the main thread, which
        // they need because they change views; the subscription is kept so that onDestroyView can
        // cancel it.
        subscription = BaseRequest.getInstance(getActivity()).getApiService(NewUrl.PUBLIC_URL)
                .getComprehensiveProblem("4",value,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ComprehensiveProblem>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ComprehensiveProblem>> Response) {
                        // Null data shows the error panel; a non-null list replaces the current
                        // contents even when it is empty, which leaves a visible list with no
                        // rows.
                        if(Response.getData() != null){
                            courseBeanList.clear();
                            courseBeanList.addAll(Response.getData());
                            adapter.notifyDataSetChanged();
                            recycleLive.setVisibility(View.VISIBLE);
                            noNetwork.setVisibility(View.GONE);
                        }else {
                            recycleLive.setVisibility(View.GONE);
                            noNetwork.setVisibility(View.VISIBLE);
                        }
                        // The same event is posted on success, on a code error and on failure,
                        // whenever typeCourse is 2 and the user is VIP.
                        if(typeCourse == 2 && isVip){
                            EventBus.getDefault().post(new ViewpagerGo(true));
                        }
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        showtoast(errorMsg);
                        recycleLive.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                        if(typeCourse == 2 && isVip){
                            EventBus.getDefault().post(new ViewpagerGo(true));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showtoast(errorMsg);
                        recycleLive.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                        if(typeCourse == 2 && isVip){
                            EventBus.getDefault().post(new ViewpagerGo(true));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops the callbacks above from touching views that unbind is about to
        // clear.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Sets recycleLive and noNetwork to null; they stay null until initView binds a new view.
        unbinder.unbind();
        // The dialog was built with the activity, so it is dismissed and dropped along with the
        // view.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Outer row: a checkable section title above the nested list of its videos.
     */
    static class ViewHolder extends ComViewHolder {

        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner row for one video: title, duration, audition marker and the play area that receives
     * taps.
     */
    static class DetailViewHolder extends ComViewHolder {

        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
