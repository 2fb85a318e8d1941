/*
 * Shows a paged feed of community posts in a pull-to-refresh list and keeps it in step with like,
 * comment and reload events. initView reads the tab type from the arguments, wires the adapter and
 * loads page 1. The refresh and load-more listeners set page and call initData, whose callbacks
 * either replace or extend listData, or show the empty or no-network panel. The adapter fills each
 * row by post kind (images, link, video) and routes taps to gotoInfo or to a photo preview. Likes
 * are applied to listData at once and sent by likeDynamic, which undoes them through revertLike if
 * the call fails.
 */
package com.dalvalia.secondoffice.fragment.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.activity.news.DynamicInfoActivity;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.Dynamic;
import com.dalvalia.secondoffice.model.RefreshComments;
import com.dalvalia.secondoffice.model.RefreshDynamic;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicFragment extends BaseFragment {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.community_refresh)
    SmartRefreshLayout communityRefresh;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Page number sent as num. The callbacks in initData test it to choose between replacing and
     * appending rows, and between ending a refresh or a load-more.
     */
    private int page = 1;//默认第一页
    /**
     * Tab type from the "key" argument. With 0 no type filter is sent and each row shows a tag;
     * only tabs 0 and 1 react to reload events.
     */
    private int type;
    private Context context;
    /**
     * Rows handed to the adapter; replaced on page 1 and appended on later pages. Like, reply and
     * exposure changes are written here by index.
     */
    private List<Dynamic.DataBean> listData = new ArrayList<>();
    private DynamicAdapter dynamicAdapter;
    private LoginDialogNew loginDialogNew;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        ButterKnife.bind(this, view);
        // The check keeps a re-created view from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        context = getActivity();
        // initView reads type and creates dynamicAdapter, both of which the listeners set up in
        // refresh and the initData callbacks use.
        initView();
        refresh();
        return view;
    }

    private void refresh() {
        communityRefresh.setRefreshHeader(new ClassicsHeader(context));
        communityRefresh.setRefreshFooter(new ClassicsFooter(context));
        // Pull-down restarts at page 1, so onSuccess clears listData before adding the new rows.
        communityRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData(type);
        });
        communityRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request; the error callbacks step it back so the next
            // load-more asks for the same page again.
            page++;
            initData(type);
        });
    }

    private void initView() {
        loginDialogNew = new LoginDialogNew(context);
        Bundle bundle = getArguments();
        // Without arguments no adapter is set and no first load is made.
        if (bundle != null) {
            type = bundle.getInt("key");
            dynamicAdapter = new DynamicAdapter(recycleView);
            // The anonymous manager only forces vertical scrolling on; everything else is the
            // stock linear layout.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    //可以滚动
                    return true;
                }
            };
            recycleView.setLayoutManager(linearLayoutManager);
            recycleView.setAdapter(dynamicAdapter);
            initData(type);//加载数据
        }
    }

    @OnClick(R.id.no_data_go)
    public void onViewClicked() {
        // Retry from the no-network panel reloads from the first page, replacing whatever the list
        // held.
        page = 1;
        initData(type);
    }

    /**
     * type here is the destination kind passed by the click handlers, not the tab field: 1 opens
     * the detail page with the row index and the whole post, 2 opens the post URL in
     * BaseWebActivity, 3 opens the player with URL and title. Every tap first reports an exposure
     * and raises the local exposure count by one, so the row shows the new count without a reload.
     */
    private void gotoInfo(int position, int type) {
        exposureDynamic(listData.get(position).getId());//统计曝光量
        int num = listData.get(position).getExposureNum();
        listData.get(position).setExposureNum(num + 1);
        dynamicAdapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        if (type == 1) {
            bundle.putInt("position", position);
            bundle.putSerializable("dynamic", listData.get(position));
            goToActivity(DynamicInfoActivity.class, bundle);
        } else if (type == 2) {
            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
            intent.putExtra("url", listData.get(position).getUrl());
            intent.putExtra("title", listData.get(position).getUrlTitle());
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (type == 3) {
            bundle.putString("title", listData.get(position).getUrlTitle());
            bundle.putString("url", listData.get(position).getUrl());
            goToActivity(PlayActivity.class, bundle);
        }
    }

    /**
     * Builds the query for the current page and tab: applyType 3, num = page and 10 rows per page.
     * Tab 0 sends no type; tab 3 is sent as type 2 and other tabs as themselves, so tab 1 sends
     * type=1 and tab 3 sends type=2. userId is added only when a stored id is present.
     */
    private void initData(int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "3");
        params.put("num", String.valueOf(page));
        params.put("size", "10");
        if (type != 0) {
            if (String.valueOf(type).equals("3")) {//类型3按2请求
                params.put("type", "2");
            } else {
                params.put("type", String.valueOf(type));
            }
        }
        if (!TextUtils.isEmpty(SpUtilsHelper.getUserId(context)))
            params.put("userId", SpUtilsHelper.getUserId(context));
        BaseRequest.getInstance(context)
                .getApiService(NewUrl.BASE_URL)
                .getDynamicNew(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Dynamic>(context) {
                    @Override
                    public void onSuccess(BaseResponse<Dynamic> baseResponse) {
                        // A non-empty page replaces the list on page 1 or is appended on later
                        // pages; either way the adapter then receives the whole listData.
                        if (baseResponse.getData().getData().size() > 0) {
                            if (page == 1) {
                                listData.clear();
                                listData.addAll(baseResponse.getData().getData());
                                communityRefresh.finishRefresh(true);
                            } else {
                                listData.addAll(baseResponse.getData().getData());
                                communityRefresh.finishLoadMore(true);
                            }
                            noData.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.VISIBLE);
                            dynamicAdapter.setData(listData);
                        } else if (page == 1) {//数据为空
                            communityRefresh.finishRefresh(true);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_mine_course);
                            noDataDesc.setText("暂无相关数据");
                            noDataGo.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            communityRefresh.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // A server-side error on page 1 shows the no-data panel. On later pages
                        // page is stepped back, e.g. a failed page 3 leaves page at 2, so the next
                        // pull asks for page 3 again.
                        if (page == 1) {
                            communityRefresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_mine_course);
                            noDataDesc.setText("暂无相关数据");
                            noDataGo.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            page--;
                            communityRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A network failure on page 1 shows the retry button, whose click goes to
                        // onViewClicked; later pages roll page back as above.
                        if (page == 1) {
                            communityRefresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.drawable.no_net);
                            noDataDesc.setText("暂无网络或网络差");
                            noDataGo.setText("重新加载");
                            noDataGo.setVisibility(View.VISIBLE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            page--;
                            communityRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Binds each post to the row layout and acts as the click delegate of every row's nine-photo
     * grid.
     */
    private class DynamicAdapter extends BGARecyclerViewAdapter<Dynamic.DataBean> implements BGANinePhotoLayout.Delegate {

        public DynamicAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dynamic_new);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, Dynamic.DataBean model) {
            // A holder is created and bound to the row view on each fill, so its fields always
            // point at the views of the row being filled.
            final ViewHolderDynamic mHolder = new ViewHolderDynamic(helper.getConvertView());
            // A missing or empty avatar URL falls back to the local default picture.
            if (model.getUserImg() != null && !TextUtils.isEmpty(model.getUserImg())) {
                GlideUtils.loadImageRc(context, model.getUserImg(), mHolder.itemHead, 4);//头像
            } else {
                GlideUtils.loadImageRcLocal(getActivity(), R.drawable.touxiang_icon, mHolder.itemHead, 4);//头像
            }
            // Only the unfiltered tab shows a tag; model.getType() indexes community_type_names_,
            // so it must lie within that array.
            if (type == 0) {
                mHolder.itemTag.setText(getResources().getStringArray(R.array.community_type_names_)[model.getType()]);//标签
                mHolder.itemTag.setVisibility(View.VISIBLE);
            } else mHolder.itemTag.setVisibility(View.GONE);
            mHolder.itemName.setText(model.getUserName());//昵称
            mHolder.itemTime.setText(model.getCreateTime());//时间
            // stateType picks the body: 1 images, 3 link card, 2 video cover with play overlay.
            // Each branch hides the other bodies because rows are reused between posts.
            if (model.getStateType() == 1) {//图片
                mHolder.itemLinerImage.setVisibility(View.VISIBLE);
                mHolder.itemPhotos.setVisibility(View.VISIBLE);
                mHolder.itemVideoCover.setVisibility(View.GONE);
                mHolder.itemLinerLink.setVisibility(View.GONE);
                mHolder.itemRel.setVisibility(View.GONE);
                if (model.getContent() != null && !TextUtils.isEmpty(model.getContent())) {
                    mHolder.itemContent.setVisibility(View.VISIBLE);
                    mHolder.itemContent.setText(model.getContent());
                } else mHolder.itemContent.setVisibility(View.GONE);
                mHolder.itemPhotos.setDelegate(this);
                // The cast needs the model's image list to be an ArrayList; the grid is told to
                // call this adapter back on taps.
                mHolder.itemPhotos.setData((ArrayList<String>) model.getImg());
            } else if (model.getStateType() == 3) {//链接
                mHolder.itemLinerImage.setVisibility(View.GONE);
                mHolder.itemLinerLink.setVisibility(View.VISIBLE);
                mHolder.itemRel.setVisibility(View.GONE);
                GlideUtils.loadImageRc(context, model.getUrlImg(), mHolder.itemLinkPhoto, 5);
                mHolder.itemLinkContent.setText(model.getUrlTitle());
            } else if (model.getStateType() == 2) {//视频
                mHolder.itemLinerImage.setVisibility(View.VISIBLE);
                mHolder.itemPhotos.setVisibility(View.GONE);
                mHolder.itemVideoCover.setVisibility(View.VISIBLE);
                mHolder.itemLinerLink.setVisibility(View.GONE);
                mHolder.itemRel.setVisibility(View.VISIBLE);
                mHolder.itemView.setVisibility(View.VISIBLE);
                mHolder.itemPlay.setVisibility(View.VISIBLE);
                if (model.getContent() != null && !TextUtils.isEmpty(model.getContent())) {
                    mHolder.itemContent.setVisibility(View.VISIBLE);
                    mHolder.itemContent.setText(model.getContent());
                } else mHolder.itemContent.setVisibility(View.GONE);
                GlideUtils.loadImageRc(context, model.getUrlImg(), mHolder.itemVideoCover, 5);
            }
            //1.未点赞; 2.已点赞
            if (model.getIsLike() == 1) {
                mHolder.itemFabulous.setSelected(false);
            } else if (model.getIsLike() == 2) {
                mHolder.itemFabulous.setSelected(true);
            }
            // Counts are shown as text; appending an empty string turns each int into a String.
            mHolder.itemFabulous.setText(model.getLikeNum() + "");
            mHolder.itemLeaveMessage.setText(model.getReplyNum() + "");
            // The toggle reads the button's selected state, not the model. The count and isLike
            // are changed locally before the request, and are restored if the request fails.
            mHolder.itemFabulous.setOnClickListener(view -> {
                // Login is read from the stored "Loginstate" flag; when it is false only the login
                // dialog is shown and the row is left unchanged.
                if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
                    // position is the index captured when the row was filled; listData must still
                    // hold the same post there when the button is tapped.
                    int likeNum = listData.get(position).getLikeNum();
                    if (mHolder.itemFabulous.isSelected()) {//取消
                        listData.get(position).setLikeNum(likeNum - 1);
                        listData.get(position).setIsLike(1);
                        dynamicAdapter.notifyDataSetChanged();
                        likeDynamic(listData.get(position).getId(), false);
                    } else {
                        listData.get(position).setLikeNum(likeNum + 1);
                        listData.get(position).setIsLike(2);
                        dynamicAdapter.notifyDataSetChanged();
                        likeDynamic(listData.get(position).getId(), true);
                    }
                } else {
                    UserUtils.showLoginDialogNew(loginDialogNew, context);
                }
            });
            // The comment count and the row body open the detail page, the link card opens the web
            // page, and the video cover opens the player.
            mHolder.itemLeaveMessage.setOnClickListener(v -> gotoInfo(position, 1));
            mHolder.itemLiner.setOnClickListener(v -> gotoInfo(position, 1));
            mHolder.itemLinerLink.setOnClickListener(v -> gotoInfo(position, 2));
            mHolder.itemVideoCover.setOnClickListener(v -> gotoInfo(position, 3));
        }

        @Override
        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
            // A null grid gives nothing to preview, so the tap is dropped.
            if (ninePhotoLayout == null) return;
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new
                    BGAPhotoPreviewActivity.IntentBuilder(getActivity());
            // One photo previews just the tapped item; several photos preview the whole set,
            // opened at the tapped index.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        }

        @Override
        public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

        }
    }

    /**
     * Row view holder whose fields are filled from the row view by its binding class.
     */
    static class ViewHolderDynamic {
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_tag)
        TextView itemTag;
        @BindView(R.id.item_link_photo)
        ImageView itemLinkPhoto;
        @BindView(R.id.item_link_content)
        TextView itemLinkContent;
        @BindView(R.id.item_liner_link)
        LinearLayout itemLinerLink;
        @BindView(R.id.item_video_cover)
        ImageView itemVideoCover;
        @BindView(R.id.item_view)
        View itemView;
        @BindView(R.id.item_play)
        View itemPlay;
        @BindView(R.id.item_rel)
        RelativeLayout itemRel;
        @BindView(R.id.item_liner)
        LinearLayout itemLiner;
        @BindView(R.id.item_liner_image)
        LinearLayout itemLinerImage;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_photos)
        BGANinePhotoLayout itemPhotos;
        @BindView(R.id.item_fabulous)
        TextView itemFabulous;
        @BindView(R.id.item_leave_message)
        TextView itemLeaveMessage;

        /**
         * Binding runs in the constructor, so every field is set once the holder exists.
         */
        public ViewHolderDynamic(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 话题曝光量
     *
     * @param id 话题id
     */
    private void exposureDynamic(int id) {
        // Sends {"topicId": id} to the exposure endpoint. All three outcomes are ignored; gotoInfo
        // has already raised the local count.
        JSONObject object = new JSONObject();
        try {
            object.put("topicId", id);
        } catch (JSONException e) {
            // On a JSON error the stack trace is printed and the request is still sent with
            // whatever the object holds.
            e.printStackTrace();
        }
        BaseRequest.getInstance(context)
                .getApiService(NewUrl.BASE_URL)
                .exposureDynamic(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {

                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    /**
     * 话题点赞操作
     *
     * @param id      话题id
     * @param isLikes true点赞 false取消
     */
    private void likeDynamic(int id, boolean isLikes) {
        // status 2 likes and 1 unlikes, the same values the model uses for isLike; type 3 is sent
        // on every call.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            if (isLikes) {
                object.put("status", 2);
            } else {
                object.put("status", 1);
            }
            object.put("type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context)
                .getApiService(NewUrl.BASE_URL)
                .likeDynamic(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {

                    }

                    @Override
                    public void onCodeError(String msg) {
                        // The server refused the change, so the change already made in listData is
                        // undone.
                        revertLike(id, isLikes);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A failed request undoes the change in the same way.
                        revertLike(id, isLikes);
                    }
                });
    }

    /**
     * Undoes the change made before likeDynamic, finding rows by id rather than position since the
     * list may have been reloaded meanwhile. Example: liking a post with 5 likes set it to 6 and
     * isLike 2; a failure sets it back to 5 and isLike 1. Every row with that id is changed; if
     * none is left, only a redraw happens.
     */
    private void revertLike(int id, boolean isLikes) {
        for (Dynamic.DataBean bean : listData) {
            if (bean.getId() == id) {
                bean.setLikeNum(bean.getLikeNum() + (isLikes ? -1 : 1));
                bean.setIsLike(isLikes ? 1 : 2);
            }
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDynamic(RefreshDynamic dynamic) {
        // getPosition() is an index into listData as it was when the detail page opened. A reload
        // in between can shift or shrink the list, and every tab gets the event, so a change
        // applies only where that row still holds the event's post. Only the first matching flag
        // is applied.
        boolean sameRow = dynamic.getPosition() < listData.size() && listData.get(dynamic.getPosition()).getId() == dynamic.getId();
        if (dynamic.isRefreshComments() && sameRow) {//刷新 评论
            listData.get(dynamic.getPosition()).setReplyNum(dynamic.getCommentsNum());
            dynamicAdapter.notifyDataSetChanged();
        } else if (dynamic.isRefreshLike() && sameRow) {//刷新 点赞
            listData.get(dynamic.getPosition()).setLikeNum(dynamic.getLikeNum());
            if (dynamic.isLikeState()) {
                listData.get(dynamic.getPosition()).setIsLike(2);
            } else
                listData.get(dynamic.getPosition()).setIsLike(1);
            dynamicAdapter.notifyDataSetChanged();
        } else if (dynamic.isRefreshDynamic()) {//刷新动态
            if (type == 0 || type == 1) {
                page = 1;
                initData(type);//刷新动态
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshComments(RefreshComments refreshComments) {
        // Comment-refresh events reload the same tabs from page 1 rather than patching one row.
        if (refreshComments.isRefreshComments()) {//刷新动态
            if (type == 0 || type == 1) {
                page = 1;
                initData(type);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        // The login dialog is closed and dropped so it does not stay on screen after the fragment
        // is gone.
        if (loginDialogNew != null) {
            loginDialogNew.dismiss();
            loginDialogNew.cancel();
            loginDialogNew = null;
        }
    }
}
