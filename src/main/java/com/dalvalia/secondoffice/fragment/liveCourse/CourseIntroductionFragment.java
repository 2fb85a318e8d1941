/*
 * Shows a live course's chapters as a collapsible list, where each chapter row holds a nested list
 * of lessons with state labels, trial badges and tap actions. initView builds the outer adapter
 * over courseBeanList, and each chapter bind creates its own inner adapter. initData then refills
 * that list from JSON cached in preferences and refreshes the adapter, so it must run after
 * initView. Lesson taps open PlayActivity, ask the server for the lesson state via postLiveMsg, or
 * show a message. The choice depends on login, position and isVip. One configured user id can also
 * switch a lesson's live state through postLiveState.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.activity.news.LivingActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.Base2Fragment;
import com.dalvalia.secondoffice.constant.Constant;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.LiveCourse;
import com.dalvalia.secondoffice.model.ViewpagerGo;
import com.dalvalia.secondoffice.network.CommonUtil;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.JsonUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description：课程介绍
 */
public class CourseIntroductionFragment extends Base2Fragment {

    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    /**
     * Returned by ButterKnife.bind in initView(LayoutInflater, ...) and released in onDestroyView;
     * null until the view has been created.
     */
    Unbinder unbinder;

    /**
     * Outer chapter adapter; it wraps courseBeanList itself, so changes to that list appear only
     * after a notify call.
     */
    private CommonRecyAdapter<LiveCourse.CourseBean> adapter;
    /**
     * Holds only the inner adapter built for the most recently bound chapter row; each chapter
     * bind overwrites it.
     */
    private CommonRecyAdapter<LiveCourse.CourseBean.LiveListBean> detailAdapter;
    /**
     * Shared backing list of the outer adapter; initData clears and refills it instead of
     * replacing it, so the adapter keeps seeing the same list.
     */
    private List<LiveCourse.CourseBean> courseBeanList = new ArrayList<>();
    private LoginDialogNew loginDialog;
    /**
     * Read from the "isVip" argument in initData, and stays false when there are no arguments. It
     * decides whether trial badges are managed and whether non-trial lessons can be opened.
     */
    private boolean isVip = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.currency_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * Creates the login dialog and the outer chapter adapter, then attaches that adapter to
     * recycleLive. requireNonNull throws if the fragment has no activity yet.
     */
    private void initView() {
        loginDialog = new LoginDialogNew(Objects.requireNonNull(getActivity()));
        adapter = new CommonRecyAdapter<LiveCourse.CourseBean>(getActivity(), courseBeanList, R.layout.item_course_introduction_fragment) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int postion, LiveCourse.CourseBean courseBean) {
                ViewHolder holder_1 = (ViewHolder) holder;
                holder_1.title.setText(courseBean.getTitle());
                // Chapters at positions 0, 1 and 2 start expanded with the title checked; all
                // others start collapsed. This runs on every bind, so rebinding a row resets any
                // state the user set by tapping the title.
                if (postion == 0 || postion == 1 || postion == 2) {
                    holder_1.courseRecycle.setVisibility(View.VISIBLE);
                    holder_1.title.setChecked(true);
                } else {
                    holder_1.courseRecycle.setVisibility(View.GONE);
                    holder_1.title.setChecked(false);
                }

                // This chapter's lessons; the inner adapter and the click handlers below index
                // into this same list by the inner position.
                List<LiveCourse.CourseBean.LiveListBean> dataList = courseBean.getLiveList();

                // A fresh inner adapter is made on every chapter bind, so each nested list shows
                // its own chapter's lessons.
                detailAdapter = new CommonRecyAdapter<LiveCourse.CourseBean.LiveListBean>(getActivity(), dataList, R.layout.item_detail_live) {
                    @Override
                    protected ComViewHolder setComViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, int position, LiveCourse.CourseBean.LiveListBean liveListBean) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;

                        // Trial badge for users without VIP: chapter 0 lessons 0 and 1 and chapter
                        // 1 lesson 0 show it, and every other lesson hides it. For example,
                        // chapter 1 lesson 0 shows the badge and chapter 1 lesson 1 hides it. For
                        // VIP users this code does not touch the badge's visibility.
                        if (!isVip) {

                            if ((postion == 0 && position == 0) || (postion == 0 && position == 1) || (postion == 1 && position == 0)) {
                                detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                detailViewHolder.liveAudition.setVisibility(View.GONE);
                            }

                        }


                        // The time is set before the switch so that state 4 can overwrite it with
                        // its own message.
                        detailViewHolder.detailTime.setText(liveListBean.getTimeStr());

                        // getIsLive picks the title prefix and leading icon: 1 means not started,
                        // 2 and 3 show playback, 4 shows playback with a recording-in-progress
                        // message, and 5 means live. Other values leave the title and icon from
                        // the layout or an earlier bind.
                        switch (liveListBean.getIsLive()) {
                            //未开播
                            case 1:
                                detailViewHolder.detailTitle.setText("【未开始】" + liveListBean.getTitle());

                                detailViewHolder.detailTitle.setCompoundDrawables(setDrawable(R.drawable.item_live, getActivity()), null, null, null);

                                // Only a user whose stored id equals Constant.LIMIT_USER_ID sees
                                // the control, here labelled to start the live with selected
                                // false. For other users this code does not touch the control's
                                // visibility.
                                if (SpUtilsHelper.getUserId(Objects.requireNonNull(getActivity())).equals(Constant.LIMIT_USER_ID)) {
                                    detailViewHolder.liveStateLimit.setVisibility(View.VISIBLE);
                                    detailViewHolder.liveStateLimit.setText("开始直播");
                                    detailViewHolder.liveStateLimit.setSelected(false);
                                }


                                break;
                            case 2:
                                detailViewHolder.detailTitle.setText("【回放】" + liveListBean.getTitle());

                                detailViewHolder.detailTitle.setCompoundDrawables(setDrawable(R.mipmap.item_playback, getActivity()), null, null, null);


                                break;
                            //结束直播
                            case 3:
                                detailViewHolder.detailTitle.setText("【回放】" + liveListBean.getTitle());

                                detailViewHolder.detailTitle.setCompoundDrawables(setDrawable(R.mipmap.item_playback, getActivity()), null, null, null);


                                break;
                            case 4:
                                detailViewHolder.detailTitle.setText("【回放】" + liveListBean.getTitle());

                                detailViewHolder.detailTitle.setCompoundDrawables(setDrawable(R.mipmap.item_playback, getActivity()), null, null, null);
                                detailViewHolder.detailTime.setText("生成录播视频中...");


                                break;
                            //直播中
                            case 5:

                                detailViewHolder.detailTitle.setText("【直播中】" + liveListBean.getTitle());
                                detailViewHolder.detailTitle.setCompoundDrawables(setDrawable(R.drawable.living, getActivity()), null, null, null);

                                // For that same user, a live lesson shows the control labelled to
                                // close the live with selected true, so the selected flag tracks
                                // the "live" side.
                                if (SpUtilsHelper.getUserId(Objects.requireNonNull(getActivity())).equals(Constant.LIMIT_USER_ID)) {
                                    detailViewHolder.liveStateLimit.setVisibility(View.VISIBLE);
                                    detailViewHolder.liveStateLimit.setText("关闭直播");
                                    detailViewHolder.liveStateLimit.setSelected(true);

                                }


                                break;
                            default:
                                break;
                        }

                        // The handler checks the user id again, so taps by other users do nothing.
                        // A selected control flips to "start" and sends type "2"; an unselected
                        // one flips to "close" and sends type "1". The label changes at once,
                        // before any server reply.
                        detailViewHolder.liveStateLimit.setOnClickListener(v -> {

                            if (SpUtilsHelper.getUserId(Objects.requireNonNull(getActivity())).equals(Constant.LIMIT_USER_ID)) {
                                if (detailViewHolder.liveStateLimit.isSelected()) {
                                    detailViewHolder.liveStateLimit.setText("开始直播");
                                    detailViewHolder.liveStateLimit.setSelected(false);

                                    // dataList.get(position) is the same lesson as liveListBean
                                    // for this bind; its id goes to the server as a string.
                                    postLiveState(String.valueOf(dataList.get(position).getId()), "2");

                                } else {
                                    detailViewHolder.liveStateLimit.setText("关闭直播");
                                    detailViewHolder.liveStateLimit.setSelected(true);
                                    postLiveState(String.valueOf(dataList.get(position).getId()), "1");

                                }
                            }
                        });

                        // Logged-out users get the login dialog. For logged-in users, chapter 0
                        // lessons 0 and 1 open PlayActivity straight away with the cached video
                        // url and type 2. Chapter 1 lesson 0 asks the server for its current
                        // state. Every other lesson requires isVip.
                        detailViewHolder.play.setOnClickListener(v -> {
                            if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                                if ((postion == 0 && position == 0) || (postion == 0 && position == 1)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", dataList.get(position).getTitle());
                                    bundle.putString("url", dataList.get(position).getVideoUrl());
                                    bundle.putInt("type", 2);
                                    goToActivity(PlayActivity.class, bundle);
                                } else {
                                    if (postion == 1 && position == 0) {
                                        postLiveMsg(String.valueOf(dataList.get(position).getId()));
                                    } else {


                                        if (isVip) {

                                            // VIP branch keyed on the cached state: 1 and 5 fall
                                            // through together to postLiveMsg so the server's
                                            // current state decides, 2 plays the cached url, and 4
                                            // and 3 only show a message. Any other value does
                                            // nothing.
                                            switch (liveListBean.getIsLive()) {
                                                case 1:
                                                    //未开播
                                                case 5:
                                                    //直播中
                                                    postLiveMsg(String.valueOf(dataList.get(position).getId()));

                                                    break;
                                                case 2:
                                                    Bundle bundle_1 = new Bundle();
                                                    bundle_1.putString("title", dataList.get(position).getTitle());
                                                    bundle_1.putString("url", dataList.get(position).getVideoUrl());
                                                    bundle_1.putInt("type", 2);
                                                    goToActivity(PlayActivity.class, bundle_1);
                                                    break;
                                                case 4:
                                                    //生成录影中
                                                    showToast("录播视频生成中");
                                                    break;
                                                case 3:
                                                    //直播结束
                                                    showToast("直播结束，不支持回放");
                                                    break;
                                            }
                                        } else {
                                            showToast("购买后即可观看");
                                        }
                                    }
                                }
                            } else {
                                UserUtils.showLoginDialogNew(loginDialog, getActivity());
                            }
                        });


                    }
                };
                // Each nested list needs its own layout manager because a RecyclerView cannot
                // share one with another view. This one also refuses vertical scrolling.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager.setReverseLayout(false);
                holder_1.courseRecycle.setLayoutManager(linearLayoutManager);
                holder_1.courseRecycle.setAdapter(detailAdapter);
                // Tapping the title flips its checked state, then shows the nested list when
                // checked and hides it when unchecked.
                holder_1.title.setOnClickListener(v -> {
                    if (holder_1.title.isChecked()) {
                        holder_1.title.setChecked(false);
                    } else {
                        holder_1.title.setChecked(true);
                    }
                    if (holder_1.title.isChecked()) {
                        holder_1.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        holder_1.courseRecycle.setVisibility(View.GONE);
                    }
                });
            }
        };


        // The outer list also gets a layout manager that refuses vertical scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManager.setReverseLayout(false);
        recycleLive.setLayoutManager(linearLayoutManager);
        recycleLive.setAdapter(adapter);
    }

    /**
     * Loads nothing when arguments are null or the cached "courseLiveData" JSON parses to null, so
     * the list stays empty. On success it replaces the chapters and refreshes the outer adapter.
     * For VIP users it also posts a ViewpagerGo(true) event on the default EventBus.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isVip = arguments.getBoolean("isVip");
            LiveCourse liveCourse = JsonUtils.getJson(SpUtilsHelper.getString(Objects.requireNonNull(getActivity()), "courseLiveData"), LiveCourse.class);
            if (liveCourse != null) {
                courseBeanList.clear();
                // getCourse must not return null here, since addAll throws NullPointerException on
                // a null collection.
                courseBeanList.addAll(liveCourse.getCourse());
                adapter.notifyDataSetChanged();
                if (isVip) {
                    EventBus.getDefault().post(new ViewpagerGo(true));

                }
            }
        }
    }


    /**
     * Sends the lesson id and type ("1" from the start branch, "2" from the stop branch) through
     * openLiveState. The request runs on the io scheduler and the result is delivered on the main
     * thread. Each outcome only shows a toast: success, code error, or the failure message.
     */
    private void postLiveState(String courseId, String type) {
        BaseRequest.getInstance(getActivity())
                .getApiService(NewUrl.PUBLIC_URL)
                .openLiveState(courseId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<String> entity) {
                        showToast("成功");

                    }

                    @Override
                    public void onCodeError(String msg) {
                        showToast("失败");

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Fetches the lesson's current state by id and reacts on the main thread. States 1, 3 and 4
     * show a toast, state 2 opens PlayActivity with the returned url, and state 5 goes to isGoLive
     * when a url is present. A null payload or any other state does nothing.
     */
    private void postLiveMsg(String id) {

        BaseRequest.getInstance(getActivity())
                .getApiService(NewUrl.PUBLIC_URL)
                .getLiveInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse.CourseBean.LiveListBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<LiveCourse.CourseBean.LiveListBean> entity) {
                        if (entity.getData() != null) {
                            switch (entity.getData().getIsLive()) {
                                case 1:
                                    //未开播
                                    showToast("直播课程尚未开播");
                                    break;
                                case 2:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", entity.getData().getTitle());
                                    bundle.putString("url", entity.getData().getVideoUrl());
                                    bundle.putInt("type", 2);
                                    goToActivity(PlayActivity.class, bundle);
                                    break;
                                case 3:
                                    //结束直播
                                    showToast("直播课程已经结束，不支持观看回放");
                                    break;
                                case 4:
                                    //生成录影中
                                    showToast("录播视频生成中");
                                    break;
                                case 5:
                                    //直播中
                                    if (entity.getData().getVideoUrl() != null) {
                                        // The room number goes through its string form into
                                        // Long.parseLong, which throws NumberFormatException if
                                        // that text is not a whole number.
                                        isGoLive(entity.getData().getVideoUrl(), Long.parseLong(String.valueOf(entity.getData().getRoomNum())), id);
                                    } else {
                                        showToast("打开失败");
                                    }
                                    break;
                            }
                        }


                    }

                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);

                    }
                });
    }


    /**
     * Loads the resource and sets its bounds to its minimum width and height; setCompoundDrawables
     * uses the drawable's existing bounds, so without this step the icon would have no size.
     */
    private Drawable setDrawable(int source, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, source);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }


    /**
     * Row for one chapter: the trial image, a checkable title used as the expand toggle, and the
     * nested lesson list. ButterKnife.bind fills these fields in the constructor.
     */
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
     * Row for one lesson: the title with its state icon, the time text, the trial badge, the live
     * start/stop control and the play tap area.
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


        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Opens LivingActivity with the stream url, room number, lesson id and isFree false. This
     * happens only when the device is on mobile data or wifi and the "Loginstate" preference is
     * true; otherwise a toast explains why it did not open.
     */
    private void isGoLive(String playUrl, long roomNum, String videoNum) {
        if (CommonUtil.isMobile(getActivity()) || CommonUtil.isWifi(getActivity())) {
            if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                Bundle bundle = new Bundle();
                bundle.putString("playUrl", playUrl);
                bundle.putLong("roomNum", roomNum);
                bundle.putString("id", videoNum);
                bundle.putBoolean("isFree", false);

                goToActivity(LivingActivity.class, bundle);
            } else {
                showToast("登录后才能观看");
            }

        } else {
            showToast("请先连接网络");
        }
    }


    /**
     * Dismisses, cancels and drops the login dialog created in initView; the null check covers a
     * fragment destroyed before initView ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields; the Unbinder throws IllegalStateException if it has
        // already been unbound.
        super.onDestroyView();
        unbinder.unbind();
    }
}
