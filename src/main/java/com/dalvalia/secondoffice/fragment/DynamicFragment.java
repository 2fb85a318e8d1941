/*
 * Shows a pull-to-refresh feed of posts loaded from the server, where each row is either a user
 * post with an optional image or a link card. initData fetches the list and swaps it into
 * dataList, which the adapter reads directly. Row taps report a view through addReadingVolume and
 * open a detail, web or photo screen. The like button toggles a per-post flag and a cached count
 * kept through SpUtils, sends the change with postFabulous and records the new count in likeNums
 * until the next successful load. An UpdateDynamic event with its refresh flag set reloads the
 * list.
 */
package com.dalvalia.secondoffice.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.DetailDynamicActivity;
import com.dalvalia.secondoffice.activity.PhotoActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.Dynamic;
import com.dalvalia.secondoffice.model.UpdateDynamic;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtils;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicFragment extends BaseFragment {

    @BindView(R.id.recycle_dynamic)
    RecyclerView recycleDynamic;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;

    /**
     * The adapter is built over this same list object, so loads change it in place and then notify
     * the adapter; assigning a new list would leave the adapter showing the old one.
     */
    private List<Dynamic> dataList = new ArrayList<>();

    private CommonRecyAdapter<Dynamic> adapter;
    private LoginDialog loginDialog;
    // Like counts changed locally since the last load, keyed by dynamic id.
    private final HashMap<String, Integer> likeNums = new HashMap<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dynamic,container,false);
        // Must run before initView, which uses the bound refresh layout and list.
        ButterKnife.bind(this,view);

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView call from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();

        // Loads only after the adapter exists, because onSuccess calls
        // adapter.notifyDataSetChanged.
        initData();
        return view;
    }

    @OnClick({R.id.restart})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.restart) {
            // Retries the feed load; a successful non-empty result hides the no-network panel
            // again.
            initData();
        }
    }

    private void initView() {
        refresh();

        // Rows use item_dynamic and come from dataList by position; every listener is set again on
        // each bind because row holders are reused.
        adapter = new CommonRecyAdapter<Dynamic>(getActivity(),dataList,R.layout.item_dynamic) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Dynamic item) {
                // The cast holds because setComViewHolder above creates every holder as this
                // ViewHolder.
                ViewHolder viewHolder = (ViewHolder) holder;

                GlideUtils.intoWithCircle(getActivity(),item.getUserImg(),viewHolder.headImage);
                viewHolder.name.setText(item.getUserName());
                viewHolder.time.setText(item.getCreateTime());
                viewHolder.content.setText(item.getTitile());
                //0为用户动态，1为链接
                if (item.getIsUrl()==1){
                    viewHolder.linerLink.setVisibility(View.VISIBLE);
                    viewHolder.photo.setVisibility(View.GONE);

                    viewHolder.linkContent.setText(item.getUrlTitle());
                    // A reused holder may still carry the detail listener from a user post, so it
                    // is removed for link rows.
                    viewHolder.content.setOnClickListener(null);
                    GlideUtils.intoPhoto(getActivity(),item.getUrlImg(),viewHolder.linkPhoto);
                }else {
                    viewHolder.linerLink.setVisibility(View.GONE);
                    if (item.getImgUrl().equals("")){
                        viewHolder.photo.setVisibility(View.GONE);
                    }else {
                        viewHolder.photo.setVisibility(View.VISIBLE);
                        GlideUtils.intoPhoto(getActivity(),item.getImgUrl(),viewHolder.photo);
                    }

                    // Tapping the text bumps the local heat count, reports the view to the server
                    // and opens the detail screen with the whole post; the redraw shows the new
                    // count when the user comes back.
                    viewHolder.content.setOnClickListener(v -> {
                        //浏览量加1
                        int readingVolume = dataList.get(position).getLookTimes()+1;
                        dataList.get(position).setLookTimes(readingVolume);

                        addReadingVolume(dataList.get(position).getId());

                        Bundle bundle = new Bundle();
                        // The cast requires Dynamic to implement Serializable; otherwise it throws
                        // ClassCastException at tap time.
                        bundle.putSerializable("dynamic", (Serializable) dataList.get(position));
                        goToActivity(DetailDynamicActivity.class,bundle);
                        adapter.notifyDataSetChanged();
                    });
                }
                viewHolder.hot.setText("热度 "+item.getLookTimes()+" ℃");
                // A locally changed count wins over the server value: if the server sent 5 and the
                // user liked the post, likeNums holds 6, and a rebind after scrolling still shows
                // 6.
                Integer localLikeNum = likeNums.get(item.getId());
                String shownLikeNum = localLikeNum != null ? String.valueOf(localLikeNum) : String.valueOf(item.getLikeNum());
                viewHolder.fabulous.setText(shownLikeNum);

                // The checked and selected states both follow the saved like flag for this id;
                // requireNonNull throws if the fragment is detached when a row binds.
                if (SpUtils.getFabulous(Objects.requireNonNull(getActivity()),dataList.get(position).getId())){
                    viewHolder.fabulous.setChecked(true);
                    viewHolder.fabulous.setSelected(true);
                }else{
                    viewHolder.fabulous.setChecked(false);
                    viewHolder.fabulous.setSelected(false);
                }

                // Every bind overwrites the cached count with the shown count. The toggle below
                // counts from this cache, not from the text on screen.
                SpUtils.saveFabulousNum(getActivity(),dataList.get(position).getId(), shownLikeNum);
                // Only a logged-in user can toggle. The new count is the cached count plus or
                // minus one. For example, with cache "6" on a checked row, unlike shows 5, sends
                // "0" and stores 5 in likeNums and in the cache, so later binds and taps agree.
                viewHolder.fabulous.setOnClickListener(v -> {
                    if (SpUtils.getLoginState(getActivity())){
                        if (viewHolder.fabulous.isChecked()){
                            SpUtils.saveFabulous(getActivity(),dataList.get(position).getId(),false);
                            viewHolder.fabulous.setChecked(false);
                            viewHolder.fabulous.setSelected(false);
                            // The cache is read before it is rewritten below; parseInt reads the
                            // value that the bind or an earlier tap stored.
                            int currentNum = Integer.parseInt(SpUtils.getFabulousNum(getActivity(),dataList.get(position).getId()))-1;
                            viewHolder.fabulous.setText(String.valueOf(currentNum));

                            // The request is sent without waiting for it: the UI change is already
                            // applied, and postFabulous only shows a toast on error.
                            postFabulous(dataList.get(position).getId(),"0");
                            likeNums.put(dataList.get(position).getId(), currentNum);
                            SpUtils.saveFabulousNum(getActivity(),dataList.get(position).getId(), String.valueOf(currentNum));
                        }else {
                            SpUtils.saveFabulous(getActivity(),dataList.get(position).getId(),true);
                            viewHolder.fabulous.setChecked(true);
                            viewHolder.fabulous.setSelected(true);
                            int currentNum = Integer.parseInt(SpUtils.getFabulousNum(getActivity(),dataList.get(position).getId()))+1;
                            viewHolder.fabulous.setText(String.valueOf(currentNum));

                            postFabulous(dataList.get(position).getId(),"1");
                            likeNums.put(dataList.get(position).getId(), currentNum);
                            SpUtils.saveFabulousNum(getActivity(),dataList.get(position).getId(), String.valueOf(currentNum));

                        }
                    }else {
                        // Logged-out users get the login dialog instead, and nothing else changes.
                        UserUtils.showLoginDialog(loginDialog,getActivity());
                    }
                });

                // A link card reports the view, opens BaseWebActivity with the post's URL, URL
                // title and type 2, then bumps and redraws the local heat count.
                viewHolder.linerLink.setOnClickListener(v -> {
                    addReadingVolume(dataList.get(position).getId());

                    Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                    intent.putExtra("url", dataList.get(position).getUrl());
                    intent.putExtra("title",dataList.get(position).getUrlTitle());
                    intent.putExtra("type",2);
                    startActivity(intent);

                    int readingVolume = dataList.get(position).getLookTimes()+1;
                    dataList.get(position).setLookTimes(readingVolume);
                    adapter.notifyDataSetChanged();
                });

                // The photo opens PhotoActivity with the image URL and a scene transition of this
                // view under the name "shareNames"; this tap reports a view but leaves the local
                // heat count unchanged.
                viewHolder.photo.setOnClickListener(v -> {
                    addReadingVolume(dataList.get(position).getId());

                    Intent intent = new Intent();
                    intent.putExtra("url",dataList.get(position).getImgUrl());
                    intent.setClass(getActivity(), PhotoActivity.class);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(),viewHolder.photo, "shareNames").toBundle());
                });
            }
        };

        // Vertical scrolling is always allowed, and with reverse layout off, items run top to
        // bottom in dataList order.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        manager.setReverseLayout(false);
        recycleDynamic.setLayoutManager(manager);
        recycleDynamic.setAdapter(adapter);
    }

    /**
     * 获取动态列表
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Sends type "2" as the only query value of the feed request.
        map.put("type", "2");
        // The request runs on the IO scheduler and the callbacks run on the main thread, so they
        // can touch views directly.
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.BASE_URL).getDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<Dynamic>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<Dynamic>> dynamics) {
                        // Ends the pull-to-refresh animation whether or not the list is empty.
                        refresh.finishRefresh(true);
                        // An empty result keeps the old list and the current visibility as they
                        // are.
                        if (dynamics.getData().size()>0){
                            noNetwork.setVisibility(View.GONE);
                            refresh.setVisibility(View.VISIBLE);

                            // Fresh server counts replace the local overrides, so likeNums is
                            // cleared along with the list.
                            likeNums.clear();
                            dataList.clear();
                            dataList.addAll(dynamics.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // Both error paths end the refresh as failed and swap the list for the
                        // no-network panel.
                        refresh.finishRefresh(false);
                        noNetwork.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        refresh.finishRefresh(false);
                        noNetwork.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                    }
                });
    }
    /**
     * 点赞
     */
    private void postFabulous(String id,String state) {
        // Sends the like state for one post id to STATE_URL, "1" for like and "0" for unlike;
        // success needs no action because the row already shows the new state.
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.STATE_URL).clickFabulous(id,state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<String> s) {

                    }

                    @Override
                    public void onCodeError(String msg) {
                        showtoast("点赞失败!");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        // Network failures show the message supplied by BaseObserver.
                        showtoast(msg);
                    }
                });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // A pull calls initData, and its callbacks call finishRefresh to end the header;
        // requireNonNull throws if the fragment is not attached.
        refresh.setRefreshHeader(new ClassicsHeader(Objects.requireNonNull(getActivity())));
        refresh.setOnRefreshListener(refreshLayout -> initData());
    }
    /**
     * 浏览量
     */
    private void addReadingVolume(String id) {
        // Reports one view of the post to STATE_URL and ignores every outcome; the callers change
        // the local heat count themselves.
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.STATE_URL).addExposure(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<String> s) {

                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                    }
                });
    }
    /*
     * 刷新
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdate(UpdateDynamic updateDynamic){
        // Events without the refresh flag are ignored.
        if (updateDynamic.isRefreshDynamic()){
            initData();
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the fields through
     * DynamicFragment$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends ComViewHolder {

        @BindView(R.id.item_head_image)
        ImageView headImage;
        @BindView(R.id.item_name)
        TextView name;
        @BindView(R.id.item_time)
        TextView time;
        @BindView(R.id.item_content)
        TextView content;
        @BindView(R.id.item_photo)
        ImageView photo;
        @BindView(R.id.item_hot)
        TextView hot;
        @BindView(R.id.item_fabulous)
        CheckedTextView fabulous;
        @BindView(R.id.item_fabulous_name)
        TextView fabulousName;
        @BindView(R.id.item_liner_link)
        LinearLayout linerLink;
        @BindView(R.id.item_link_photo)
        ImageView linkPhoto;
        @BindView(R.id.item_link_content)
        TextView linkContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the bus stops delivering events to a destroyed
        // fragment; an open login dialog is closed too.
        EventBus.getDefault().unregister(this);
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }
}
