/*
 * Shows a two-column grid of link items loaded from the server, with the screen title and the
 * request's type value both chosen by the integer "type" extra. onCreate binds views, reads the
 * extra, builds the adapter over listBean and then starts the request; onSuccess replaces
 * listBean's contents and refreshes the adapter. A tap checks the "Loginstate" preference:
 * logged-in users open PlayActivity with the item's title and url, and others get the login
 * dialog.
 */
package com.dalvalia.secondoffice.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreListActivity extends BaseActivity {

    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.title)
    TextView title;

    private List<LinkBean.DataBean> listBean = new ArrayList<>();
    private CommonRecyAdapter<LinkBean.DataBean> adapter;


    private LoginDialogNew loginDialog;

    private int type;//1考试介绍、其他 电脑基础视频
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_public_more);
        // Binding must come before initView, which writes to title, and initView must come before
        // initData, which reads type to pick the request parameter.
        ButterKnife.bind(this);
        initView();
        initAdapter();
        initData();
    }

    private void initView() {

        loginDialog = new LoginDialogNew(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, type stays 0 and the title text is not set, while initData still sends
        // type "8".
        if (extras != null) {
            type = extras.getInt("type");
            if(type == 1){
                title.setText("考试介绍");
            }else{
                title.setText("电脑基础视频");
            }
        }
    }
    private void initAdapter() {
        adapter = new CommonRecyAdapter<LinkBean.DataBean>(this, listBean, R.layout.item_public_link) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, LinkBean.DataBean data) {
                // Each row shows the tag icon and a count made of the exposure number plus a
                // suffix, e.g. 12 becomes "12人学习".
                GlideUtils.into(MoreListActivity.this, data.getCover(), ((ViewHolder)holder).itemCover);
                ((ViewHolder)holder).itemTag.setVisibility(View.VISIBLE);
                ((ViewHolder)holder).itemTitle.setText(data.getTitle());
                ((ViewHolder)holder).itemNum.setText(data.getExposureNum() + "人学习");
            }
        };

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleList.setLayoutManager(gridLayoutManager);
        recycleList.setAdapter(adapter);
        adapter.setOnItemClickListener((position, view) -> {
            // Login state is read from preferences on every tap, so logging in through the dialog
            // takes effect on the next tap without reloading the list.
            boolean loginState = SpUtilsHelper.getBoolean(this, "Loginstate");
            if (loginState) {
                // An empty url shows a play-failure toast instead of opening the player.
                if(!listBean.get(position).getUrl().isEmpty()){
                    UserUtils.addBrowse(MoreListActivity.this, listBean.get(position).getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", listBean.get(position).getTitle());
                    bundle.putString("url", listBean.get(position).getUrl());
                    goToActivity(PlayActivity.class, bundle);
                    // The count is raised only in memory, e.g. 12 becomes 13, and the whole grid
                    // is redrawn; the next successful load replaces it with the server's value.
                    int count = listBean.get(position).getExposureNum();
                    listBean.get(position).setExposureNum((count +1));
                    adapter.notifyDataSetChanged();
                }else{
                    showToast("播放失败");
                }
            } else {
                UserUtils.showLoginDialogNew(loginDialog, this);
            }
        });
    }
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // A type of 1 sends "7" and any other value sends "8"; applyType is fixed at "4" and size
        // asks for 30 items.
        if(type == 1){
            map.put("type", "7");
        }else{
            map.put("type", "8");
        }
        map.put("applyType", "4");
        map.put("size", "30");
        BaseRequest.getInstance(this)
                .getApiService(NewUrl.CUSTOMER_URL)
                .geLink(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LinkBean>(this) {
                    // Error codes and failures are ignored, so whatever listBean already held
                    // stays on screen.
                    @Override
                    public void onCodeError(String code) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<LinkBean> response) {
                        // Clearing first makes each success replace the list rather than append to
                        // it, so a repeated load does not duplicate items.
                        listBean.clear();
                        listBean.addAll(response.getData().getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }
    /**
     * Holds the four views of one item_public_link row; ButterKnife.bind fills them from the row
     * view through MoreListActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.item_cover)
        OvalImageView itemCover;
        @BindView(R.id.item_tag)
        ImageView itemTag;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_num)
        TextView itemNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishThis();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The login dialog is dismissed and released here so it does not outlive the activity
        // window.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }
}
