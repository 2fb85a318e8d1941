/*
 * Shows a full-screen dialog listing the user's coupons, fetched from the network, and reports the
 * row the user taps through DialogListener. onCreate inflates the layout, sets up a RecyclerView
 * whose adapter is built over dataList, then starts the request. The response callback runs on the
 * main thread; it either refills dataList and refreshes the adapter, or swaps in an empty-state
 * view. A tap on a row passes that coupon's id and sum, both as strings, to the listener.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.MyCoupon;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectCouponDialog extends Dialog {
    /**
     * The context is used for inflating the layout, for the adapter and for the request.
     */
    private Context mContext;
    private RecyclerView recyclerView;
    private LinearLayout noData;
    private ImageView noDataImage;
    private TextView noDataDesc;
    private CommonRecyAdapter<MyCoupon> adapter;
    /**
     * This one list is cleared and refilled in place rather than reassigned, and the click handler
     * indexes into it by adapter position.
     */
    private List<MyCoupon> dataList = new ArrayList<>();
    /**
     * Stays null until setOnDialogListener is called, and the row click handler calls it directly,
     * so it must be set before any row is tapped.
     */
    private DialogListener listener;

    public SelectCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_coupon, null);
        RelativeLayout back = view.findViewById(R.id.back);
        recyclerView = view.findViewById(R.id.recycle);
        noDataImage = view.findViewById(R.id.no_data_image);
        noDataDesc = view.findViewById(R.id.no_data_desc);
        noData = view.findViewById(R.id.no_data);

        back.setOnClickListener(v -> dismiss());
        // The adapter is created before the request starts, since the response callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        initData();
        setContentView(view);

        // Tapping outside closes the dialog, as does the back view.
        setCanceledOnTouchOutside(true);

        Window window = Objects.requireNonNull(getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    private void initAdapter() {
        // setComViewHolder creates every row holder as this file's ViewHolder, which is what lets
        // onBindItem cast it.
        adapter = new CommonRecyAdapter<MyCoupon>(mContext, dataList, R.layout.item_coupon) {
            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, MyCoupon mData) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Only types 1 and 6 get a background and head image. Any other type has both
                // cleared here.
                if (mData.getType() == 1) {
                    viewHolder.itemLiner.setBackgroundResource(R.mipmap.coupon_bg_video);
                } else if (mData.getType() == 6) {
                    viewHolder.itemLiner.setBackgroundResource(R.mipmap.coupon_bg_system);
                } else {
                    // Row views are recycled, so passing 0 clears a background left over from an
                    // earlier coupon of type 1 or 6.
                    viewHolder.itemLiner.setBackgroundResource(0);
                }
                // Every row gets the same state badge; no coupon field chooses it.
                viewHolder.itemState.setBackgroundResource(R.mipmap.coupon_no_use);
                if (mData.getType() == 1) {
                    viewHolder.itemHead.setImageResource(R.mipmap.coupon_video);
                } else if (mData.getType() == 6) {
                    viewHolder.itemHead.setImageResource(R.mipmap.coupon_live);
                } else {
                    // Clearing the image likewise stops a recycled row from showing a previous
                    // coupon's head image.
                    viewHolder.itemHead.setImageDrawable(null);
                }
                viewHolder.itemTitle.setText(mData.getName());
                // The sum is appended to "¥" as text, so a sum whose string form is 20 shows as
                // ¥20.
                viewHolder.itemPrice.setText("¥" + mData.getSum());
                viewHolder.itemExpirationTime.setText(mData.getStopTime());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The position indexes dataList directly, so rows must map one-to-one onto dataList
        // entries.
        adapter.setOnItemClickListener((position, view) -> {
            listener.onSelect(String.valueOf(dataList.get(position).getId()), String.valueOf(dataList.get(position).getSum()));
        });
    }

    private void initData() {
        // The filter values are fixed, so every opening of the dialog asks for the same set of
        // coupons.
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "4");
        map.put("status", "1");
        BaseRequest.getInstance(mContext).getApiService(NewUrl.DISCOUNT_URL)
                .getMyCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<MyCoupon>>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MyCoupon>> o) {
                        // A null data field leaves the views as they are; neither the list nor the
                        // empty state is changed.
                        if (o.getData() != null) {
                            if (o.getData().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);

                                // Clearing before addAll replaces the old rows instead of
                                // appending to them.
                                dataList.clear();
                                dataList.addAll(o.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty list shows the empty-state image and text in place of
                                // the RecyclerView.
                                recyclerView.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_coupon);
                                noDataDesc.setText("你还没有领取优惠券哦~");
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String o) {
                        // A server error code shows the same empty state as an empty list, so the
                        // user cannot tell the two apart.
                        recyclerView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_coupon);
                        noDataDesc.setText("你还没有领取优惠券哦~");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A transport failure falls back to that same empty state.
                        recyclerView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_coupon);
                        noDataDesc.setText("你还没有领取优惠券哦~");
                    }
                });
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding class,
     * which is why they are package-private rather than private.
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DialogListener {
        /**
         * The coupon id and price both arrive as strings made with String.valueOf.
         */
        void onSelect(String couponId, String price);
    }
}
