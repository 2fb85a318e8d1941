/*
 * Shows a list of download sources for computer material, with scrolling turned off, plus a pay
 * bar that shows the product price. onCreate binds views and hides the pay bar when two stored
 * flags say so. It then builds the adapter, and initData starts two independent requests: one
 * fills computerList, the other fills the price labels. Tapping the pay bar or the pay button runs
 * pay. pay checks the stored login flag, fetches the product again and opens a PayDialog. A
 * PaySuccess event with value 1 then hides the bar and closes that dialog.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.PaySuccess;
import com.dalvalia.secondoffice.mode.Product;
import com.dalvalia.secondoffice.model.Computer;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.StatusBarUtil;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.utils.Utils;
import com.dalvalia.secondoffice.view.LoginDialogNew;
import com.dalvalia.secondoffice.view.PayDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComputerQuestionActivity extends BaseActivity {

    @BindView(R.id.tv_discountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(R.id.download_recycle)
    RecyclerView downloadRecycle;

    /**
     * Shared by the adapter and the row click handlers. Each load clears this list and refills it
     * in place; it is never replaced with a new list.
     */
    private List<Computer> computerList = new ArrayList<>();
    private CommonRecyAdapter<Computer> adapter;
    private Context context;
    private PayDialog payDialog;
    private LoginDialogNew loginDialog;
    /**
     * Sent as "type" in both getProduct requests, so the price shown and the product offered for
     * payment come from the same query.
     */
    private static final int PRODUCT_COMPUTER_TYPE = 7;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_computer_question);
        StatusBarUtil.setTranslucentStatus(this);
        ButterKnife.bind(this);
        context = this;
        loginDialog = new LoginDialogNew(this);
        tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
        // The bar stays visible only when "isOpenComputer" is true and the VIP flag for the stored
        // level is false. For example, level 8 checks the key "computerVip8".
        if (!SpUtilsHelper.getBoolean(this, "isOpenComputer") || SpUtilsHelper.getBoolean(this, "computerVip" + SpUtilsHelper.getInt(this, "level"))) {
            llPay.setVisibility(View.GONE);
        }


        initAdapter();
        initData();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new CommonRecyAdapter<Computer>(context, computerList, R.layout.item_computer) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, Computer computer) {
                ViewHolder viewHolder = (ViewHolder) holder;

                // Row text depends on getType: 1 shows getDownloadUrl as a group number in
                // itemCode, 2 hides itemCode, and 3 shows the URL plus getCode. Cases 1 and 3 set
                // itemCode back to VISIBLE because a reused holder may come from a type-2 row. Any
                // other type sets no text and leaves the row's views as they were.
                switch (computer.getType()) {
                    case 1:
                        viewHolder.itemName.setText("qq学习群下载");
                        viewHolder.itemDesc.setText("加入qq学习群文件直接下载，操作简单且下载速度快！");
                        viewHolder.itemCode.setText("qq群号：" + computer.getDownloadUrl());
                        viewHolder.itemCode.setVisibility(View.VISIBLE);
                        viewHolder.itemCopy.setText("复制群号");
                        break;
                    case 2:
                        viewHolder.itemName.setText("蓝奏云下载");
                        viewHolder.itemDesc.setText("下载地址：" + computer.getDownloadUrl());
                        viewHolder.itemCode.setVisibility(View.GONE);
                        viewHolder.itemCopy.setText("复制链接");
                        break;
                    case 3:
                        viewHolder.itemName.setText("百度网盘下载");
                        viewHolder.itemCode.setVisibility(View.VISIBLE);
                        viewHolder.itemDesc.setText("下载地址：" + computer.getDownloadUrl());
                        viewHolder.itemCode.setText("提取码：" + computer.getCode());
                        viewHolder.itemCopy.setText("复制链接");
                        break;
                }


                // Both listeners read computerList at the captured position, not the bound item.
                // The copy button always copies getDownloadUrl, which for type 1 is the number
                // shown in itemCode.
                viewHolder.itemCopy.setOnClickListener(v -> {
                    Utils.copyContentToClipboard(computerList.get(position).getDownloadUrl(), context);
                    showToast(getResources().getString(R.string.copy_success));
                });


                viewHolder.itemLink.setOnClickListener(v -> {
                    // An empty video URL shows a failure toast instead of opening PlayActivity,
                    // which otherwise receives the URL under "url".
                    if (computerList.get(position).getVideoUrl().equals("")) {
                        showToast("获取播放地址失败");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "下载介绍");
                        bundle.putString("url", computerList.get(position).getVideoUrl());
                        goToActivity(PlayActivity.class, bundle);
                    }
                });
            }

        };

        // Vertical scrolling is disabled on the layout manager, so drags do not scroll this
        // RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        downloadRecycle.setLayoutManager(layoutManager);
        downloadRecycle.setAdapter(adapter);
    }

    /**
     * 接口 请求数据
     */
    private void initData() {
        showLoading("");
        // The list is fetched on an IO thread and delivered on the main thread, so the callbacks
        // below can touch views and the adapter directly. They also end the loading shown just
        // above.
        BaseRequest.getInstance(context).getApiService(NewUrl.PUBLIC_URL)
                .getComputer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<Computer>>(context) {
                    @Override
                    public void onSuccess(BaseResponse<List<Computer>> response) {
                        hideLoading();
                        // The list is cleared on every outcome, but the adapter is notified only
                        // when items were added.
                        computerList.clear();
                        if (response.getData() != null && response.getData().size() > 0) {
                            // A non-empty result is also saved as JSON under "computerDesc" before
                            // it is shown.
                            SpUtilsHelper.setString(context, "computerDesc", new Gson().toJson(response.getData()));

                            computerList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        computerList.clear();
                        // On a network failure, the list is rebuilt from
                        // SpUtilsHelper.getComputer, and onCodeError repeats the same steps. size
                        // is called directly on the result, so getComputer must return a list, not
                        // null.
                        List<Computer> computer = SpUtilsHelper.getComputer(context);
                        if (computer.size() > 0) {
                            computerList.addAll(computer);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        hideLoading();
                        computerList.clear();
                        List<Computer> computer = SpUtilsHelper.getComputer(context);
                        if (computer.size() > 0) {
                            computerList.addAll(computer);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });


        // Request body: applyType 4, a softwareType string chosen from the stored level (12 gives
        // "1", 8 gives "2", 5 gives "3", 6 gives "4"), and type 7. Any other level sends no
        // softwareType. pay builds the same map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("applyType", 4);
        if (SpUtilsHelper.getInt(this, "level") == 12) {
            map.put("softwareType", "1");
        } else if (SpUtilsHelper.getInt(this, "level") == 8) {
            map.put("softwareType", "2");
        } else if (SpUtilsHelper.getInt(this, "level") == 5) {
            map.put("softwareType", "3");
        } else if (SpUtilsHelper.getInt(this, "level") == 6) {
            map.put("softwareType", "4");
        }
        map.put("type", PRODUCT_COMPUTER_TYPE);
        BaseRequest.getInstance(this).getApiService(NewUrl.PRODUCT).getProduct(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Product>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Product> response) {
                        if (response.getData() != null) {
                            // getSum fills the discount label, and getPrice fills the
                            // struck-through original price, each through its format string.
                            tvDiscountPrice.setText(getResources().getString(R.string.computer_28_00, response.getData().getSum()));
                            tvPrice.setText(getResources().getString(R.string.computer_50_00, response.getData().getPrice()));
                        }

                    }

                    // No loading was shown for this request, so failures just leave the price
                    // labels as the layout set them.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                    }
                });
    }


    /**
     * The ids arrive through the click listeners attached in ComputerQuestionActivity_ViewBinding.
     */
    @OnClick({R.id.btn_pay, R.id.llPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
            case R.id.llPay:
                pay();
                break;
            default:
                break;
        }
    }

    /**
     * 接口，支付
     */
    private void pay() {
        // A false "Loginstate" opens the login dialog and sends no request.
        if (SpUtilsHelper.getBoolean(this, "Loginstate")) {
            showLoading("");
            HashMap<String, Object> map = new HashMap<>();
            map.put("applyType", 4);
            if (SpUtilsHelper.getInt(this, "level") == 12) {
                map.put("softwareType", "1");
            } else if (SpUtilsHelper.getInt(this, "level") == 8) {
                map.put("softwareType", "2");
            } else if (SpUtilsHelper.getInt(this, "level") == 5) {
                map.put("softwareType", "3");
            } else if (SpUtilsHelper.getInt(this, "level") == 6) {
                map.put("softwareType", "4");
            }
            map.put("type", PRODUCT_COMPUTER_TYPE);
            BaseRequest.getInstance(this).getApiService(NewUrl.PRODUCT).getProduct(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<Product>(this) {
                        @Override
                        public void onSuccess(BaseResponse<Product> response) {
                            // Loading ends before the null check, so a null product ends with no
                            // dialog.
                            hideLoading();
                            if (response.getData() != null) {
                                runOnUiThread(() -> {
                                    // The dialog gets the fixed "1" and "" plus the product id and
                                    // sum. It is kept in payDialog so paySuccess and onDestroy can
                                    // dismiss it, and a second tap replaces the field with a new
                                    // dialog.
                                    payDialog = new PayDialog(ComputerQuestionActivity.this,
                                            "1", "", response.getData().getId()
                                            , response.getData().getSum());
                                    payDialog.setPayInterface(new PayDialog.PayInterface() {
                                        @Override
                                        public void pay() {
                                            // Choosing to pay only shows loading here. paySuccess
                                            // hides it again when a PaySuccess event arrives.
                                            showLoading("");
                                        }

                                        @Override
                                        public void close() {
                                        }
                                    });
                                    payDialog.show();
                                });
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            hideLoading();
                        }

                        @Override
                        public void onCodeError(String errorMsg) {
                            hideLoading();
                        }
                    });
        } else {
            UserUtils.showLoginDialogNew(loginDialog, this);
        }
    }

    /**
     * ButterKnife.bind fills these five fields through
     * ComputerQuestionActivity$ViewHolder_ViewBinding.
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // payDialog is null if pay never opened one. Both dialogs are dismissed so no window stays
        // attached to the destroyed activity.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
        }
    }

    /**
     * Runs on the main thread and always ends loading. Only a value of 1 hides the pay bar and
     * dismisses the dialog, so any other value leaves the bar in place for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccess paySuccess) {
        hideLoading();
        if (paySuccess.getIsSuccss() == 1) {
            llPay.setVisibility(View.GONE);
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }


}
