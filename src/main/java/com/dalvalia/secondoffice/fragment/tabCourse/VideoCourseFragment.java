/*
 * Shows a course tab made of a banner carousel above a two-column grid of course links, both
 * filled from network requests and reloaded together by pull-to-refresh. The public initView binds
 * views, wires the refresh listener and grid adapter, then starts one banner request and two link
 * requests. Both link responses append to listComputer, which the adapter reads directly. Opening
 * a grid item needs the stored login flag, otherwise the login dialog is shown, and the header
 * buttons open list activities with a type extra. The carousel follows the fragment's start and
 * stop, and is destroyed with its view.
 */
package com.dalvalia.secondoffice.fragment.tabCourse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.activity.news.BaseVideoCourseActivity;
import com.dalvalia.secondoffice.activity.news.MoreListActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.BannerBean;
import com.dalvalia.secondoffice.model.LinkBean;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;
import com.dalvalia.secondoffice.view.OvalImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoCourseFragment extends BaseFragment {

    @BindView(R.id.public_banner)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> publicBanner;
    @BindView(R.id.recycle_computer)
    RecyclerView recycleComputer;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Set from getActivity() in initView; used for the login-flag checks, the user id and the
     * login dialog.
     */
    private Context context;
    private LoginDialogNew loginDialog;

    /**
     * Backing list of adapterComputer; the code only clears it and appends to it, so the adapter
     * always sees the current items.
     */
    private List<LinkBean.DataBean> listComputer = new ArrayList<>();
    private CommonRecyAdapter<LinkBean.DataBean> adapterComputer;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video_course, container, false);
        // Binding must come first, since the helpers below use refresh, recycleComputer and
        // publicBanner.
        ButterKnife.bind(this, view);
        context = getActivity();
        // The refresh listener registered here uses adapterComputer, which initAdapter creates
        // next; this works because the listener only runs on a later user pull.
        initView();
        initAdapter();
        initBannerData();
        // Each call fetches one link type. On success it appends its links to listComputer.
        initExamData("7");
        initExamData("8");
        return view;
    }

    private void initView() {
        loginDialog = new LoginDialogNew(context);

        // requireNonNull throws if the fragment is not attached to an activity at this point.
        refresh.setRefreshHeader(new ClassicsHeader(Objects.requireNonNull(getActivity())));

        // The list is emptied and the grid notified before refetching, so the two new link
        // responses don't append to the old items; the banner is rebuilt from its own response.
        refresh.setOnRefreshListener(refreshLayout -> {
            initBannerData();
            listComputer.clear();
            adapterComputer.notifyDataSetChanged();
            initExamData("7");
            initExamData("8");
        });
    }

    private void initAdapter() {
        // Rows inflate item_public_link and are bound through the ViewHolder below.
        adapterComputer = new CommonRecyAdapter<LinkBean.DataBean>(getActivity(), listComputer, R.layout.item_public_link) {
            @Override
            protected ComViewHolder setComViewHolder(View v, int position) {
                return new ViewHolder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, LinkBean.DataBean bean) {
                ViewHolder viewHolder = (ViewHolder) holder;
                GlideUtils.into(VideoCourseFragment.this.getActivity(), bean.getCover(), viewHolder.itemCover);

                viewHolder.itemTitle.setText(bean.getTitle());
                // Shows the exposure count with a fixed suffix, e.g. 12 becomes "12人学习".
                viewHolder.itemNum.setText(bean.getExposureNum() + "人学习");
            }
        };
        // Two items per row; vertical scrolling of the grid itself is switched off.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleComputer.setLayoutManager(layoutManager);
        recycleComputer.setAdapter(adapterComputer);

        adapterComputer.setOnItemClickListener((position, view) -> {
            // Only users whose stored "Loginstate" flag is true can open an item; others get the
            // login dialog.
            if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
                // An empty URL shows a failure toast instead of opening the player.
                if (!listComputer.get(position).getUrl().isEmpty()) {
                    UserUtils.addBrowse(getActivity(), listComputer.get(position).getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", listComputer.get(position).getTitle());
                    bundle.putString("url", listComputer.get(position).getUrl());
                    goToActivity(PlayActivity.class, bundle);
                    // The count is raised locally, e.g. 12 to 13, and the grid redrawn without
                    // refetching; the browse itself was recorded through UserUtils.addBrowse
                    // above.
                    listComputer.get(position).setExposureNum(listComputer.get(position).getExposureNum() + 1);
                    adapterComputer.notifyDataSetChanged();
                } else {
                    showtoast("播放失败");
                }
            }else{
                UserUtils.showLoginDialogNew(loginDialog,getActivity());
            }
        });
    }

    /**
     * The two "more" views open MoreListActivity with type 1 or 2; the liner_word and liner_excel
     * rows open BaseVideoCourseActivity with type 4 or 3 and jumpType 1.
     */
    @OnClick({R.id.public_video_more, R.id.public_class_computer_more, R.id.liner_word, R.id.liner_excel})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.public_video_more:
                bundle.putInt("type", 1);
                goToActivity(MoreListActivity.class, bundle);
                break;
            case R.id.public_class_computer_more:
                bundle.putInt("type", 2);
                goToActivity(MoreListActivity.class, bundle);
                break;
            case R.id.liner_word:
                bundle.putInt("type", 4);
                bundle.putInt("jumpType", 1);
                goToActivity(BaseVideoCourseActivity.class, bundle);
                break;
            case R.id.liner_excel:
                bundle.putInt("type", 3);
                bundle.putInt("jumpType", 1);
                goToActivity(BaseVideoCourseActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (publicBanner != null) {
            publicBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (publicBanner != null) {
            publicBanner.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel is started again on resume as well as in onStart.
        if (publicBanner != null) {
            publicBanner.start();
        }
    }

    /**
     * 获取Banner数据
     */
    private void initBannerData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "4");
        map.put("type", "2");
        map.put("version", "1");
        // softwareType follows the stored "level": 12 gives 1, 8 gives 2, 5 gives 3, 6 gives 4;
        // any other level sends no softwareType.
        if (SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level") == 12) {
            map.put("softwareType", "1");
        } else if (SpUtilsHelper.getInt(getActivity(), "level") == 8) {
            map.put("softwareType", "2");
        } else if (SpUtilsHelper.getInt(getActivity(), "level") == 5) {
            map.put("softwareType", "3");
        } else if (SpUtilsHelper.getInt(getActivity(), "level") == 6) {
            map.put("softwareType", "4");
        }
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the banner and refresh header can be changed.
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.BASE_URL)
                .getBanner(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<BannerBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<BannerBean>> baseResponse) {
                        initBanner(baseResponse.getData());
                        // The success, code-error and failure paths all finish the refresh, so the
                        // header does not keep spinning after a failed request; each refresh fires
                        // three requests and each of them calls this.
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onCodeError(String s) {
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        refresh.finishRefresh(true);
                    }
                });
    }

    private void initExamData(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("applyType", "4");
        // userId is only added when the stored login flag is set; otherwise the request is sent
        // without it.
        if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
            map.put("userId", SpUtilsHelper.getUserId(context));
        }
        // Link requests go to CUSTOMER_URL, while the banner uses BASE_URL.
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.CUSTOMER_URL)
                .geLink(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LinkBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<LinkBean> baseResponse) {
                        // The list is filled in place because the adapter holds this
                        // same list instance.
                        listComputer.addAll(baseResponse.getData().getData());
                        // Called once per response, so with both types loaded the grid is redrawn
                        // twice.
                        adapterComputer.notifyDataSetChanged();
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onCodeError(String s) {
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        refresh.finishRefresh(true);
                    }
                });
    }

    /**
     * 轮播图
     *
     * @param data 数据集合
     */
    private void initBanner(List<BannerBean> data) {
        // Skipped when the banner view is no longer bound, so a late response does not touch it.
        if (publicBanner != null) {
            // Each call installs a fresh adapter over the new data; the click listener reads the
            // same data list by position to pick the target and whether it is native.
            publicBanner.setAdapter(new BannerImageAdapter<BannerBean>(data) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    //图片加载自己实现
                    Glide.with(holder.imageView)
                            .load(data.getImg())
                            .thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_banner))
                            .error(R.mipmap.default_banner)
                            .into(holder.imageView);
                }
            }).setOnBannerListener((data1, position) -> UserUtils.goActivity(data.get(position).getIsNative(), getActivity(), data.get(position).getUrl()));
            // Rounds the corners, uses a line indicator and sets the selected indicator width to
            // 15 dp converted to pixels.
            publicBanner.setBannerRound(15);
            publicBanner.setIndicator(new RoundLinesIndicator(getActivity()));
            publicBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//解绑

        // destroy releases the carousel; the dialog is dismissed and its reference dropped so it
        // does not outlive the view.
        if (publicBanner != null) {
            //释放资源
            publicBanner.destroy();
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

    }

    /**
     * Row holder for the grid; ButterKnife fills the cover image, title and count views from the
     * row view passed in.
     */
    static class ViewHolder extends ComViewHolder {

        @BindView(R.id.item_cover)
        OvalImageView itemCover;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_num)
        TextView itemNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
