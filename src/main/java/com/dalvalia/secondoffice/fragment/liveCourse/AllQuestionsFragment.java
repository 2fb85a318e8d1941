/*
 * Shows a list of numbered course rows, each of which expands to a nested list of lessons, and
 * starts playback for a tapped lesson. initView reads the user's level and VIP flag from
 * preferences and builds both adapters. getLimit then fetches the free-lesson limit, and on
 * success initData fetches how many rows exist, which setDataList turns into the list. isVip,
 * isLimit and limitNum are shared by row binding and the play handler. playVideo asks the server
 * for a lesson URL and opens it in PlayActivity or a browser, depending on the returned
 * nativeType.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.ComprehensiveDetails;
import com.dalvalia.secondoffice.model.FreeVideoCourse;
import com.dalvalia.secondoffice.model.VideoCourseInfo;
import com.dalvalia.secondoffice.model.VideoLimit;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部课程FRAGMENT
 */
public class AllQuestionsFragment extends BaseFragment {
    /**
     * Set to the hosting activity and used for preferences, adapters and requests.
     */
    private Context context;

    /**
     * Backing list of adapter; setDataList clears and refills it in place, so adapter keeps the
     * same reference.
     */
    private List<FreeVideoCourse> courseBeanList = new ArrayList<>();
    private CommonRecyAdapter<FreeVideoCourse> adapter;
    /**
     * Reassigned on every outer row bind, so it holds only the inner adapter of the most recently
     * bound row.
     */
    private CommonRecyAdapter<FreeVideoCourse.ChildBean> detailAdapter;
    Unbinder unbinder;
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    /**
     * Read once in initView; when true, the free badge stays hidden and the limit check in the
     * play handler is skipped.
     */
    private boolean isVip;
    private int level;
    private LoginDialogNew loginDialog;
    /**
     * isLimit and limitNum are set by getLimit; while isLimit is false, every lesson can be played
     * by a logged-in user.
     */
    private boolean isLimit;
    private int limitNum;
    /**
     * Holds the latest of the getLimit and initData requests, since initData overwrites the
     * getLimit one; onDestroy unsubscribes whatever is stored here.
     */
    private Subscription subscription;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.currency_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Must run before getLimit, because it sets level, which getLimit sends, and creates
        // adapter, which setDataList later notifies.
        initView();
        // The course list loads only after this limit request succeeds, so isLimit and limitNum
        // are set before any row binds. A failed limit request shows the no-network view.
        getLimit();
        return view;
    }

    private void initView() {
        // The level picks which per-level VIP flag is read; for example, level 8 reads the key
        // "VideoVip8".
        level = SpUtilsHelper.getInt(context, "level");
        isVip = SpUtilsHelper.getBoolean(context, "VideoVip" + level);
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        loginDialog = new LoginDialogNew(Objects.requireNonNull(getActivity()));
        adapter = new CommonRecyAdapter<FreeVideoCourse>(context, courseBeanList, R.layout.item_course_introduction_fragment) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int postion, FreeVideoCourse item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(item.getTitle());
                // The badge shows only for a non-VIP user while a limit is active and the row
                // index is below limitNum; for example, limitNum 2 badges rows 0 and 1 and hides
                // it from row 2 on.
                if (!isVip) {
                    if (isLimit) {
                        if (postion < limitNum) {
                            viewHolder.freeAudition.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.freeAudition.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.freeAudition.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.freeAudition.setVisibility(View.GONE);
                }
                // isSelect drives expansion, so the nested lesson list is visible only for
                // selected rows.
                if (item.isSelect()) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }
                // A fresh inner adapter is built on every bind, over this row's child list.
                detailAdapter = new CommonRecyAdapter<FreeVideoCourse.ChildBean>(context, item.getChildBeans(), R.layout.item_detail_live) {
                    @Override
                    protected ComViewHolder setComViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, int position, FreeVideoCourse.ChildBean item) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                        detailViewHolder.detailTitle.setText(item.getTitle());
                        // The time view is hidden, so the placeholder text set next is never
                        // shown.
                        detailViewHolder.detailTime.setVisibility(View.GONE);
                        detailViewHolder.detailTime.setText("暂无");

                        // A user who is not logged in gets the login dialog. A logged-in non-VIP
                        // user with an active limit can play lessons only in rows below limitNum
                        // and gets a purchase prompt otherwise; all other logged-in users can
                        // play. The request sends the 1-based row number and the lesson's getType
                        // value, so a lesson in row 0 sends num 1.
                        detailViewHolder.play.setOnClickListener(v -> {
                            //播放
                            if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
                                if (!isVip && isLimit) {
                                    if (postion < limitNum) {
                                        playVideo(postion + 1, courseBeanList.get(postion).getChildBeans().get(position).getType());
                                    } else {
                                        showtoast("请先购买后观看学习");
                                    }
                                } else {
                                    playVideo(postion + 1, courseBeanList.get(postion).getChildBeans().get(position).getType());
                                }
                            } else {
                                UserUtils.showLoginDialogNew(loginDialog, context);
                            }
                        });
                    }
                };
                // Returning false stops this nested list from handling vertical scroll gestures;
                // the outer list below is set up the same way.
                LinearLayoutManager manager = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(manager);
                viewHolder.courseRecycle.setAdapter(detailAdapter);

                // Tapping the title flips that row's isSelect and redraws the whole list, which
                // expands or collapses its lessons.
                viewHolder.title.setOnClickListener(v -> {
                    if (courseBeanList.get(postion).isSelect()) {
                        courseBeanList.get(postion).setSelect(false);
                    } else {
                        courseBeanList.get(postion).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        recycleLive.setLayoutManager(manager);
        recycleLive.setAdapter(adapter);
    }


    //请求是否限量
    private void getLimit() {
        HashMap<String, String> param = new HashMap<>();
        // Only levels 12, 8, 5 and 6 add a level parameter; any other level sends an empty map.
        if (level == 12) {
            param.put("level", "12");
        } else if (level == 8) {
            param.put("level", "8");
        } else if (level == 5) {
            param.put("level", "5");
        } else if (level == 6) {
            param.put("level", "6");
        }
        // The request runs on an IO thread and its callbacks are delivered on the main thread,
        // where they touch views.
        subscription = BaseRequest.getInstance(context).getApiService(NewUrl.PUBLIC_URL)
                .getComputerLimit(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoLimit>(context) {
                    @Override
                    public void onSuccess(BaseResponse<VideoLimit> response) {
                        // A response with no data neither loads the list nor shows the no-network
                        // view, so both stay as they were.
                        if (response.getData() != null) {
                            VideoLimit limit = response.getData();
                            // Any nonzero videoLimit turns the limit on; limitNum is stored either
                            // way but is checked only while isLimit is true.
                            isLimit = limit.getVideoLimit() != 0;//是否限制课程
                            limitNum = limit.getVideoLimitNum();
                            initData();
                        }
                    }

                    @Override
                    public void onCodeError(String code) {
                        // Code errors and transport failures are handled the same way: the
                        // no-network panel is shown and initData is never called.
                        noNetwork.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        noNetwork.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("applyType", "4");
        // Level maps to softwareType as 12 to 1, 8 to 2, 5 to 3 and 6 to 4; any other level sends
        // only applyType.
        if (level == 12) {
            param.put("softwareType", "1");
        } else if (level == 8) {
            param.put("softwareType", "2");
        }else if (level==5){
            param.put("softwareType", "3");
        } else if (level==6){
            param.put("softwareType", "4");
        }


        subscription = BaseRequest.getInstance(context).getApiService(NewUrl.EXAM)
                .getVideoCourseInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCourseInfo>(context) {
                    @Override
                    public void onSuccess(BaseResponse<VideoCourseInfo> response) {
                        if (response.getData() != null) {
                            VideoCourseInfo info = response.getData();
                            // getNum sets how many rows are built; for example, 3 yields rows
                            // titled with numbers 1 to 3.
                            setDataList(info.getNum());
                            noNetwork.setVisibility(View.GONE);
                            recycleLive.setVisibility(View.VISIBLE);
                        } else {
                            noNetwork.setVisibility(View.VISIBLE);
                            recycleLive.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCodeError(String code) {
                        noNetwork.setVisibility(View.VISIBLE);
                        recycleLive.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        noNetwork.setVisibility(View.VISIBLE);
                        recycleLive.setVisibility(View.GONE);
                    }
                });

    }

    private void setDataList(int length) {
        List<FreeVideoCourse.ChildBean> list = new ArrayList<>();
        // Every row shares this one lesson list built from the string array: entry i gets the
        // array's name at i and the value i + 3, so the first entry gets 3.
        String[] array = getResources().getStringArray(R.array.video_name_ms);
        list.clear();
        for (int i = 0; i < array.length; i++) {
            list.add(new FreeVideoCourse.ChildBean(array[i], i+3));
        }
        courseBeanList.clear();
        // Only the first row starts selected, so it opens expanded; a length of 0 leaves the list
        // empty.
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                courseBeanList.add(new FreeVideoCourse("历年真题" + (i + 1), list, true));
            } else {
                courseBeanList.add(new FreeVideoCourse("历年真题" + (i + 1), list, false));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * num is the 1-based row number and type is the lesson value from the click; the progress
     * dialog stays up until one of the callbacks hides it.
     */
    private void playVideo(int num, int type) {
        showProgress("加载中...");
        HashMap<String, String> param = new HashMap<>();
        param.put("applyType", "4");
        param.put("num", String.valueOf(num));
        param.put("type", String.valueOf(type));
        // Reads level again from preferences rather than using the level field; requireNonNull
        // throws if the fragment is detached.
        if (SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level") == 12) {
            param.put("softwareType", "1");
        } else if (SpUtilsHelper.getInt(getActivity(), "level") == 8) {
            param.put("softwareType", "2");
        } else if (SpUtilsHelper.getInt(getActivity(), "level") == 5) {
            param.put("softwareType", "3");
        } else if (SpUtilsHelper.getInt(getActivity(), "level") == 6) {
            param.put("softwareType", "4");
        }

        BaseRequest.getInstance(context).getApiService(NewUrl.EXAM)
                .getComprehensive(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComprehensiveDetails>(context) {
                    @Override
                    public void onSuccess(BaseResponse<ComprehensiveDetails> response) {
                        if (response.getData() != null) {
                            int nativeType = response.getData().getNativeType();
                            String videoUrl = response.getData().getVideoUrl();
                            // nativeType 1 plays the URL in PlayActivity, passing it with a title
                            // in a Bundle, and nativeType 2 opens it in a browser; an empty URL or
                            // any other type shows a failure toast.
                            if (nativeType == 1) {
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "视频解析");
                                    bundle.putString("url", videoUrl);
                                    goToActivity(PlayActivity.class, bundle);
                                } else {
                                    showtoast("获取失败");
                                }
                            } else if (nativeType == 2) {
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    UserUtils.openBrowser(context, videoUrl);
                                } else {
                                    showtoast("获取失败");
                                }
                            } else {
                                showtoast("获取失败");
                            }
                        }
                        // Reached for every success response, including one with null data, which
                        // closes the dialog without any message.
                        hideProgress();
                    }

                    @Override
                    public void onCodeError(String code) {
                        hideProgress();
                        showtoast("网络异常");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideProgress();
                        showtoast("网络异常");
                    }
                });

    }

    /**
     * Holder for one course row; its fields are bound in the constructor through ButterKnife.bind.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one lesson row in a course's nested list, bound the same way as ViewHolder.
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

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing before unbind stops pending callbacks from touching views whose fields are
        // about to be nulled.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        unbinder.unbind();
        // The dialog is dismissed and cancelled before the reference is dropped, so it does not
        // stay on screen after the fragment is destroyed.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }
}
