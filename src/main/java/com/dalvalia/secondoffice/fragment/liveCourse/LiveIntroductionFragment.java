/*
 * Shows a live course's introduction page: cover video, price, buyer count, validity, a fixed list
 * of course benefits and a collapsible list of teachers. The initView override binds the layout,
 * the private initView builds both RecyclerView adapters, and initData then fills the benefits
 * from the fragment arguments and the course fields from JSON saved in shared preferences.
 * totalList holds every teacher while beanList holds those shown, and loadMore copies between
 * them. Benefit taps play a video, fetch a link through getLinkToWeb, or open a ZbDialog, and a
 * LiveDiscount event toggles the discount row.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.Base2Fragment;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.LinkMode;
import com.dalvalia.secondoffice.mode.LiveDiscount;
import com.dalvalia.secondoffice.model.CourseEquity;
import com.dalvalia.secondoffice.model.LiveCourse;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.JsonUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.utils.Utils;
import com.dalvalia.secondoffice.view.ZbDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播课程 课程介绍界面
 */
public class LiveIntroductionFragment extends Base2Fragment {


    @BindView(R.id.introduction_cover)
    ImageView introductionCover;

    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;

    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.validity)
    TextView validity;

    @BindView(R.id.recycle_equity)
    RecyclerView recycleEquity;
    /**
     * Backing list of adapterEquity, which reads it directly, so every change to it needs
     * notifyDataSetChanged.
     */
    private List<CourseEquity> equityList = new ArrayList<>();
    private CommonRecyAdapter<CourseEquity> adapterEquity;

    @BindView(R.id.recycle_teacher)
    RecyclerView recycleTeacher;
    /**
     * The teacher adapter is built over beanList, not totalList, so it only shows what loadMore or
     * initData copied there.
     */
    private CommonRecyAdapter<LiveCourse.TeacherInfoBean> adapter;
    /**
     * Teachers currently shown: either the first entry of totalList or all of it, depending on the
     * expand state.
     */
    private List<LiveCourse.TeacherInfoBean> beanList = new ArrayList<>();
    /**
     * Every teacher from the saved course data; loadMore only reads it, so it stays unchanged
     * while beanList is switched.
     */
    private List<LiveCourse.TeacherInfoBean> totalList = new ArrayList<>();

    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Set in the initView override and used in onDestroyView to release the fragment's bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.introduction_bottom)
    ImageView introductionBottom;
    @BindView(R.id.introduction_bottom1)
    ImageView introductionBottom1;
    @BindView(R.id.introduction_bottom2)
    ImageView introductionBottom2;
    @BindView(R.id.introduction_bottom3)
    ImageView introductionBottom3;
    @BindView(R.id.introduction_bottom4)
    ImageView introductionBottom4;
    @BindView(R.id.introduction_bottom5)
    ImageView introductionBottom5;
    @BindView(R.id.introduction_bottom6)
    ImageView introductionBottom6;
    @BindView(R.id.introduction_bottom7)
    ImageView introductionBottom7;
    @BindView(R.id.introduction_bottom8)
    ImageView introductionBottom8;

    /**
     * Kept so onDestroy can close a dialog that is still open; each benefit tap that opens a
     * dialog replaces it.
     */
    private ZbDialog privilegeDialog;

    /**
     * Course video address from the saved course data; it stays empty until initData finds that
     * data, and the play button shows a toast while it is empty.
     */
    private String url = "";

    /**
     * 课程类型
     */
    private int typeCourse;

    /**
     * Read from the fragment arguments and passed to every privilege dialog.
     */
    private boolean isVip = false;

    /**
     * Order matters: ButterKnife.bind must fill the view fields before initView uses them, and
     * initView must create both adapters before initData calls notifyDataSetChanged on them.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes from XML are not
        // applied against container.
        View root =inflater.inflate(R.layout.live_introduction_fragment, null);
        unbinder=ButterKnife.bind(this, root);

        initView();
        initData();

        return root;
    }

    @OnClick({R.id.introduction_play,R.id.click_more})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.click_more:
                // One shown teacher counts as collapsed, so the click expands; any other count
                // collapses. With three teachers: 1 shown, a click shows 3, another click shows 1.
                // With exactly one teacher the count stays 1 and every click takes the expand
                // branch.
                if (beanList.size() == 1){
                    loadMore(true);
                }else {
                    loadMore(false);
                }
                break;
            case R.id.introduction_play:
                // url is filled by initData, so without saved course data playback is refused with
                // a toast.
                if (!url.isEmpty()) {
                    Bundle bundle_play = new Bundle();
                    bundle_play.putString("title", "课程介绍");
                    bundle_play.putString("url", url);
                    goToActivity(PlayActivity.class, bundle_play);
                }else {
                    showToast("播放失败");
                }
                break;
        }
    }

    /**
     * 加载更多
     * @param b true 所有数据
     */
    private void loadMore(boolean b) {
        // The selected state of tvMore follows the branch, so the text view can style expanded and
        // collapsed differently.
        if (b) {
            beanList.clear();
            beanList.addAll(totalList);
            adapter.notifyDataSetChanged();
            tvMore.setSelected(true);
            tvMore.setText("收起");
        }else {
            beanList.clear();
            // Math.min keeps subList in range: with no teachers it takes subList(0, 0) and shows
            // nothing instead of throwing.
            beanList.addAll(totalList.subList(0, Math.min(1, totalList.size())));
            adapter.notifyDataSetChanged();
            tvMore.setSelected(false);
            tvMore.setText("展开更多");
        }
    }

    private void initView() {

        adapterEquity = new CommonRecyAdapter<CourseEquity>(getActivity(), equityList, R.layout.item_equity) {
            @Override
            protected ComViewHolder setComViewHolder(View root, int viewType) {
                return new ViewHolderEquity(root);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, CourseEquity courseEquity) {
                ViewHolderEquity viewHolder = (ViewHolderEquity) holder;
                // For course type 1 every row is tagged 赠; for other course types the -1 and 0
                // entries, which initData adds only for them, get 视 and the rest 赠.
                if (typeCourse ==1){
                    viewHolder.itemTag.setText("赠");
                }else {
                    //视频标签
                    if (courseEquity.getType() == -1 || courseEquity.getType() == 0) {
                        viewHolder.itemTag.setText("视");
                    } else {
                        viewHolder.itemTag.setText("赠");
                    }
                }

                // Hides the divider under the last row only; with eight benefits, position 7 gives
                // 8 == 7 + 1. The else branch matters because a recycled holder may still carry a
                // hidden divider.
                if (equityList.size() == position + 1) {
                    //最后一个无线
                    viewHolder.itemLine.setVisibility(View.GONE);
                }else {
                    viewHolder.itemLine.setVisibility(View.VISIBLE);
                }
                //标题
                viewHolder.itemName.setText(courseEquity.getName());
                //内容
                viewHolder.itemDesc.setText(courseEquity.getDesc());

            }
        };

        LinearLayoutManager linearLayoutManager_equity = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {    //禁止滚动
                return false;
            }
        };

        recycleEquity.setLayoutManager(linearLayoutManager_equity);
        recycleEquity.setAdapter(adapterEquity);

        // Dispatch by benefit type: 0 opens either a fetched link for course type 1 or a fixed
        // strategy video, -1 opens a fixed introduction video, and every other type shows the
        // privilege dialog with the item's name, description and details.
        adapterEquity.setOnItemClickListener((position, view) -> {
            if (equityList.get(position).getType() == 0){
                if (typeCourse == 1) {
                    // 31 is sent as the link type and is also the key later looked up in the
                    // response map.
                    getLinkToWeb(31);
                }else {
                    Bundle bundle_play = new Bundle();
                    bundle_play.putString("title", "备考策略");
                    bundle_play.putString("url", "http://cdn.media.example/twoms_shuatiban_clvideo.mp4");
                    goToActivity(PlayActivity.class, bundle_play);
                }
            }else if (equityList.get(position).getType() == -1){
                Bundle bundle_play = new Bundle();
                bundle_play.putString("title", "课程介绍");
                bundle_play.putString("url", "http://cdn.media.example/twoms_shuatiban_jsvideo.mp4");
                goToActivity(PlayActivity.class, bundle_play);
            }else {
                setPrivilegeDialog(equityList.get(position).getName(), equityList.get(position).getDesc(), equityList.get(position).getDetails(), equityList.get(position).getType());
            }
        });

        //教师
        adapter = new CommonRecyAdapter<LiveCourse.TeacherInfoBean>(getActivity(), beanList, R.layout.item_live_teacher_desc) {
            @Override
            protected ComViewHolder setComViewHolder(View root, int viewType) {
                return new ViewHolder(root);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, LiveCourse.TeacherInfoBean live_course_bean) {
                // Rows only come from beanList, so in the collapsed state this runs for the first
                // teacher alone.
                ViewHolder recyclerHolder = (ViewHolder) holder;
                //头像
                GlideUtils.into(getActivity(),live_course_bean.getPic(),recyclerHolder.item_head);
                //名称
                recyclerHolder.item_name.setText(live_course_bean.getName());
                //教师介绍
                recyclerHolder.item_signature.setText(live_course_bean.getDigest());
                //评分
                recyclerHolder.item_score.setText(live_course_bean.getScore());
                recyclerHolder.item_num.setText(live_course_bean.getNum());
                //授课时间
                recyclerHolder.item_time.setText(live_course_bean.getTeachingTime());
                //老师介绍
                recyclerHolder.item_desc.setText(live_course_bean.getDesc());
            }
        };

        LinearLayoutManager linearLayoutManager_teacher = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {    //禁止滚动
                return false;
            }
        };
        // With reverse layout off, teachers are laid out from the top in list order.
        linearLayoutManager_teacher.setReverseLayout(false);

        recycleTeacher.setLayoutManager(linearLayoutManager_teacher);
        recycleTeacher.setAdapter(adapter);

    }

    private void initData() {
        // Without arguments the benefit list stays empty and typeCourse keeps its default, but the
        // course details below are still loaded.
        Bundle bundle = getArguments();
        if (bundle != null) {
            equityList.clear();

            // Bundle.getInt gives 0 when the key is absent, which takes the non-1 paths below.
            typeCourse = bundle.getInt("typeCourse");

            isVip = bundle.getBoolean("isVip");

            setImage(typeCourse);

            // Course type 1 gets six benefits, types 1 to 6; any other type gets eight, with -1
            // and 0 in front. These type values drive both the tag text and the click dispatch set
            // up in initView.
            if (typeCourse !=1) {
                equityList.add(new CourseEquity(getString(R.string.interests_title_), getString(R.string.interests_tag_), "", -1));
            }
            if (typeCourse !=1) {
                equityList.add(new CourseEquity(getString(R.string.interests_title_st), getString(R.string.interests_tag_st), "", 0));
            }
            equityList.add(new CourseEquity(getString(R.string.interests1_title), getString(R.string.interests1_tag), getString(R.string.interests1_desc_ms), 1));
            equityList.add(new CourseEquity(getString(R.string.interests2_title), getString(R.string.interests2_tag), getString(R.string.interests2_desc), 2));
            equityList.add(new CourseEquity(getString(R.string.interests3_title), getString(R.string.interests3_tag), getString(R.string.interests3_desc), 3));
            equityList.add(new CourseEquity(getString(R.string.interests4_title), getString(R.string.interests4_tag), getString(R.string.interests4_desc), 4));
            equityList.add(new CourseEquity(getString(R.string.interests5_title), getString(R.string.interests5_tag_ms), getString(R.string.interests5_desc_ms), 5));
            // Only the description of benefit 6 differs between course types.
            if (typeCourse ==1) {
                equityList.add(new CourseEquity(getString(R.string.interests6_title), getString(R.string.interests6_tag), getString(R.string.interests6_desc), 6));
            }else{
                equityList.add(new CourseEquity(getString(R.string.interests6_title), getString(R.string.interests6_tag), getString(R.string.interests6_desc_), 6));
            }
            adapterEquity.notifyDataSetChanged();
        }

        // Course data is parsed from JSON stored under courseLiveData in shared preferences;
        // requireNonNull throws if the fragment has no activity here. A null parse result skips
        // the whole block, leaving price, title, teachers and url unset.
        LiveCourse live_course_bean = JsonUtils.getJson(SpUtilsHelper.getString(Objects.requireNonNull(getActivity()), "courseLiveData"), LiveCourse.class);
        if (live_course_bean != null) {
            buyPrice.setVisibility(View.VISIBLE);
            // The price is ¥ followed by getSum, so a sum of 199 shows as ¥199.
            buyPrice.setText(new StringBuilder().append("¥").append(live_course_bean.getSum()).toString());
            validity.setText(UserUtils.getData(live_course_bean.getUnit(),live_course_bean.getDeadline()));
            tvBuyNum.setText("已有"+live_course_bean.getNum()+"人购买");

            liveIntroductionTitle.setText(live_course_bean.getName());

            GlideUtils.loadImageRc(getActivity(),live_course_bean.getVideoCover(),introductionCover,10);
            // Read later by the play click handler in onViewClicked.
            url = live_course_bean.getVideoUrl();

            // Teachers are copied only when the list is non-empty, which also keeps subList(0, 1)
            // below in range; the page starts collapsed on the first teacher.
            if (live_course_bean.getTeacherInfo() != null && live_course_bean.getTeacherInfo().size() > 0){
                beanList.clear();
                totalList.clear();
                totalList.addAll(live_course_bean.getTeacherInfo());
                beanList.addAll(totalList.subList(0, 1));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 图片设置
     * @param type 课程类型
     */
    private void setImage(int type) {
        // Type 1 sets nine images and shows bottom1 to bottom4; type 2 sets three images and shows
        // bottom1 to bottom3; other types leave all nine views as the layout declares them.
        if (type == 1){
            Utils.setImage(getActivity(),R.mipmap.live_introduction_bottom1_new,introductionBottom);
            Utils.setImage(getActivity(),R.mipmap.live_introduction_bottom2_new,introductionBottom1);
            Utils.setImage(getActivity(),R.mipmap.live_introduction_bottom3_new,introductionBottom2);
            Utils.setImage(getActivity(),R.mipmap.live_introduction_bottom4_new,introductionBottom3);
            Utils.setImage(getActivity(),R.mipmap.live_introduction_bottom5_new,introductionBottom4);
            Utils.setImage(getActivity(),R.mipmap.live_introduction_bottom6_new,introductionBottom5);
            Utils.setImage(getActivity(),R.mipmap.live_introduction_bottom7_new,introductionBottom6);
            Utils.setImage(getActivity(),R.mipmap.live_introduction_bottom8_new,introductionBottom7);
            Utils.setImage(getActivity(),R.mipmap.live_introduction_bottom9_new,introductionBottom8);
            introductionBottom1.setVisibility(View.VISIBLE);
            introductionBottom2.setVisibility(View.VISIBLE);
            introductionBottom3.setVisibility(View.VISIBLE);
            introductionBottom4.setVisibility(View.VISIBLE);
        }else if (type == 2){
            Utils.setImage(getActivity(), R.mipmap.topic_1,introductionBottom);
            Utils.setImage(getActivity(),R.mipmap.topic_2,introductionBottom1);
            Utils.setImage(getActivity(),R.mipmap.topic_3,introductionBottom2);
            introductionBottom1.setVisibility(View.VISIBLE);
            introductionBottom2.setVisibility(View.VISIBLE);
            introductionBottom3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for a teacher row; ButterKnife.bind fills these fields through
     * LiveIntroductionFragment$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.item_head)
        CircleImageView item_head;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_signature)
        TextView item_signature;
        @BindView(R.id.item_score)
        TextView item_score;
        @BindView(R.id.item_num)
        TextView item_num;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_desc)
        TextView item_desc;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a benefit row; itemLine is the divider that onBindItem hides on the last row.
     */
    static class ViewHolderEquity extends ComViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_tag)
        TextView itemTag;
        @BindView(R.id.item_desc)
        TextView itemDesc;
        @BindView(R.id.item_line)
        View itemLine;

        ViewHolderEquity(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 专属权益
     */
    private void setPrivilegeDialog(String title, String ms, String url, int type) {
        //弹框
        privilegeDialog = new ZbDialog(getActivity(), title, ms, url, type, isVip);
        //设置弹框监听器
        privilegeDialog.setOnDialogListener(() -> privilegeDialog.dismiss());
        //显示弹框
        privilegeDialog.show();
    }

    /**
     * 获取链接并按类型打开网页或播放页
     */
    private void getLinkToWeb(int type) {
        // The progress indicator is hidden in each of the three callbacks below, so every outcome
        // of the request clears it.
        showProgress("");
        // Sends "4" and the given type as strings; the request is subscribed on an io thread and
        // its results are observed on the main thread, where the UI calls run.
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.CUSTOM)
                .getLink("4", String.valueOf(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> response) {
                        hideProgress();
                        if (response.getData() != null) {
                            Bundle bundle = new Bundle();
                            // The response map is keyed by the requested type as a string; a null
                            // data map or a missing entry does nothing beyond hiding the progress.
                            if (response.getData().get(String.valueOf(type)) != null) {
                                // nativeType 1 opens the link in BaseWebActivity; any other value
                                // passes the same title and url to PlayActivity instead.
                                if (Objects.requireNonNull(response.getData().get(String.valueOf(type))).getNativeType() == 1) {
                                    bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(type))).getTitle());
                                    bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(type))).getUrl());
                                    //内部
                                    goToActivity(BaseWebActivity.class, bundle);
                                } else {
                                    //外部
                                    bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(type))).getTitle());
                                    bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(type))).getUrl());
                                    goToActivity(PlayActivity.class, bundle);
                                }
                            }
                        }
                    }
                    // Both error callbacks show the same generic data-error toast.
                    @Override
                    public void onCodeError(String msg) {
                        hideProgress();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideProgress();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }
                });
    }

    /**
     * 优惠
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveDiscount event) {
        // Shows the discount row when the event says so and hides it otherwise; EventBus delivers
        // the event on the main thread.
        if (event.getDiscount()){
            yjLiner.setVisibility(View.VISIBLE);
        }else {
            yjLiner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further LiveDiscount events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        // A dialog still open is dismissed and cancelled, and the field is cleared so the fragment
        // drops its reference to it.
        if (privilegeDialog != null) {
            privilegeDialog.dismiss();
            privilegeDialog.cancel();
            privilegeDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in the initView override; view fields must not be touched after
        // this.
        unbinder.unbind();
    }
    /**
     * Discount row toggled by onEventMainThread; it is bound with the other views even though it
     * is declared last.
     */
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;

}
