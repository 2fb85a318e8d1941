/*
 * Shows a paged, pull-to-refresh list of posts from getMineDynamicNew, and lets the user like,
 * delete and open them. onCreate binds the views, builds the adapter and loads page 1, then
 * attaches listeners that reset or advance page before calling initData again. initData fetches
 * ten items per page and either replaces or appends to listData, which the adapter renders and
 * whose positions the row click handlers index into. Likes are applied to listData first and
 * undone by revertLike if the request fails. A delete reloads from page 1, and changes made on
 * other screens arrive through onRefreshDynamic.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.Dynamic;
import com.dalvalia.secondoffice.model.RefreshDynamic;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.DeleteDynamicDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineDynamicActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.community_refresh)
    SmartRefreshLayout communityRefresh;
    /**
     * One-based page of the latest request. Refresh sets it to 1 and load more increments it. A
     * failed later page decrements it again, so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Rows currently shown, in display order. Click handlers, revertLike and onRefreshDynamic read
     * it by adapter position or id, so it must match what the adapter was last given.
     */
    private List<Dynamic.DataBean> listData = new ArrayList<>();
    private DynamicAdapter dynamicAdapter;
    private LoginDialogNew loginDialogNew;
    private Context context;
    /**
     * A new dialog is created on each long press; onDestroy dismisses whichever one was created
     * last.
     */
    private DeleteDynamicDialog deleteDynamicDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_mine_dynamic);
        ButterKnife.bind(this);
        context = this;
        // initView already sends the first page-1 request, so refresh only attaches the listeners
        // for later pulls.
        initView();
        refresh();
    }

    private void refresh() {
        communityRefresh.setRefreshHeader(new ClassicsHeader(context));
        communityRefresh.setRefreshFooter(new ClassicsFooter(context));
        // Pull-down resets to page 1 so the response replaces listData; pull-up advances page so
        // the response is appended.
        communityRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
        communityRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            initData();
        });
    }

    private void initView() {
        title.setText("我的帖子");
        loginDialogNew = new LoginDialogNew(context);
        dynamicAdapter = new DynamicAdapter(recycleView);
        // canScrollVertically is overridden to return true unconditionally for this list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(dynamicAdapter);

        initData();
    }

    /**
     * no_data_go is made visible only by the page-1 branch of onFailure, where it acts as a reload
     * button that restarts from page 1.
     */
    @OnClick({R.id.back, R.id.no_data_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.no_data_go:
                page = 1;
                initData();
                break;
        }
    }

    /**
     * Counts a view before navigating. exposureDynamic tells the server, and the local exposureNum
     * is bumped at once without waiting for the reply, so 7 becomes 8. type 1 opens the detail
     * screen with the post itself, 2 opens its url in a web screen, and 3 opens it in
     * PlayActivity.
     */
    private void gotoInfo(int position, int type) {
        exposureDynamic(listData.get(position).getId());
        int exposureNum = listData.get(position).getExposureNum();
        listData.get(position).setExposureNum(exposureNum + 1);
        dynamicAdapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        if (type == 1) {
            bundle.putInt("type", type);
            bundle.putInt("position", position);
            bundle.putString("type", "mine");
            bundle.putSerializable("dynamic", listData.get(position));
            goToActivity(DynamicInfoActivity.class, bundle);
        } else if (type == 2) {
            Intent intent = new Intent(context, BaseWebActivity.class);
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
     * Requests the current page with ten items and applyType 2. requestPage records which page
     * this call asked for, so the callbacks can tell whether page has changed since.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "2");
        map.put("num", String.valueOf(page));
        final int requestPage = page;
        map.put("size", "10");
        // userId is sent only when a non-empty id is stored; otherwise the key is left out of the
        // query.
        if (!TextUtils.isEmpty(SpUtilsHelper.getUserId(context))) {
            map.put("userId", SpUtilsHelper.getUserId(context));
        }
        BaseRequest.getInstance(context).getApiService(NewUrl.BASE_URL).getMineDynamicNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Dynamic>(context) {
                    @Override
                    public void onSuccess(BaseResponse<Dynamic> response) {
                        // Drops a later-page response if page moved on before it arrived. For
                        // example, a refresh may set page back to 1 while the request for page 2
                        // is still in flight; appending that old page would mix it into the fresh
                        // list. Only the footer spinner is stopped.
                        if (requestPage > 1 && page != requestPage) {
                            communityRefresh.finishLoadMore(false);
                            return;
                        }
                        // A non-empty result replaces the list on page 1 and appends on later
                        // pages. Both cases hide the empty view, show the list and hand the whole
                        // list to the adapter.
                        if (response.getData().getData().size() > 0) {
                            if (page == 1) {
                                listData.clear();
                                listData.addAll(response.getData().getData());
                                communityRefresh.finishRefresh(true);
                            } else {
                                listData.addAll(response.getData().getData());
                                communityRefresh.finishLoadMore(true);
                            }
                            noData.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.VISIBLE);
                            dynamicAdapter.setData(listData);
                        } else {
                            // An empty first page swaps the list for the empty-state view with no
                            // reload button. An empty later page only ends the load-more spinner,
                            // still reported as a success.
                            if (page == 1) {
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

                    }

                    @Override
                    public void onCodeError(String result) {
                        if (requestPage > 1 && page != requestPage) {
                            communityRefresh.finishLoadMore(false);
                            return;
                        }
                        if (page == 1) {
                            communityRefresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_mine_course);
                            noDataDesc.setText("暂无相关数据");
                            noDataGo.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            // Undoing the increment keeps page on the last page that loaded. A
                            // failed request for page 3 leaves page at 2, so the next pull-up asks
                            // for page 3 again.
                            page--;
                            communityRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {
                        if (requestPage > 1 && page != requestPage) {
                            communityRefresh.finishLoadMore(false);
                            return;
                        }
                        // Unlike onCodeError, a failed first page shows the network image and
                        // makes no_data_go visible with reload text.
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
     * Posts {"topicId": id} to record a view. All three callbacks are empty, so the outcome never
     * changes listData or the screen.
     */
    private void exposureDynamic(int id) {

        JSONObject json = new JSONObject();
        try {
            json.put("topicId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context).getApiService(NewUrl.BASE_URL).exposureDynamic(BaseRequest.toJson(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }

                    @Override
                    public void onCodeError(String result) {

                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {

                    }
                });
    }

    /**
     * The like state travels as status 2 for liked and 1 for not liked. This is the same encoding
     * as the isLike field on the model. The caller has already updated the list; a failed request
     * changes it back.
     */
    private void likeDynamic(int dynamicId, boolean isLike) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", dynamicId);
            if (isLike) {
                json.put("status", 2);
            } else {
                json.put("status", 1);
            }
            json.put("type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context).getApiService(NewUrl.BASE_URL).likeDynamic(BaseRequest.toJson(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }

                    @Override
                    public void onCodeError(String result) {
                        // Both error paths pass the same arguments to revertLike, which reverses
                        // exactly what the click handler applied before the request.
                        revertLike(dynamicId, isLike);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {
                        revertLike(dynamicId, isLike);
                    }
                });
    }

    /**
     * Reverses an optimistic like or unlike on every row whose id matches. Rows are matched by id
     * rather than position. For isLike true the count drops by one and isLike returns to 1, so 6
     * liked becomes 5 not liked. For false the count rises by one and isLike returns to 2.
     */
    private void revertLike(int dynamicId, boolean isLike) {
        for (Dynamic.DataBean bean : listData) {
            if (bean.getId() == dynamicId) {
                bean.setLikeNum(bean.getLikeNum() + (isLike ? -1 : 1));
                bean.setIsLike(isLike ? 1 : 2);
            }
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the id as a one-element array, {"id":[dynamicId]}, behind a loading indicator that
     * each of the three callbacks hides.
     */
    private void deleteDynamic(int dynamicId) {
        showLoading("删除中...");
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(0, dynamicId);
            json.put("id", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL).deleteDynamic(BaseRequest.toJson(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();
                        // On success a RefreshDynamic event is posted to the default bus and the
                        // list is reloaded from page 1. The deleted row therefore disappears
                        // because the server data changed, not through a local removal.
                        EventBus.getDefault().post(new RefreshDynamic(true));
                        showToast("删除成功");
                        page = 1;
                        initData();
                    }

                    @Override
                    public void onCodeError(String result) {
                        hideLoading();
                        showToast(result);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed, cancelled and dropped when the activity is destroyed, so it is
        // not left attached to a finished window.
        if (loginDialogNew != null) {
            loginDialogNew.dismiss();
            loginDialogNew.cancel();
            loginDialogNew = null;
        }
        if (deleteDynamicDialog != null) {
            deleteDynamicDialog.dismiss();
            deleteDynamicDialog.cancel();
            deleteDynamicDialog = null;
        }
    }

    /**
     * Applies a change made on another screen to the row at the event's position, when that row
     * holds the event's post. A comments event wins over a like event, and likeState true maps to
     * isLike 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDynamic(RefreshDynamic eventMines) {
        // sameRow guards against stale positions. An event for position 5 when listData holds 3
        // rows is ignored, as is a row that now holds a different post after a reload.
        boolean sameRow = eventMines.getPosition() < listData.size() && listData.get(eventMines.getPosition()).getId() == eventMines.getId();
        if (eventMines.isRefreshComments() && sameRow) {
            listData.get(eventMines.getPosition()).setReplyNum(eventMines.getCommentsNum());
            dynamicAdapter.notifyDataSetChanged();
        } else if (eventMines.isRefreshLike() && sameRow) {
            listData.get(eventMines.getPosition()).setLikeNum(eventMines.getLikeNum());
            if (eventMines.isLikeState()) {
                listData.get(eventMines.getPosition()).setIsLike(2);
            } else {
                listData.get(eventMines.getPosition()).setIsLike(1);
            }
            dynamicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Renders listData rows with item_dynamic_new. As the Delegate, it also receives taps on each
     * row's nine-photo grid.
     */
    private class DynamicAdapter extends BGARecyclerViewAdapter<Dynamic.DataBean>
            implements BGANinePhotoLayout.Delegate {
        public DynamicAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dynamic_new);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, Dynamic.DataBean model) {
            // A new ViewHolderDynamic is bound over the row's convert view on every fill, so all
            // seventeen views are looked up again each time.
            ViewHolderDynamic dynamic = new ViewHolderDynamic(helper.getConvertView());

            // Both branches load into itemHead, so a recycled row never keeps the previous row's
            // avatar; without a user image the local default picture is used.
            if (model.getUserImg() != null && !TextUtils.isEmpty(model.getUserImg())) {
                GlideUtils.loadImageRc(context, model.getUserImg(), dynamic.itemHead, 4);
            } else {
                GlideUtils.loadImageRcLocal(context, R.drawable.touxiang_icon, dynamic.itemHead, 4);
            }
            dynamic.itemTag.setVisibility(View.GONE);
            dynamic.itemName.setText(model.getUserName());
            dynamic.itemTime.setText(model.getCreateTime());

            // stateType chooses the layout. 1 shows the photo grid with the text content, 3 shows
            // the link box with its image and title, and 2 shows the video cover and play views
            // with the url title as text. Each branch sets the visibility of the containers it
            // switches, because rows are reused.
            if (model.getStateType() == 1) {
                dynamic.itemLinerImage.setVisibility(View.VISIBLE);
                dynamic.itemPhotos.setVisibility(View.VISIBLE);
                dynamic.itemVideoCover.setVisibility(View.GONE);
                dynamic.itemLinerLink.setVisibility(View.GONE);
                dynamic.itemRel.setVisibility(View.GONE);
                if (model.getContent() != null && !TextUtils.isEmpty(model.getContent())) {
                    // a recycled row may have hidden this view before
                    dynamic.itemContent.setVisibility(View.VISIBLE);
                    dynamic.itemContent.setText(model.getContent());
                } else {
                    dynamic.itemContent.setVisibility(View.GONE);
                }
                dynamic.itemPhotos.setDelegate(this);
                dynamic.itemPhotos.setData((ArrayList<String>) model.getImg());
            } else if (model.getStateType() == 3) {
                dynamic.itemLinerImage.setVisibility(View.GONE);
                dynamic.itemLinerLink.setVisibility(View.VISIBLE);
                dynamic.itemRel.setVisibility(View.GONE);
                GlideUtils.loadImageRc(context, model.getUrlImg(), dynamic.itemLinkPhoto, 5);
                dynamic.itemLinkContent.setText(model.getUrlTitle());
            } else if (model.getStateType() == 2) {
                dynamic.itemLinerImage.setVisibility(View.VISIBLE);
                dynamic.itemPhotos.setVisibility(View.GONE);
                dynamic.itemVideoCover.setVisibility(View.VISIBLE);
                dynamic.itemLinerLink.setVisibility(View.GONE);
                dynamic.itemRel.setVisibility(View.VISIBLE);
                dynamic.itemView.setVisibility(View.VISIBLE);
                dynamic.itemPlay.setVisibility(View.VISIBLE);
                if (model.getUrlTitle() != null && !TextUtils.isEmpty(model.getUrlTitle())) {
                    dynamic.itemContent.setVisibility(View.VISIBLE);
                    dynamic.itemContent.setText(model.getUrlTitle());
                } else {
                    dynamic.itemContent.setVisibility(View.GONE);
                }
                GlideUtils.loadImageRc(context, model.getUrlImg(), dynamic.itemVideoCover, 5);
            }

            // isLike 1 means not liked and 2 means liked. The selected state set here is what the
            // like click handler later reads to decide which way to toggle.
            if (model.getIsLike() == 1) {
                dynamic.itemFabulous.setSelected(false);
            } else if (model.getIsLike() == 2) {
                dynamic.itemFabulous.setSelected(true);
            }
            dynamic.itemFabulous.setText(model.getLikeNum() + "");
            dynamic.itemLeaveMessage.setText(model.getReplyNum() + "");
            // Only when the stored Loginstate flag is true may the like be toggled; otherwise the
            // login dialog is shown. The row is updated before the request: 5 not liked becomes 6
            // liked and likeDynamic is sent with true. revertLike undoes this if the request
            // fails.
            dynamic.itemFabulous.setOnClickListener(v -> {
                if (SpUtilsHelper.getBoolean(context, "Loginstate")) {
                    int likeNum = listData.get(position).getLikeNum();
                    if (dynamic.itemFabulous.isSelected()) {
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

            // Comments and the row body open the detail screen, the link box opens the web screen
            // and the video cover the player. Each uses the position this row was filled with.
            dynamic.itemLeaveMessage.setOnClickListener(v -> gotoInfo(position, 1));
            dynamic.itemLiner.setOnClickListener(v -> gotoInfo(position, 1));

            dynamic.itemLinerLink.setOnClickListener(v -> gotoInfo(position, 2));
            dynamic.itemVideoCover.setOnClickListener(v -> gotoInfo(position, 3));

            // A long press asks for confirmation in a new DeleteDynamicDialog, then deletes the
            // post at this row's position. Returning true consumes the press, so no click is
            // delivered after it.
            dynamic.itemLiner.setOnLongClickListener(v -> {
                deleteDynamicDialog = new DeleteDynamicDialog(context);
                deleteDynamicDialog.setDialogListener(() -> {
                    deleteDynamic(listData.get(position).getId());
                    deleteDynamicDialog.dismiss();
                });
                deleteDynamicDialog.show();

                return true;
            });
        }

        /**
         * A single photo is previewed alone. With several, the whole set opens at the tapped
         * item's position. With no items neither branch runs and the bare builder is still
         * launched.
         */
        @Override
        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
            if (ninePhotoLayout == null) {
                return;
            }
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context);
            if (ninePhotoLayout.getItemCount() == 1) {
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        }

        /**
         * Expanding the grid is not handled; the empty body exists only to satisfy the Delegate
         * interface.
         */
        @Override
        public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

        }
    }

    /**
     * Holds the views of one item_dynamic_new row. ButterKnife.bind fills it through
     * MineDynamicActivity$ViewHolderDynamic_ViewBinding, which fails when any of these ids is
     * missing from the row. The fields are package-visible so that binding class can assign them
     * directly.
     */
    static class ViewHolderDynamic {
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_leave_message)
        TextView itemLeaveMessage;
        @BindView(R.id.item_link_content)
        TextView itemLinkContent;
        @BindView(R.id.item_link_photo)
        ImageView itemLinkPhoto;
        @BindView(R.id.item_liner_link)
        LinearLayout itemLinerLink;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_photos)
        BGANinePhotoLayout itemPhotos;
        @BindView(R.id.item_liner_image)
        LinearLayout itemLinerImage;
        @BindView(R.id.item_fabulous)
        TextView itemFabulous;
        @BindView(R.id.item_liner)
        LinearLayout itemLiner;
        @BindView(R.id.item_tag)
        TextView itemTag;
        @BindView(R.id.item_video_cover)
        ImageView itemVideoCover;
        @BindView(R.id.item_view)
        View itemView;
        @BindView(R.id.item_play)
        View itemPlay;
        @BindView(R.id.item_rel)
        RelativeLayout itemRel;

        public ViewHolderDynamic(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
