/*
 * Shows a fixed, non-scrolling list of download options, each row offering a copy button and a
 * link to an intro video. initView binds the views, builds the adapter over computerList and then
 * starts initData, whose network result refills that same list and refreshes the adapter. A
 * successful response is also stored as JSON through SpUtilsHelper, and both error callbacks fall
 * back to the list SpUtilsHelper.getComputer returns, so the screen can still fill when the
 * request fails.
 */
package com.dalvalia.secondoffice.fragment.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.Computer;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.Utils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComputerTopicFragment extends BaseFragment {

    @BindView(R.id.download_recycle)
    RecyclerView downloadRecycle;
    /**
     * Handed to the adapter's constructor; the data callbacks clear and refill this same object
     * instead of assigning a new list, and the click listeners read rows from it by position.
     */
    private List<Computer> computerList = new ArrayList<>();
    private CommonRecyAdapter<Computer> adapter;
    private Context context;
    private LoginDialogNew loginDialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_computer_topic, container, false);
        // Binding must come before initAdapter, which uses downloadRecycle; context must be set
        // before the dialog and adapter are built, and requireNonNull throws if the fragment has
        // no activity.
        ButterKnife.bind(this, v);
        context = Objects.requireNonNull(getActivity());
        loginDialog = new LoginDialogNew(context);
        initAdapter();
        // initData runs after initAdapter because its callbacks call adapter.notifyDataSetChanged.
        initData();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loginDialog!=null){
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog.cancel();
        }
    }

    private void initAdapter() {
        adapter = new CommonRecyAdapter<Computer>(context, computerList, R.layout.item_computer) {
            @Override
            protected ComViewHolder setComViewHolder(View v, int viewType) {
                return new ViewHolder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, Computer computer) {
                ViewHolder vh = (ViewHolder) holder;
                // type decides how downloadUrl is labelled: 1 shows it in itemCode as a group
                // number, 2 shows it in itemDesc and hides itemCode, 3 shows it in itemDesc with
                // getCode in itemCode. Any other type leaves whatever texts the recycled row last
                // held.
                switch (computer.getType()) {
                    case 1:
                        vh.itemName.setText("qq学习群下载");
                        vh.itemDesc.setText("加入qq学习群文件直接下载，操作简单且下载速度快！");
                        vh.itemCode.setText("qq群号：" + computer.getDownloadUrl());
                        // itemCode is made visible again because a recycled row may have been
                        // hidden by a type 2 item.
                        vh.itemCode.setVisibility(View.VISIBLE);
                        vh.itemCopy.setText("复制群号");
                        break;
                    case 2:
                        vh.itemName.setText("蓝奏云下载");
                        vh.itemDesc.setText("下载地址：" + computer.getDownloadUrl());
                        vh.itemCode.setVisibility(View.GONE);
                        vh.itemCopy.setText("复制链接");
                        break;
                    case 3:
                        vh.itemName.setText("百度网盘下载");
                        vh.itemCode.setVisibility(View.VISIBLE);
                        vh.itemDesc.setText("下载地址：" + computer.getDownloadUrl());
                        vh.itemCode.setText("提取码：" + computer.getCode());
                        vh.itemCopy.setText("复制链接");
                        break;
                    default:
                        break;
                }
                // The copy button copies downloadUrl for every type: for a type 1 row that is the
                // group number, for types 2 and 3 the link, without the extraction code.
                vh.itemCopy.setOnClickListener(v -> {
                    Utils.copyContentToClipboard(computerList.get(position).getDownloadUrl(), context);
                    showtoast(getResources().getString(R.string.copy_success));
                });
                vh.itemLink.setOnClickListener(v -> {
                    // A row with an empty videoUrl only shows a toast; otherwise PlayActivity
                    // opens with the title and the video url under the keys "title" and "url".
                    if (computerList.get(position).getVideoUrl().equals("")) {
                        showtoast("获取播放地址失败");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title","下载介绍");
                    bundle.putString("url",computerList.get(position).getVideoUrl());
                    goToActivity(PlayActivity.class,bundle);
                });
            }
        };

        // The list sits inside a scrolling page, so it does not scroll on its own
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        downloadRecycle.setLayoutManager(manager);
        downloadRecycle.setAdapter(adapter);
    }

    private void initData() {
        BaseRequest.getInstance(context).getApiService(NewUrl.PUBLIC_URL)
                .getComputer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<Computer>>(context) {
                    @Override
                    public void onSuccess(BaseResponse<List<Computer>> bean) {
                        // hideProgress runs first in all three callbacks, so the loading indicator
                        // goes away whatever the outcome.
                        hideProgress();
                        computerList.clear();
                        // Only a non-empty response is cached under "computerDesc" and shown; null
                        // or empty data leaves computerList cleared.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            SpUtilsHelper.setString(context, "computerDesc", new Gson().toJson(bean.getData()));
                            computerList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideProgress();
                        computerList.clear();
                        // The local computerList shadows the field, hence
                        // ComputerTopicFragment.this below; an empty cache leaves the list
                        // cleared.
                        List<Computer> computerList = SpUtilsHelper.getComputer(context);
                        if (computerList.size() > 0) {
                            ComputerTopicFragment.this.computerList.addAll(computerList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A failed request takes the same cache fallback as onCodeError.
                        hideProgress();
                        computerList.clear();
                        List<Computer> computerList = SpUtilsHelper.getComputer(context);
                        if (computerList.size() > 0) {
                            ComputerTopicFragment.this.computerList.addAll(computerList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Row holder whose five TextViews are filled by ButterKnife.bind through
     * ComputerTopicFragment$ViewHolder_ViewBinding when the adapter creates a row.
     */
    static class ViewHolder extends ComViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_desc)
        TextView itemDesc;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.item_copy)
        TextView itemCopy;
        @BindView(R.id.item_link)
        TextView itemLink;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
