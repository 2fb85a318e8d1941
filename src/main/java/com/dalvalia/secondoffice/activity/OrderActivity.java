/*
 * Lists the account's orders in a RecyclerView. onCreate builds an adapter over the field
 * dataList, then getOrder fetches the orders once and refills that same list before notifying the
 * adapter. showEmpty switches between the list and the "暂无订单" placeholder, and both a code error
 * and a failure end in the placeholder.
 */
package com.dalvalia.secondoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.Order;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的订单：the account's orders with their state (1 待支付, 2 已支付, other 已关闭).
 */
public class OrderActivity extends BaseActivity {
    private RecyclerView recycleView;
    private View noData;
    /**
     * Handed to the adapter in onCreate and refilled in place by getOrder before
     * notifyDataSetChanged, so the instance is never replaced.
     */
    private List<Order.DataBean> dataList = new ArrayList<>();
    private CommonRecyAdapter<Order.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_order);
        ((TextView) findViewById(R.id.title)).setText("我的订单");
        findViewById(R.id.back).setOnClickListener(v -> finishThis());
        recycleView = findViewById(R.id.recycle_list);
        noData = findViewById(R.id.no_data);
        ((TextView) findViewById(R.id.no_data_desc)).setText("暂无订单");
        adapter = new CommonRecyAdapter<Order.DataBean>(this, dataList, R.layout.item_order) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ComViewHolder(view);
            }

            // Runs for each row shown. The state text comes from the status code: 1 gives "待支付"
            // and 2 gives "已支付", while any other value, such as 0 or 3, falls to "已关闭".
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Order.DataBean bean) {
                View item = holder.itemView;
                ((TextView) item.findViewById(R.id.item_title)).setText(bean.getName());
                ((TextView) item.findViewById(R.id.item_no)).setText("订单号：" + bean.getOrderNo());
                ((TextView) item.findViewById(R.id.item_time)).setText(bean.getCreateTime());
                String state;
                if (bean.getStatus() == 1) {
                    state = "待支付";
                } else if (bean.getStatus() == 2) {
                    state = "已支付";
                } else {
                    state = "已关闭";
                }
                ((TextView) item.findViewById(R.id.item_state)).setText(state);
            }
        };
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        getOrder();
    }

    /**
     * 获取订单
     */
    private void getOrder() {
        // The query sends applyType "4" and a size of "30". Only this one request is made, so no
        // further page is ever loaded.
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "4");
        map.put("size", "30");
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL)
                .getOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Order>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Order> response) {
                        // Cleared before adding, so a repeated call cannot duplicate rows.
                        dataList.clear();
                        // A null outer or inner data leaves the list empty, which the next two
                        // lines turn into the placeholder.
                        if (response.getData() != null && response.getData().getData() != null) {
                            dataList.addAll(response.getData().getData());
                        }
                        adapter.notifyDataSetChanged();
                        showEmpty(dataList.isEmpty());
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // A code error shows the placeholder without a toast; a network failure
                        // also toasts its message.
                        showEmpty(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showEmpty(true);
                        showToast(errorMsg);
                    }
                });
    }

    private void showEmpty(boolean empty) {
        // The two views are always shown opposite each other: true hides the list and shows the
        // placeholder, false does the reverse.
        recycleView.setVisibility(empty ? View.GONE : View.VISIBLE);
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
