/*
 * Shows a list of past-exam groups that each expand into the same set of video items; tapping an
 * item either plays its video or asks for login or purchase. onCreate binds the views and runs
 * initView, then getLimit fetches the free-trial rule. Only when that rule arrives does initData
 * fetch the course info, and its num value drives setDataList, which builds the groups. isVip
 * comes from shared preferences keyed by level, while isLimit and limitNum come from the server,
 * and the row-binding code reads all three to decide which groups show the free badge and which
 * plays are allowed. A play first reports a study count, then fetches the play info and opens an
 * in-app player or a browser depending on the returned jeepType.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.ComprehensiveDetails;
import com.dalvalia.secondoffice.model.FreeVideoCourse;
import com.dalvalia.secondoffice.model.UpdateVipInfo;
import com.dalvalia.secondoffice.model.VideoCourseInfo;
import com.dalvalia.secondoffice.model.VideoLimit;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;
import com.dalvalia.secondoffice.view.ShowCommentsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 历年真题讲解
 */
public class FreeVideoCourseActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.video_number)
    TextView videoNumber;
    @BindView(R.id.schedule_recycle)
    RecyclerView scheduleRecycle;
    /**
     * Set to this activity in onCreate before initView, which builds the dialogs and adapters with
     * it.
     */
    private Context context;
    private CommonRecyAdapter<FreeVideoCourse> adapter;
    /**
     * Backing list for the outer adapter. setDataList refills it in place so the adapter keeps the
     * same reference, and click handlers index into it by group position.
     */
    private List<FreeVideoCourse> courseBeanList = new ArrayList<>();
    /**
     * Reassigned on every group-row bind; each nested list keeps its own instance through
     * setAdapter, so this field refers only to the one built last.
     */
    private CommonRecyAdapter<FreeVideoCourse.ChildBean> detailAdapter;
    /**
     * Read once from preferences in initView. It picks request parameters and string resources;
     * values other than 12, 8, 5 and 6 add no level or softwareType to the requests.
     */
    private int level;
    /**
     * When true, every group plays freely and no free badge shows, whatever the limit settings.
     */
    private boolean isVip;
    /**
     * Number of leading groups that non-VIP users may play while limiting is on: indexes 0 to
     * limitNum-1 pass.
     */
    private int limitNum;
    /**
     * True when the server's videoLimit is non-zero; it stays false until getLimit succeeds.
     */
    private boolean isLimit;
    private LoginDialogNew loginDialog;
    private ShowCommentsDialog showCommentsDialog;
    /**
     * Set from the course info; play clicks display one more than this value.
     */
    private int studyNum;
    /**
     * Rebuilt on each showJumpDialog call; onDestroy dismisses whichever one was built last.
     */
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_drainage_video);
        ButterKnife.bind(this);
        context = this;

        // initView must run before getLimit, because the request chain ends in setDataList, which
        // notifies the adapter created here, and level read here selects the request parameters.
        initView();
        getLimit();
    }

    private void initView() {
        title.setText("历年真题");
        loginDialog = new LoginDialogNew(context);
        showCommentsDialog = new ShowCommentsDialog(context);
        level = SpUtilsHelper.getInt(context, "level");
        // The VIP flag is stored per level, so a different level reads a different key.
        isVip = SpUtilsHelper.getBoolean(context, "VideoVip"+level);

        // The comments dialog opens only when isShow is set and the user has not yet clicked it.
        if (SpUtilsHelper.getBoolean(context, "isShow") && !SpUtilsHelper.getBoolean(context, "isClickComments")) {
            showCommentsDialog.show();
        }

        // Outer adapter: one row per group, and each row hosts a nested list of that group's
        // items.
        adapter = new CommonRecyAdapter<FreeVideoCourse>(context, courseBeanList, R.layout.item_course_introduction_fragment) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int type) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int postion, FreeVideoCourse data) {
                ViewHolder holder1 = (ViewHolder) holder;
                // Badge rule: the badge shows only for a non-VIP user with limiting on, and only
                // on groups whose index is below limitNum. For example, limitNum 2 marks groups 0
                // and 1; in every other case it is hidden.
                if (!isVip && isLimit){
                    if (postion < limitNum){
                        holder1.freeAudition.setVisibility(View.VISIBLE);
                    }else {
                        holder1.freeAudition.setVisibility(View.GONE);
                    }
                }else {
                    holder1.freeAudition.setVisibility(View.GONE);
                }


                holder1.title.setText(data.getTitle());

                // Expansion state lives on the data item, so it survives rebinding; setDataList
                // starts with only the first group expanded.
                if (data.isSelect()){
                    holder1.courseRecycle.setVisibility(View.VISIBLE);
                }else {
                    holder1.courseRecycle.setVisibility(View.GONE);
                }
                // A fresh nested adapter is built on every bind of a group row, over that group's
                // child list.
                detailAdapter = new CommonRecyAdapter<FreeVideoCourse.ChildBean>(context, data.getChildBeans(), R.layout.item_detail_live) {
                    @Override
                    protected ComViewHolder setComViewHolder(View view, int type) {
                        return new DetailViewHolder(view);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, int positions, FreeVideoCourse.ChildBean data) {
                        DetailViewHolder holder1 = (DetailViewHolder) holder;
                        holder1.detailTitle.setText(data.getTitle());
                        holder1.detailTime.setVisibility(View.GONE);
                        holder1.detailTime.setText("暂无");
                        // The handler captures the outer index postion and the inner index
                        // positions, and it looks the item up in courseBeanList when the click
                        // happens.
                        holder1.play.setOnClickListener(view -> {

                            // When not logged in, the login dialog shows and nothing is played or
                            // counted.
                            if (!SpUtilsHelper.getBoolean(context, "Loginstate")) {
                                UserUtils.showLoginDialogNew(loginDialog, context);
                            } else {

                                // This is the same gate as the badge. A non-VIP user under the
                                // limit may play only in groups below limitNum; past that, level
                                // 12 gets the purchase dialog and other levels get a toast
                                // pointing to the desktop question bank.
                                if (!isVip && isLimit){
                                    if (postion < limitNum){
                                        addStudyNum();
                                        // Counts above 9999 go through formatBigNum. For example,
                                        // studyNum 9999 displays a formatted 10000, while 9998
                                        // displays plain 9999.
                                        if (studyNum+1 > 9999){
                                            String s = UserUtils.formatBigNum(studyNum+1);
                                            videoNumber.setText(s+"人学习");
                                        }else {
                                            videoNumber.setText((studyNum+1)+"人学习");
                                        }

                                        // num sent to the server is the 1-based group number, type
                                        // comes from the child item, and the title later selects
                                        // which URL part to use for level 6.
                                        playVideo(postion+1,courseBeanList.get(postion).getChildBeans().get(positions).getType(),courseBeanList.get(postion).getChildBeans().get(positions).getTitle());

                                    }else {

                                        if (level == 12) {
                                            showJumpDialog();
                                        }else {
                                            showToast("请下载电脑题库学习");
                                        }

                                    }
                                }else {
                                    // VIP, or limiting off: every item plays, with the same count
                                    // update and request as the free branch.
                                    addStudyNum();
                                    if (studyNum+1 > 9999){
                                        String s = UserUtils.formatBigNum(studyNum+1);
                                        videoNumber.setText(s+"人学习");
                                    }else {
                                        videoNumber.setText((studyNum+1)+"人学习");
                                    }
                                    playVideo(postion+1,courseBeanList.get(postion).getChildBeans().get(positions).getType(),courseBeanList.get(postion).getChildBeans().get(positions).getTitle());
                                }


                            }


                        });
                    }
                };


                // Vertical scrolling is turned off for the nested list; the outer list uses the
                // same override below.
                LinearLayoutManager manager2 = new LinearLayoutManager(context){
                    @Override
                    public boolean canScrollVertically() {
                        //禁止滚动
                        return false;
                    }
                };

                manager2.setReverseLayout(false);
                holder1.courseRecycle.setLayoutManager(manager2);
                holder1.courseRecycle.setAdapter(detailAdapter);
                // Tapping a group title flips its isSelect flag and redraws the whole outer list,
                // which also rebuilds every nested adapter.
                holder1.title.setOnClickListener(v -> {
                    if (courseBeanList.get(postion).isSelect()){
                        courseBeanList.get(postion).setSelect(false);
                    }else {
                        courseBeanList.get(postion).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();


                });

            }
        };


        LinearLayoutManager manager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };


        manager.setReverseLayout(false);
        scheduleRecycle.setLayoutManager(manager);
        scheduleRecycle.setAdapter(adapter);
    }

    /**
     * Holder for a group row; ButterKnife fills its fields from the item view when it is
     * constructed.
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
     * Holder for one video item inside a group's nested list, filled by ButterKnife in the same
     * way.
     */
    static class DetailViewHolder extends ComViewHolder {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Back closes the screen. The header image opens the course list with typeCourse 2, but only
     * for level 12, and it reads the level from preferences, not from the field.
     */
    @OnClick({R.id.back, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.image:
                if (SpUtilsHelper.getInt(FreeVideoCourseActivity.this, "level") == 12){
                    Bundle bundle = new Bundle();
                    bundle.putInt("typeCourse", 2);
                    goToActivity(CourseTotalActivity.class, bundle);
                }

                break;

        }
    }

    /**
     * Builds a new two-button purchase dialog on each call. The left button opens the course list
     * with typeCourse 2 and the right button with typeCourse 1; both dismiss the dialog after
     * navigating.
     */
    public void showJumpDialog() {
        customDialog = new CustomDialog(this, "购买全程班或刷题班方可获得此权限，去看看？", "刷题班","全程班",true);

        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 2);
                goToActivity(CourseTotalActivity.class, bundle);
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 1);
                goToActivity(CourseTotalActivity.class, bundle);
                customDialog.dismiss();
            }
        });

        customDialog.show();

    }

    /**
     * Shows loading and asks for the video limit for the current level. A success with data sets
     * the limit fields and chains initData; a success with null data loads nothing, so the list
     * stays empty. Both error paths hide loading and show a network-error toast.
     */
    private void getLimit() {

        showLoading("加载中...");
        HashMap<String, String> map = new HashMap<>();
        if (level == 12) {
            map.put("level", "12");
        } else if (level == 8) {
            map.put("level", "8");
        } else if (level == 5) {
            map.put("level", "5");
        } else if (level == 6) {
            map.put("level", "6");
        }
        BaseRequest.getInstance(this).getApiService(NewUrl.PUBLIC_URL)
                .getComputerLimit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoLimit>(this) {
                    @Override
                    public void onSuccess(BaseResponse<VideoLimit> baseResponse) {

                        if (baseResponse.getData() != null) {
                            VideoLimit data = baseResponse.getData();
                            // Any non-zero videoLimit turns limiting on. limitNum is stored even
                            // when limiting is off, but binding then ignores it.
                            isLimit = data.getVideoLimit() == 0 ? false : true;
                            limitNum = data.getVideoLimitNum();
                            // Course data loads only after the limit rule is known, so the first
                            // bind already sees isLimit and limitNum.
                            initData();
                        }
                        hideLoading();

                    }

                    @Override
                    public void onCodeError(String error) {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }


    /**
     * Asks for course info with applyType 4 and a softwareType mapped from level (12→1, 8→2, 5→3,
     * 6→4). With data, it shows the cover, the course name and the study count, then builds the
     * groups.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "4");
        if (level == 12) {
            map.put("softwareType", "1");
        } else if (level == 8) {
            map.put("softwareType", "2");
        } else if (level == 5) {
            map.put("softwareType", "3");
        } else if (level == 6) {
            map.put("softwareType", "4");
        }
        BaseRequest.getInstance(this).getApiService(NewUrl.EXAM)
                .getVideoCourseInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCourseInfo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<VideoCourseInfo> baseResponse) {

                        if (baseResponse.getData() != null) {
                            //加载图片
                            GlideUtils.loadImageRc(context,baseResponse.getData().getImg(),image,0);
                            videoTitle.setText(baseResponse.getData().getCourseName());
                            studyNum = baseResponse.getData().getStudyNum();
                            // For example, 12345 is shown through formatBigNum, while 9999 prints
                            // as is.
                            if (studyNum > 9999){
                                String s = UserUtils.formatBigNum(studyNum);
                                videoNumber.setText(s+"人学习");
                            }else {
                                videoNumber.setText(studyNum+"人学习");
                            }

                            // The server's num sets how many groups are created; 0 leaves the list
                            // empty.
                            setDataList(baseResponse.getData().getNum());
                        }

                        hideLoading();

                    }

                    @Override
                    public void onCodeError(String error) {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Builds one child list from string resources, then creates size groups that all share that
     * same list.
     */
    private void setDataList(int size) {
        List<FreeVideoCourse.ChildBean> childBeans = new ArrayList<>();
        String[] videoList = new String[0];
        String[] videoType = new String[0];
        // For levels other than 6, an item's type is its index plus startNum: levels 12 and 8
        // start at 3, level 5 at 6, and any other level at 9. For example, the third name at level
        // 5 gets type 8.
        int startNum = 3;
        if (level == 12) {
            videoList = getResources().getStringArray(R.array.video_name_ms);
        } else if (level == 8) {
            videoList = getResources().getStringArray(R.array.video_name_ms);
        } else if (level == 5) {
            videoList = getResources().getStringArray(R.array.video_name_c);
            startNum = 6;
        } else {
            videoList = getResources().getStringArray(R.array.video_name_python);
            videoType = getResources().getStringArray(R.array.video_name_python_type);
            startNum = 9;
        }
        childBeans.clear();
        for (int i = 0; i < videoList.length; i++) {
            // Level 6 parses each type from the parallel type array, which must be at least as
            // long as the name array and numeric. Other levels that fall into the last branch
            // still use the index plus 9.
            if (level == 6){
                childBeans.add(new FreeVideoCourse.ChildBean(videoList[i], Integer.parseInt(videoType[i])));
            }else {
                childBeans.add(new FreeVideoCourse.ChildBean(videoList[i], i + startNum));
            }

        }

        // Refills the shared list in place so the adapter sees the new groups. Group i is labelled
        // with number i+1, and only the first starts expanded.
        courseBeanList.clear();
        for (int i = 0; i < size; i++) {
            if (i == 0){
                courseBeanList.add(new FreeVideoCourse("历年真题"+(i+1),childBeans,true));
            }else {
                courseBeanList.add(new FreeVideoCourse("历年真题"+(i+1),childBeans,false));
            }

        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Fire-and-forget report of one play. It uses the same softwareType mapping as initData but
     * reads the level from preferences on each call; every callback is empty, so the caller
     * updates the on-screen count itself.
     */
    private void addStudyNum() {

        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "4");
        if (SpUtilsHelper.getInt(this, "level") == 12) {
            map.put("softwareType", "1");
        } else if (SpUtilsHelper.getInt(this, "level") == 8) {
            map.put("softwareType", "2");
        } else if (SpUtilsHelper.getInt(this, "level") == 5) {
            map.put("softwareType", "3");
        } else if (SpUtilsHelper.getInt(this, "level") == 6) {
            map.put("softwareType", "4");
        }

        BaseRequest.getInstance(this).getApiService(NewUrl.EXAM)
                .updateVideoCourseInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {

                    }

                    @Override
                    public void onCodeError(String error) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    //获得播放地址
    private void playVideo(int num, int type,String title) {
        // Requests the play info for group num and item type, then builds the address from the
        // response and opens it.
        showLoading("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "4");
        map.put("num", String.valueOf(num));
        map.put("type", String.valueOf(type));
        if (level == 12) {
            map.put("softwareType", "1");
        } else if (level == 8) {
            map.put("softwareType", "2");
        } else if (level == 5) {
            map.put("softwareType", "3");
        } else if (level == 6) {
            map.put("softwareType", "4");
        }


        BaseRequest.getInstance(this).getApiService(NewUrl.EXAM)
                .getComprehensive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComprehensiveDetails>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ComprehensiveDetails> response) {

                        if (response.getData() != null) {
                            // jeepType decides both the URL source and how it opens: 1 builds an
                            // mp4 address from getUrl, any other value uses getVideoUrl as given.
                            int jeepType = response.getData().getJeepType();
                            List<String> list;
                            String videoUrl = "";

                            // For level 6, one response holds several parts joined by '#', and the
                            // item title picks one part. For example, '基本操作2' takes the second
                            // part, while '综合应用' uses the whole value. A title with no case here
                            // leaves videoUrl empty, which ends in the failure toast.
                            if (level == 6){
                                if (jeepType == 1){
                                    if (title.equals("综合应用")){
                                        videoUrl = "http://replay.courses.example/" + response.getData().getUrl() + ".mp4";
                                    }else {
                                         list = Arrays.asList(response.getData().getUrl().split("#"));
                                        if(list.size() > 0){
                                            switch (title){
                                                case "简单应用1":
                                                case "基本操作1":
                                                     videoUrl = "http://replay.courses.example/" + list.get(0) + ".mp4";
                                                    break;
                                                case "简单应用2":
                                                case "基本操作2":
                                                    videoUrl =  "http://replay.courses.example/" + list.get(1) + ".mp4";
                                                    break;
                                                case "基本操作3":
                                                    videoUrl = "http://replay.courses.example/" + list.get(2) + ".mp4";
                                                    break;
                                            }
                                        }
                                    }
                                }else {
                                    if (title.equals("综合应用")){
                                        videoUrl = response.getData().getVideoUrl();
                                    }else {
                                         list = Arrays.asList(response.getData().getVideoUrl().split("#"));
                                        if(list.size() > 0){
                                            switch (title){
                                                case "简单应用1":
                                                case "基本操作1":
                                                    videoUrl = list.get(0);
                                                    break;
                                                case "简单应用2":
                                                case "基本操作2":
                                                    videoUrl =  list.get(1);
                                                    break;
                                                case "基本操作3":
                                                    videoUrl =  list.get(2);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // For other levels with jeepType 1, the id is wrapped in a host
                                // prefix and an .mp4 suffix, and level 5 uses a different host.
                                // Any other jeepType takes the video URL unchanged.
                                if (jeepType == 1) {
                                    if (level == 5) {
                                        videoUrl = "http://cdn.courses.example/" + response.getData().getUrl() + ".mp4";
                                    } else {
                                        videoUrl = "http://replay.courses.example/" + response.getData().getUrl() + ".mp4";
                                    }

                                } else {
                                    videoUrl = response.getData().getVideoUrl();
                                }
                            }

                            // jeepType 1 plays in-app through PlayActivity and 2 opens the
                            // browser. An empty URL, or any other type, shows the failure toast.
                            if (jeepType == 1) {
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "视频解析");
                                    bundle.putString("url", videoUrl);
                                    goToActivity(PlayActivity.class, bundle);
                                } else {
                                    showToast("获取失败");
                                }
                            } else if (jeepType == 2) {
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    UserUtils.openBrowser(context, videoUrl);
                                } else {
                                    showToast("获取失败");
                                }
                            } else {
                                showToast("获取失败");
                            }
                        }
                        // Loading is hidden on every success, including when the data is null and
                        // nothing else happens.
                        hideLoading();

                    }

                    @Override
                    public void onCodeError(String error) {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }
                });

    }


    /**
     * Runs on the main thread for an UpdateVipInfo event and redraws the groups, but only when the
     * update flag is set and the user is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo info){
        if (info.isUpdate() && SpUtilsHelper.getBoolean(FreeVideoCourseActivity.this, "Loginstate")){
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Dismisses, cancels and drops each dialog that was created, so none outlives the activity.
     * customDialog is still null if the purchase dialog never opened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

        if (showCommentsDialog != null) {
            showCommentsDialog.dismiss();
            showCommentsDialog.cancel();
            showCommentsDialog = null;
        }

        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }
    }
}
