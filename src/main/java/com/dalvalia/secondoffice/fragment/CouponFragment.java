/*
 * Shows the user's coupons of one status as a list loaded from the server, or an empty-state panel
 * when there are none. The inflating initView binds the views and then calls the private initView,
 * which reads the "type" argument, builds an adapter over dataList, attaches it and calls
 * initData. initData requests coupons with that status on an IO thread and handles the reply on
 * the main thread. A non-empty reply refills dataList in place and refreshes the adapter; an empty
 * list, a code error or a failure shows the empty panel. The type field drives both the request's
 * status and how each row is drawn.
 */
package com.dalvalia.secondoffice.fragment;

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

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.MyCoupon;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description 优惠券Fragment
 */
public class CouponFragment extends BaseFragment {
    @BindView(R.id.recycle_coupon)
    RecyclerView recycleCoupon;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * The same list object handed to the adapter; onSuccess refills it in place.
     */
    private List<MyCoupon> dataList = new ArrayList<>();
    /**
     * Read from the "type" argument (0 if absent) and sent as "status"; in onBindItem, 1 and 2
     * pick the normal backgrounds with different stamps, and any other value draws the expired
     * style.
     */
    private int type = 0;

    private CommonRecyAdapter<MyCoupon> adapter;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because the private overload uses recycleCoupon.
        initView();
        return view;
    }

    private void initView() {
        Bundle arguments = getArguments();
        // With no arguments the adapter stays null and no request is made, so the list remains
        // empty.
        if (arguments != null) {
            type = arguments.getInt("type");
            adapter = new CommonRecyAdapter<MyCoupon>(getActivity(), dataList, R.layout.item_coupon) {
                @Override
                protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                    return new ViewHolder(itemView);
                }

                @Override
                public void onBindItem(RecyclerView.ViewHolder holder, int position, MyCoupon itemData) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    // Example: with type 2 and an item of type 6, the row gets coupon_bg_system
                    // and the coupon_used_right stamp. Item types other than 1 and 6 get no row
                    // background in the type 1 and type 2 branches.
                    if (type == 1) {
                        if (itemData.getType() == 1) {
                            viewHolder.itemLiner.setBackgroundResource(R.mipmap.coupon_bg_video);
                        } else if (itemData.getType() == 6) {
                            viewHolder.itemLiner.setBackgroundResource(R.mipmap.coupon_bg_system);
                        }
                        viewHolder.itemState.setBackgroundResource(R.mipmap.coupon_no_use);
                    } else if (type == 2) {
                        if (itemData.getType() == 1) {
                            viewHolder.itemLiner.setBackgroundResource(R.mipmap.coupon_bg_video);
                        } else if (itemData.getType() == 6) {
                            viewHolder.itemLiner.setBackgroundResource(R.mipmap.coupon_bg_system);
                        }
                        viewHolder.itemState.setBackgroundResource(R.mipmap.coupon_used_right);
                    } else {
                        viewHolder.itemLiner.setBackgroundResource(R.mipmap.coupon_expired_bg);
                        viewHolder.itemState.setBackgroundResource(R.mipmap.coupon_expired);
                    }
                    // The head icon depends only on the item's type: 1 shows coupon_video, 6 shows
                    // coupon_live, and any other type sets no icon.
                    if (itemData.getType() == 1) {
                        viewHolder.itemHead.setImageResource(R.mipmap.coupon_video);
                    } else if (itemData.getType() == 6) {
                        viewHolder.itemHead.setImageResource(R.mipmap.coupon_live);
                    }
                    viewHolder.itemTitle.setText(itemData.getName());
                    // Shows ¥ followed by the string form of getSum().
                    viewHolder.itemPrice.setText("¥" + itemData.getSum());
                    viewHolder.itemExpirationTime.setText(itemData.getStopTime());
                }
            };
            recycleCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycleCoupon.setAdapter(adapter);
            initData();
        }

    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // applyType is always "4"; status carries type as text, so type 2 sends "2".
        map.put("applyType", "4");
        map.put("status", String.valueOf(type));
        // Work is subscribed on the IO scheduler and observed on the Android main thread, so the
        // callbacks below can touch views.
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.DISCOUNT_URL)
                .getMyCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<MyCoupon>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MyCoupon>> t) {
                        // A null data field changes nothing, so the screen keeps whatever it
                        // showed before.
                        if (t.getData() != null) {
                            if (t.getData().size() > 0) {
                                recycleCoupon.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                // Clearing before addAll makes a repeated load replace the rows
                                // instead of appending to them.
                                dataList.clear();
                                dataList.addAll(t.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                recycleCoupon.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                // Empty-state image and message for a successful reply with zero
                                // coupons.
                                noDataImage.setImageResource(R.mipmap.no_coupon);
                                noDataDesc.setText("你还没有领取优惠券哦~");
                            }
                        }
                    }

                    // A server-reported error shows the same empty panel as an empty list.
                    @Override
                    public void onCodeError(String msg) {
                        recycleCoupon.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_coupon);
                        noDataDesc.setText("你还没有领取优惠券哦~");
                    }

                    // Request failures also fall back to the empty panel; the error and its flag
                    // are not used.
                    @Override
                    public void onFailure(Throwable e, String isNetWorkError) throws Exception {
                        recycleCoupon.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_coupon);
                        noDataDesc.setText("你还没有领取优惠券哦~");
                    }
                });
    }

    /**
     * Holds one row's views; the constructor binds them by id through ButterKnife.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.item_liner)
        LinearLayout itemLiner;
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_state)
        TextView itemState;
        @BindView(R.id.item_expiration_time)
        TextView itemExpirationTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
