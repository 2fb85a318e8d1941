/*
 * Shows past-exam video lessons as expandable groups with an embedded player. initView inflates
 * the layout, binds views, registers for EventBus events and builds the outer adapter, then
 * initData fetches a map of video groups, fills datalist2 and loads the first video paused.
 * Tapping a video inside a group checks a stored login flag and, for groups after the second, a
 * VIP flag before playing it, and records its group, index, title and URL in did, xid, title and
 * url. getTitleData writes the chosen video's title into tvDesc, and onBackPressed packs those
 * fields with the play position into a VideoTime.
 */
package com.dalvalia.secondoffice.fragment.videoCourse;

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
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.news.BaseVideoCourseActivity;
import com.dalvalia.secondoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.ComplexMode;
import com.dalvalia.secondoffice.mode.ExamVideoMode;
import com.dalvalia.secondoffice.mode.ExamVideoTitle;
import com.dalvalia.secondoffice.mode.IsBack;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.mode.VideoTime;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 列表详情
 */
public class ComprehensiveVideoFragment extends BaseFragment {
    @BindView(R.id.kc_lb)
    CheckedTextView kcLb;
    @BindView(R.id.kc_desc)
    CheckedTextView kcDesc;
    @BindView(R.id.kc_xz)
    CheckedTextView kcXz;
    @BindView(R.id.lb_recycle)
    RecyclerView lbRecycle;
    @BindView(R.id.kc_recycle)
    RecyclerView kcRecycle;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    /**
     * Outer adapter over datalist2, one row per video group; it must exist before initData's
     * response arrives because onSuccess calls notifyDataSetChanged on it.
     */
    private CommonRecyAdapter commonAdapter;
    /**
     * Holds the inner adapter built most recently in onBindItem; each outer row bind replaces it.
     */
    private CommonRecyAdapter commonRecyAdapter;
    /**
     * Replaced on each init() call after the previous instance's listener is released; onDestroy
     * releases the last one.
     */
    private OrientationUtils orientationUtils;

    /**
     * Backing list of commonAdapter; initData clears and refills it, and the click handlers index
     * it by group position and then by item position.
     */
    private List<ComplexMode> datalist2 = new ArrayList<>();
    private List<VideoTime> videoTimes = new ArrayList<>();
    /**
     * URL of the current video, set from the first video on load and again by each permitted
     * click.
     */
    private String url;
    private String title;
    /**
     * Group position and item index of the last video chosen by a permitted click; together with
     * title and url they feed the VideoTime built in onBackPressed. Both start at 0.
     */
    private int did;
    private int xid;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.ll_checked)
    LinearLayout llChecked;
    /**
     * 真题点击当前项的URL
     */
    private String descVideoUrl;

    @BindView(R.id.lin_zb)
    LinearLayout linZb;
    /**
     * Kept in a field so onDestroy can dismiss it; showIsVIPDialog1 replaces it with a new dialog
     * on each call.
     */
    private CustomDialog cusDialog;
    /**
     * Created in initView and passed to UserUtils.showLoginDialogNew whenever a click finds the
     * login flag false.
     */
    private LoginDialogNew dialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comprehensive_video, container, false);
        // Binding has to come before initAdapter, which sets the adapter on the bound lbRecycle.
        ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView; delivers LoginSuccessInfo and IsBack
        // events on the main thread.
        EventBus.getDefault().register(this);
        dialog = new LoginDialogNew(Objects.requireNonNull(getActivity()));
        // The adapter is created before the request starts, so the asynchronous response always
        // finds commonAdapter set.
        initAdapter();
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo mine) {
        // Only login events whose isSuccessful() is true lead to the initView() call.
        if (mine.isSuccessful()) {
            initView();
        }
    }

    private void initView() {

    }

    /**
     * Requests the video groups and fills the list; the no-network view calls it again as a retry.
     * The progress indicator stays up until one of the three callbacks hides it.
     */
    private void initData() {
        showProgress("");
        String catalogType = "3";
        int level = SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level");
        // A stored level of 12 selects catalog type "1"; any other value selects "3".
        if (level == 12) {
            catalogType = "1";
        } else {
            catalogType = "3";
        }
        // The request runs on the IO scheduler and its callbacks on the main thread, so the view
        // changes below happen on the UI thread.
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.EXAM)
                .getExamOperation(4, catalogType, String.valueOf(-1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, List<ExamVideoMode>>>(getActivity()) {


                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<ExamVideoMode>>> t) {
                        hideProgress();
                        // Both placeholders are hidden on any successful response, including one
                        // with null data, which leaves the list as it was.
                        noNetwork.setVisibility(View.GONE);
                        noData.setVisibility(View.GONE);
                        if (t.getData() != null) {
                            Map<String, List<ExamVideoMode>> data = t.getData();
                            Set<Map.Entry<String, List<ExamVideoMode>>> set = data.entrySet();
                            Iterator<Map.Entry<String, List<ExamVideoMode>>> it = set.iterator();
                            if (data.size() > 0) {
                                // Relies on the map having key "1" with at least one video; that
                                // first video becomes the initial one, and url keeps its previous
                                // value when its video URL is null.
                                if (data.get("1").get(0).getVideoUrl() != null) {
                                    url = data.get("1").get(0).getVideoUrl();
                                }
                                getTitleData(data.get("1").get(0).getId());
                                // isPlay false sets the player up paused; the title reads
                                // "历年真题1:文字处理" when the first video's type is 3.
                                init(url, "历年真题1:" + getTitleString(data.get("1").get(0).getType()), 0, false);
                                // Clearing first keeps a retry from duplicating groups; rows then
                                // follow the map's iteration order, one ComplexMode per entry.
                                datalist2.clear();
                                while (it.hasNext()) {
                                    Map.Entry<String, List<ExamVideoMode>> entry = it.next();
                                    String key = entry.getKey();
                                    List<ExamVideoMode> list = entry.getValue();
                                    String title = getString(R.string.last_past, data.get(key));
                                    datalist2.add(new ComplexMode(title, list));
                                }
                                commonAdapter.notifyDataSetChanged();
                            } else {
                                // An empty map shows the no-data placeholder and leaves datalist2
                                // and the adapter untouched.
                                noData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideProgress();
                        showtoast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String
                            msg) throws Exception {
                        hideProgress();
                        // A transport failure shows the retry view, whose click handler calls
                        // initData again.
                        noNetwork.setVisibility(View.VISIBLE);
                        showtoast(msg);
                    }
                });
    }

    /**
     * Builds the outer list adapter; every bound row gets its own inner adapter over that group's
     * videos, plus click handlers that gate playback and expansion on the login flag and the VIP
     * flag.
     */
    public void initAdapter() {
        commonAdapter = new CommonRecyAdapter<ComplexMode>(getActivity(), datalist2, R.layout.test_item) {

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, ComplexMode item) {
                final TitleHodler hodler = (TitleHodler) holder;
                // The header text comes from the row position, so position 0 reads "历年真题1".
                hodler.mTvTitle.setText("历年真题" + (position + 1));
                // The first group is bound expanded and every other group collapsed.
                if (position < 1) {
                    hodler.mTvTitle.setChecked(true);
                    hodler.xRecycle.setVisibility(View.VISIBLE);
                } else {
                    hodler.mTvTitle.setChecked(false);
                    hodler.xRecycle.setVisibility(View.GONE);
                }
                // A new inner adapter is built on every bind, over the videos of this group only.
                commonRecyAdapter = new CommonRecyAdapter<ExamVideoMode>(getActivity(),
                        datalist2.get(position).getData(), R.layout.test_item2) {
                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, final int index, ExamVideoMode item) {
                        super.onBindItem(holder, index, item);
                        final TitleHodler2 titleHolder = (TitleHodler2) holder;
                        titleHolder.xTitle.setText(getTitleString(item.getType()));
                        titleHolder.onItemClickListener(new ComViewHolder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position1, View view) {
                                // position is the outer group and position1 the tapped video
                                // inside it; the URL is read before the login check, so
                                // descVideoUrl changes even when playback is refused.
                                descVideoUrl = datalist2.get(position).getData().get(position1).getVideoUrl();
                                if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                                    // Groups 0 and 1 play for any logged-in user; later groups
                                    // also need getVip2 to be true, otherwise the VIP dialog
                                    // opens. Example: tapping a video in group 1 titles the player
                                    // "历年真题2:" followed by that video's type name.
                                    if (position < 2) {
                                        getTitleData(datalist2.get(position).getData().get(position1).getId());
                                        init(descVideoUrl, "历年真题" + (position + 1) + ":" + getTitleString(datalist2.get(position).getData().get(position1).getType()), 0, true);
                                        titleHolder.xTitle.setText(getTitleString(datalist2.get(position).getData().get(position1).getType()));
                                        // did, xid, title and url record this selection for
                                        // onBackPressed.
                                        did = position;
                                        xid = position1;
                                        title = "历年真题" + (position + 1) + ":" + getTitleString(datalist2.get(position).getData().get(position1).getType());
                                        url = descVideoUrl;
                                    } else {
                                        if (SpUtilsHelper.getVip2(getActivity())) {
                                            init(descVideoUrl, "历年真题" + (position + 1) + ":" + getTitleString(datalist2.get(position).getData().get(position1).getType()), 0, true);
                                            titleHolder.xTitle.setText(getTitleString(datalist2.get(position).getData().get(position1).getType()));
                                            did = position;
                                            xid = position1;
                                            title = "历年真题" + (position + 1) + ":" + getTitleString(datalist2.get(position).getData().get(position1).getType());
                                            url = descVideoUrl;
                                            getTitleData(datalist2.get(position).getData().get(position1).getId());
                                        } else {
                                            showIsVIPDialog1();
                                        }
                                    }
                                } else {
                                    // When the stored login flag is false nothing plays; the login
                                    // dialog is shown instead.
                                    UserUtils.showLoginDialogNew(dialog,getActivity());
                                }

                            }
                        });
                    }

                    @Override
                    protected ComViewHolder setComViewHolder(View view, int viewType) {
                        return new TitleHodler2(view);
                    }
                };
                // Each inner list gets its own vertical layout manager, because a RecyclerView's
                // layout manager can be attached to only one list.
                LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                manager1.setReverseLayout(false);
                hodler.xRecycle.setLayoutManager(manager1);
                hodler.xRecycle.setAdapter(commonRecyAdapter);
                // Tapping a header toggles its checked state and shows the group's video list only
                // while checked. The position passed to the listener picks the gate: below 2 needs
                // only the login flag, 2 and above also needs getVip2, else the VIP dialog opens.
                hodler.onItemClickListener(new ComViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position1, View view) {
                        if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                            if (position1 < 2) {
                                // The check is flipped and then read back, so a checked header
                                // collapses its list and an unchecked one expands it.
                                if (hodler.mTvTitle.isChecked()) {
                                    hodler.mTvTitle.setChecked(false);
                                    if (hodler.mTvTitle.isChecked()) {
                                        hodler.xRecycle.setVisibility(View.VISIBLE);
                                    } else {
                                        hodler.xRecycle.setVisibility(View.GONE);
                                    }
                                } else {
                                    hodler.mTvTitle.setChecked(true);
                                    if (hodler.mTvTitle.isChecked()) {
                                        hodler.xRecycle.setVisibility(View.VISIBLE);
                                    } else {
                                        hodler.xRecycle.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (SpUtilsHelper.getVip2(getActivity())) {
                                    if (hodler.mTvTitle.isChecked()) {
                                        hodler.mTvTitle.setChecked(false);
                                        if (hodler.mTvTitle.isChecked()) {
                                            hodler.xRecycle.setVisibility(View.VISIBLE);
                                        } else {
                                            hodler.xRecycle.setVisibility(View.GONE);
                                        }
                                    } else {
                                        hodler.mTvTitle.setChecked(true);
                                        if (hodler.mTvTitle.isChecked()) {
                                            hodler.xRecycle.setVisibility(View.VISIBLE);
                                        } else {
                                            hodler.xRecycle.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    showIsVIPDialog1();
                                }

                            }
                        } else {
                            UserUtils.showLoginDialogNew(dialog,getActivity());
                        }

                    }
                });
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new TitleHodler(view);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setReverseLayout(false);
        lbRecycle.setLayoutManager(manager);
        lbRecycle.setAdapter(commonAdapter);

    }

    /**
     * Fetches the display title for a video id and writes it to tvDesc, the text shown on the
     * description tab and read by onBackPressed. Errors and responses without a title leave the
     * previous text in place.
     */
    private void getTitleData(int id) {
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.EXAM)
                .getExamTitle(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ExamVideoTitle>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ExamVideoTitle> t) {
                        if (t != null && t.getData() != null && t.getData().getTitle() != null) {
                            tvDesc.setText(t.getData().getTitle());
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                    }
                });
    }

    /**
     * Group row: tapping the header text expands or collapses xRecycle, the list of that group's
     * videos.
     */
    class TitleHodler extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;
        @BindView(R.id.x_recycle)
        RecyclerView xRecycle;

        TitleHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Video row inside a group; xTitle shows the video's type name.
     */
    class TitleHodler2 extends ComViewHolder {
        @BindView(R.id.x_title)
        CheckedTextView xTitle;
        @BindView(R.id.item_image)
        ImageView xImage;

        TitleHodler2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The no-network view acts as a retry button.
     */
    @OnClick(R.id.no_network)
    public void onViewClicked() {
        initData();
    }

    /**
     * Maps the three tab headers to setview indexes 1, 2 and 3.
     */
    @OnClick({R.id.kc_lb, R.id.kc_desc, R.id.kc_xz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kc_lb:
                setview(1);
                break;
            case R.id.kc_desc:
                setview(2);
                break;
            case R.id.kc_xz:
                setview(3);
                break;
            default:
                break;
        }
    }

    /**
     * Switches among the three tabs: index 1 shows lbRecycle, 2 shows tvDesc and 3 shows
     * kcRecycle, each time hiding the other two and making only the matching header checked and
     * blue. Any other index changes nothing.
     */
    public void setview(int index) {
        switch (index) {
            case 1:
                kcLb.setChecked(true);
                kcDesc.setChecked(false);
                kcXz.setChecked(false);
                kcLb.setTextColor(getResources().getColor(R.color.custom_blue));
                kcDesc.setTextColor(getResources().getColor(R.color.black));
                kcXz.setTextColor(getResources().getColor(R.color.black));
                lbRecycle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.GONE);
                kcRecycle.setVisibility(View.GONE);
                break;
            case 2:
                kcLb.setChecked(false);
                kcDesc.setChecked(true);
                kcXz.setChecked(false);
                kcLb.setTextColor(getResources().getColor(R.color.black));
                kcDesc.setTextColor(getResources().getColor(R.color.custom_blue));
                kcXz.setTextColor(getResources().getColor(R.color.black));
                lbRecycle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                kcRecycle.setVisibility(View.GONE);
                break;
            case 3:
                kcLb.setChecked(false);
                kcDesc.setChecked(false);
                kcXz.setChecked(true);
                kcLb.setTextColor(getResources().getColor(R.color.black));
                kcDesc.setTextColor(getResources().getColor(R.color.black));
                kcXz.setTextColor(getResources().getColor(R.color.custom_blue));
                lbRecycle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                kcRecycle.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Tells the user that the group needs VIP access; both the message and the target of the right
     * button depend on whether the stored level is 12.
     */
    public void showIsVIPDialog1() {
        String stirng;
        if (SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level") == 12) {
            // Both message resources are formatted with the argument 10.
            stirng = getString(R.string.vip_desc, 10);
        } else {
            stirng = getString(R.string.vip_desc2, 10);
        }
        cusDialog = new CustomDialog(getActivity(), stirng, "取消", "了解详情", true);
        cusDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                cusDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                // A level other than 12 opens ComputerQuestionActivity; level 12 opens
                // BaseVideoCourseActivity with type 1 in the bundle.
                if (SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level") != 12) {
                    goToActivity(ComputerQuestionActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    goToActivity(BaseVideoCourseActivity.class, bundle);
                }

                cusDialog.dismiss();
            }
        });
        cusDialog.show();
    }

    /**
     * Loads a video into the embedded player with the given title, seek position and auto-play
     * choice. Every caller passes pos 0, so playback starts from the beginning.
     */
    private void init(String videoUrl, String title, int pos, boolean isPlay) {
        //增加title
        videoPlayer.setUp(videoUrl, true, title);
        //增加封面
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        //显示title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Releasing the previous listener just above keeps a single OrientationUtils listener
        // active across repeated calls.
        orientationUtils = new OrientationUtils(getActivity(), videoPlayer);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        // Both branches pass pos through unchanged, so any value, 0 included, becomes the
        // seek-on-start position.
        if (pos > 0) {
            videoPlayer.setSeekOnStart(pos);
        } else {
            videoPlayer.setSeekOnStart(pos);
        }
        //自动全屏
        videoPlayer.setAutoFullWithSize(true);
        //关闭全屏动画
        videoPlayer.setShowFullAnimation(false);
        //隐藏返回键功能
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // 设置为自动开始播放
        videoPlayer.setStartAfterPrepared(true);
        // The back button shown earlier ends up hidden. isPlay false pauses rather than starts, so
        // the first load shows the video without playing it.
        if (isPlay) {
            videoPlayer.startPlayLogic();
        } else {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the player together with the fragment, guarded for when videoPlayer
        // is not bound.
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the EventBus register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager, then the orientation listener, then both
        // dialogs, and clears the dialog fields.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (cusDialog != null) {
            cusDialog.dismiss();
            cusDialog.cancel();
            cusDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivationCode(IsBack black) {
        // On an IsBack event whose getBack() is true, onBackPressed runs only once playback has
        // moved past position 0.
        if (black.getBack()) {
            if (videoPlayer.getCurrentPositionWhenPlaying() > 0) {
                onBackPressed();
            }
        }
    }

    public void onBackPressed() {
        // When OrientationUtils exists, a VideoTime snapshot is taken; if getScreenType() returns
        // 0 the fullscreen button is clicked and the method returns early, skipping the callback
        // reset below.
        if (orientationUtils != null) {

            int time = videoPlayer.getCurrentPositionWhenPlaying();
            String title1 = tvDesc.getText().toString();
            List<VideoTime> videoTimes = new ArrayList<>();
            // The snapshot combines did, xid, url and title from the last permitted click with
            // tvDesc's text and the current play position.
            videoTimes.add(new VideoTime(did, xid, url, title, title1, time));
            if (orientationUtils.getScreenType() == 0) {
                if (videoPlayer != null) {
                    videoPlayer.getFullscreenButton().performClick();
                }
                return;
            }
        }
        //清空播放回调
        if (videoPlayer != null) {
            videoPlayer.setVideoAllCallBack(null);
        }
    }

    /**
     * 获取标题
     */
    private String getTitleString(int position) {
        // Maps a video type code from 1 to 8 to its section name; any other code, such as 0 or 9,
        // yields the empty string. Example: 7 returns "程序修改题".
        String title = "";
        switch (position) {
            case 1:
                title = "windows基本操作";

                break;
            case 2:
                title = "上网题";

                break;
            case 3:
                title = "文字处理";

                break;
            case 4:
                title = "电子表格";

                break;
            case 5:
                title = "演示文稿";

                break;
            case 6:
                title = "程序填空";

                break;
            case 7:
                title = "程序修改题";

                break;
            case 8:
                title = "程序设计题";

                break;
            default:
                break;
        }
        return title;
    }

}
