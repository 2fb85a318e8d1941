/*
 * Shows a course introduction page: price, buyer count, validity, title, cover image, a
 * trial-video button, a list of course benefits and a collapsible list of teachers. The view is
 * bound first, then the two RecyclerView adapters are built, then the fragment arguments fill the
 * lists and texts. The numeric "type" argument picks the bottom images and the benefit entries,
 * and "jumpType" decides whether the price shows. A click on the "more" area toggles the teacher
 * list between its first entry and all entries. An EventBus event toggles the discount row, and
 * teardown unbinds the views and dismisses any open benefit dialog.
 */
package com.dalvalia.secondoffice.fragment.baseVideo;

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
import com.dalvalia.secondoffice.mode.LiveDiscount;
import com.dalvalia.secondoffice.model.BaseVideoCourse;
import com.dalvalia.secondoffice.model.CourseEquity;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.utils.Utils;
import com.dalvalia.secondoffice.view.ZbDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseVideoLiveIntroductionFragment extends Base2Fragment {

    /**
     * Set in the inflating initView and used in onDestroyView; it clears the fields bound by
     * ButterKnife.
     */
    Unbinder unbinder;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.recycle_equity)
    RecyclerView recycleEquity;
    @BindView(R.id.introduction_cover)
    ImageView introductionCover;
    @BindView(R.id.tv_more)
    TextView tvMore;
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
    @BindView(R.id.recycle_teacher)
    RecyclerView recycleTeacher;
    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.validity)
    TextView validity;
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;
    // 权益数据
    private List<CourseEquity> equityList = new ArrayList<>();
    /**
     * Draws equityList directly, so every change to that list must be followed by
     * notifyDataSetChanged on this adapter.
     */
    private CommonRecyAdapter<CourseEquity> adapterEquity;
    // 权益提示对话框
    private ZbDialog privilegeDialog;

    /**
     * Teacher adapter over beanList. beanList is what is shown, and totalList keeps every teacher
     * from the arguments, so collapsing never loses data.
     */
    private CommonRecyAdapter<BaseVideoCourse.TeacherInfoBean> adapter;
    private List<BaseVideoCourse.TeacherInfoBean> beanList = new ArrayList<>();
    private List<BaseVideoCourse.TeacherInfoBean> totalList = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife then binds the annotated fields and
        // the two click handlers.
        View view = inflater.inflate(R.layout.live_introduction_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Order matters: binding supplies the RecyclerViews that initView needs, and initView
        // creates the adapters that initData notifies.
        initView();
        initData();
        return view;
    }

    /**
     * Stays empty unless the course in the arguments has a video URL, so the play button shows a
     * toast rather than starting PlayActivity with no address.
     */
    private String url = "";//试讲地址

    @OnClick({R.id.click_more, R.id.introduction_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_more:
                // Exactly one visible teacher is read as the collapsed state. For example, with 3
                // teachers in totalList the first click expands to 3 and the next collapses to 1.
                // Any other size, including 0, takes the collapse branch.
                if (beanList.size() == 1) {
                    loadMore(true);
                } else {
                    loadMore(false);
                }
                break;
            case R.id.introduction_play:
                if (!url.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "课程介绍");
                    bundle.putString("url", url);
                    goToActivity(PlayActivity.class, bundle);
                } else {
                    showToast("播放失败");
                }
                break;
        }
    }

    /**
     * With true, it copies all of totalList into beanList; with false, it copies at most the first
     * entry. In both cases it refreshes the adapter and sets the label text and selected state of
     * tvMore to match.
     */
    private void loadMore(boolean b) {
        if (b) {
            beanList.clear();
            beanList.addAll(totalList);
            adapter.notifyDataSetChanged();
            tvMore.setSelected(true);
            tvMore.setText("收起");
        } else {
            beanList.clear();
            // Math.min keeps subList in range when totalList is empty: min(1, 0) is 0, which gives
            // an empty list instead of an IndexOutOfBoundsException.
            beanList.addAll(totalList.subList(0, Math.min(1, totalList.size())));
            adapter.notifyDataSetChanged();
            tvMore.setSelected(false);
            tvMore.setText("展开更多");
        }
    }

    private void initView() {

        // Both adapters receive their backing list by reference, so initData and loadMore change
        // the lists in place instead of replacing them.
        adapterEquity = new CommonRecyAdapter<CourseEquity>(getActivity(), equityList, R.layout.item_equity) {
            @Override
            protected ComViewHolder setComViewHolder(View itemView, int position) {
                return new ViewHolderEquity(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, CourseEquity equity) {
                ViewHolderEquity viewHolder = (ViewHolderEquity) holder;
                // Hides the divider only under the last row. For example, with 3 benefits,
                // position 2 gives 2 + 1 == 3, so that row's line is GONE and the others stay
                // VISIBLE.
                if (equityList.size() == (position + 1)) {
                    viewHolder.itemLine.setVisibility(View.GONE);
                } else {
                    viewHolder.itemLine.setVisibility(View.VISIBLE);
                }
                viewHolder.itemName.setText(equity.getName());
                viewHolder.itemDesc.setText(equity.getDesc());
            }
        };

        // This override disables vertical scrolling inside the benefit list; the teacher list
        // below does the same.
        LinearLayoutManager equityLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recycleEquity.setLayoutManager(equityLayoutManager);
        recycleEquity.setAdapter(adapterEquity);

        // Each tap builds a dialog from the tapped benefit's name, description, details and type,
        // read from equityList by adapter position.
        adapterEquity.setOnItemClickListener((position, v) -> {
            // 点击权益须提示
            setPrivilegeDialog(equityList.get(position).getName(), equityList.get(position).getDesc(),
                    equityList.get(position).getDetails(), equityList.get(position).getType());
        });


        adapter = new CommonRecyAdapter<BaseVideoCourse.TeacherInfoBean>(getActivity(), beanList, R.layout.item_live_teacher_desc) {
            @Override
            protected ComViewHolder setComViewHolder(View itemView, int position) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, BaseVideoCourse.TeacherInfoBean bean) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // The teacher's picture is loaded into the round head image through GlideUtils,
                // using the fragment's activity as context.
                GlideUtils.into(BaseVideoLiveIntroductionFragment.this.getActivity(), bean.getPic(), viewHolder.item_head);
                viewHolder.item_name.setText(bean.getName());
                viewHolder.item_signature.setText(bean.getDigest());
                viewHolder.item_score.setText(bean.getScore());
                viewHolder.item_num.setText(bean.getNum());
                viewHolder.item_time.setText(bean.getTeachingTime());
                viewHolder.item_desc.setText(bean.getDesc());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false); //列表翻转
        recycleTeacher.setLayoutManager(manager);
        recycleTeacher.setAdapter(adapter);


    }

    /**
     * Without arguments nothing is filled, and the lists stay empty and the texts stay as the
     * layout defines them.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        BaseVideoCourse courseBean = (BaseVideoCourse) arguments.getSerializable("courseBean");
        // A missing "type" or "jumpType" key reads as 0. A type of 0 matches no case, so no bottom
        // images are set and the benefit list stays empty.
        int type = arguments.getInt("type");
        int jumpType = arguments.getInt("jumpType");
        // Cleared first so the entries from the switch below replace, rather than add to, any
        // earlier ones.
        equityList.clear();
        // Type 1 sets six bottom images and three benefits. Types 3, 4 and 5 each set four images
        // and two benefits, with the same two benefits in all three cases.
        switch (type) {
            case 1:
                Utils.setImage(getActivity(), R.mipmap.video_bottom_bg_new, introductionBottom);
                Utils.setImage(getActivity(), R.mipmap.video_bottom_bg1_new, introductionBottom1);
                Utils.setImage(getActivity(), R.mipmap.video_bottom_bg2_new, introductionBottom2);
                Utils.setImage(getActivity(), R.mipmap.video_bottom_bg3_new, introductionBottom3);
                Utils.setImage(getActivity(), R.mipmap.video_bottom_bg4_new, introductionBottom4);
                Utils.setImage(getActivity(), R.mipmap.video_bottom_bg5_new, introductionBottom5);
                equityList.add(new CourseEquity(getString(R.string.interests1_title), getString(R.string.interests2_tag),
                        getString(R.string.interests2_desc), 2));
                // A stored "level" of exactly 12 selects the _ms text pair for the second benefit,
                // and any other value selects _wps. requireNonNull throws if the fragment has no
                // activity.
                if (SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level") == 12) {
                    equityList.add(new CourseEquity(getString(R.string.interests2_title), getString(R.string.interests5_tag_ms), getString(R.string.interests5_desc_ms), 5));
                } else {
                    equityList.add(new CourseEquity(getString(R.string.interests2_title), getString(R.string.interests5_tag_wps), getString(R.string.interests5_desc_wps), 5));
                }
                equityList.add(new CourseEquity(getString(R.string.interests3_title), getString(R.string.interests4_tag),
                        getString(R.string.interests4_desc), 4));

                break;
            case 3: //excle
                Utils.setImage(getActivity(), R.mipmap.excel_bottom_bg, introductionBottom);
                Utils.setImage(getActivity(), R.mipmap.excel_bottom_bg1, introductionBottom1);
                Utils.setImage(getActivity(), R.mipmap.excel_bottom_bg2, introductionBottom2);
                Utils.setImage(getActivity(), R.mipmap.excel_bottom_bg3, introductionBottom3);

                equityList.add(new CourseEquity(getString(R.string.interests1_title), getString(R.string.interests2_tag),
                        getString(R.string.interests2_desc), 2));
                equityList.add(new CourseEquity(getString(R.string.interests2_title), getString(R.string.interests4_tag),
                        getString(R.string.interests4_desc), 4));
                break;
            case 4: //word
                Utils.setImage(getActivity(), R.mipmap.word_bottom_bg, introductionBottom);
                Utils.setImage(getActivity(), R.mipmap.word_bottom_bg1, introductionBottom1);
                Utils.setImage(getActivity(), R.mipmap.word_bottom_bg2, introductionBottom2);
                Utils.setImage(getActivity(), R.mipmap.word_bottom_bg3, introductionBottom3);
                equityList.add(new CourseEquity(getString(R.string.interests1_title), getString(R.string.interests2_tag),
                        getString(R.string.interests2_desc), 2));
                equityList.add(new CourseEquity(getString(R.string.interests2_title), getString(R.string.interests4_tag),
                        getString(R.string.interests4_desc), 4));
                break;

            case 5: //ppt
                Utils.setImage(getActivity(), R.mipmap.ppt_bottom_bg, introductionBottom);
                Utils.setImage(getActivity(), R.mipmap.ppt_bottom_bg1, introductionBottom1);
                Utils.setImage(getActivity(), R.mipmap.ppt_bottom_bg2, introductionBottom2);
                Utils.setImage(getActivity(), R.mipmap.ppt_bottom_bg3, introductionBottom3);
                equityList.add(new CourseEquity(getString(R.string.interests1_title), getString(R.string.interests2_tag),
                        getString(R.string.interests2_desc), 2));
                equityList.add(new CourseEquity(getString(R.string.interests2_title), getString(R.string.interests4_tag),
                        getString(R.string.interests4_desc), 4));
                break;
        }
        // A single refresh covers every branch of the switch, including one that left the list
        // empty.
        adapterEquity.notifyDataSetChanged();
        if (courseBean != null) {
            validity.setText(UserUtils.getData(courseBean.getUnit(), courseBean.getDeadline()));
            // A jumpType of 1 hides the price; the price text is still set below, so only its
            // visibility differs.
            if (jumpType == 1) {
                buyPrice.setVisibility(View.GONE);
            } else {
                buyPrice.setVisibility(View.VISIBLE);
            }
            buyPrice.setText("¥" + courseBean.getSum());
            tvBuyNum.setText("已有" + courseBean.getNum() + "人购买");
            liveIntroductionTitle.setText(courseBean.getName());
            GlideUtils.loadImageRc(getActivity(), courseBean.getVideoCover(), introductionCover, 10);
            // A null video URL is stored as "", which keeps the isEmpty check in onViewClicked
            // free of a null case.
            url = courseBean.getVideoUrl() != null ? courseBean.getVideoUrl() : "";
            // Teacher lists are replaced only when the course has at least one teacher; otherwise
            // any teachers already shown are kept.
            if (courseBean.getTeacherInfo() != null && courseBean.getTeacherInfo().size() > 0) {
                beanList.clear();
                totalList.clear();
                totalList.addAll(courseBean.getTeacherInfo());
                // Starts collapsed with one teacher. The size check above makes subList(0, 1)
                // safe.
                beanList.addAll(totalList.subList(0, 1));
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 权益说明
    private void setPrivilegeDialog(String title, String desc, String details, int type) {
        // A new dialog is built on each call and replaces the field, so onDestroy can only reach
        // the most recent one.
        privilegeDialog = new ZbDialog(getActivity(), title, desc, details, type, false);
        privilegeDialog.setOnDialogListener(() -> privilegeDialog.dismiss());
        privilegeDialog.show();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where changing the view's visibility
     * is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveDiscount discount) {
        // A true discount flag shows the yjLiner row, and false removes it from the layout.
        if (discount.getDiscount()) {
            yjLiner.setVisibility(View.VISIBLE);
        } else {
            yjLiner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering LiveDiscount events to this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        // Dismissing and then dropping the reference closes the last benefit dialog with the
        // fragment, so it does not stay on screen.
        if (privilegeDialog != null) {
            privilegeDialog.dismiss();
            privilegeDialog.cancel();
            privilegeDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners when the view goes. A second call would
        // throw, because the binding refuses to clear twice.
        unbinder.unbind();
    }


    /**
     * Holds one benefit row. The fields are filled by ButterKnife.bind from item_equity views, and
     * onBindItem sets the name, the description and the divider's visibility.
     */
    static class ViewHolderEquity extends ComViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_desc)
        TextView itemDesc;
        @BindView(R.id.item_line)
        View itemLine;

        ViewHolderEquity(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds one teacher row. The seven fields are bound by ButterKnife.bind from
     * item_live_teacher_desc and filled in onBindItem from a TeacherInfoBean.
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
