/*
 * Bottom-anchored purchase dialog that shows the price row for a buy type, lets the user pick
 * WeChat or Alipay and a coupon, and submits the order. The constructors store the purchase
 * details and build the view at once. Views are found, setTypeView shows the rows for buyType,
 * WeChat is preselected and listeners are attached. Tapping pay notifies the optional
 * PayInterface, then passes buyType, coupon id, flash sale id, name, product id and pay type to
 * UserUtils.postOrder. The agreement link fetches its target from the server and opens it in a web
 * page or a player screen.
 */
package com.dalvalia.secondoffice.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.LinkMode;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.UserUtils;

import java.util.Map;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayDialog extends Dialog {

    private TextView payTitle, payWeChat, payAlipay, payGo, payType1Price, payType2Price, payType3Price,
            payType4Price, payNameT, payLiveTag;
    private EditText payCoupon, payName;
    private LinearLayout payClose, payType1, payType2, payType3, payType4, payLinerName, linerCoupon;

    private LinearLayout llPay5;
    private TextView tvPayType5Desc, payType5Price;

    /**
     * Coupon id sent with the order; it stays empty until a coupon is picked in
     * SelectCouponDialog.
     */
    private String discountId = "";
    /**
     * Name sent with the order; nothing in this class changes it from empty.
     */
    private String name = "";
    /**
     * Display name shown for buy types 90 and 100; it stays empty when the five-argument
     * constructor is used.
     */
    private String nameS = "";
    /**
     * 1 means WeChat and 2 Alipay, kept in step with the two buttons by setView and sent as the
     * order's pay type.
     */
    private int payType = 1;

    private LinearLayout linerAgreement;
    private ImageView imageAgree;
    private RelativeLayout relAgree;
    private TextView tvAgreement;

    private PayInterface payInterface;

    public void setPayInterface(PayInterface payInterface) {
        this.payInterface = payInterface;
    }

    /**
     * Kept as an Activity to inflate views, read resources and start other screens.
     */
    private Activity context;
    /**
     * String code that decides which rows setTypeView shows; it must not be null because it is
     * switched on.
     */
    private String buyType;
    private String flashSaleId;
    private int productId;
    private String price;

    /**
     * Builds the whole view before returning, so buyType and price are read now.
     */
    public PayDialog(Activity context, String buyType, String flashSaleId, int productId, String price) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.buyType = buyType;
        this.flashSaleId = flashSaleId;
        this.productId = productId;
        this.price = price;
        initView();
    }

    /**
     * Same as the other constructor, but also sets nameS before initView, which buy types 90 and
     * 100 show as the product name.
     */
    public PayDialog(Activity context, String buyType, String flashSaleId, int productId, String price,
                     String nameS) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.buyType = buyType;
        this.flashSaleId = flashSaleId;
        this.productId = productId;
        this.price = price;
        this.nameS = nameS;
        initView();
    }

    /**
     * Replaces the product id and rewrites only the type 5 texts with the new price. The price
     * field is not changed, so rows 1 to 4 keep the old value. The dialog also becomes impossible
     * to cancel by the back key or an outside tap.
     */
    public void setData(int productId, String price) {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.productId = productId;

        if (tvPayType5Desc != null) {
            tvPayType5Desc.setText(context.getResources().getString(R.string.pay_type5, price));
        }

        if (payType5Price != null) {
            payType5Price.setText(context.getResources().getString(R.string.pay_money, price));
        }
    }

    private void initView() {
        // Views must be found before setTypeView and setView touch them; a different order would
        // dereference null fields.
        View v = View.inflate(context, R.layout.dialog_pay, null);
        findView(v);
        setTypeView();
        // WeChat is the default payment choice.
        setView(1);
        onClick();
        setContentView(v);
        // Full width, content height, pinned to the bottom edge of the screen.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    private void findView(View v) {
        payNameT = v.findViewById(R.id.pay_name);
        payLiveTag = v.findViewById(R.id.pay_live_tag);
        payWeChat = v.findViewById(R.id.pay_wechat);
        payAlipay = v.findViewById(R.id.pay_alipay);
        payGo = v.findViewById(R.id.pay_go);
        payTitle = v.findViewById(R.id.pay_title);
        payType1Price = v.findViewById(R.id.pay_type1_price);
        payType2Price = v.findViewById(R.id.pay_type2_price);
        payType3Price = v.findViewById(R.id.pay_type3_price);
        payType4Price = v.findViewById(R.id.pay_type4_price);
        payCoupon = v.findViewById(R.id.pay_coupon);
        linerCoupon = v.findViewById(R.id.liner_coupon);
        payLinerName = v.findViewById(R.id.liner_pay_name);
        payName = v.findViewById(R.id.pay_ed_name);
        payClose = v.findViewById(R.id.pay_close);
        payType1 = v.findViewById(R.id.pay_type1);
        payType2 = v.findViewById(R.id.pay_type2);
        payType3 = v.findViewById(R.id.pay_type3);
        payType4 = v.findViewById(R.id.pay_type4);

        llPay5 = v.findViewById(R.id.llPay5);
        tvPayType5Desc = v.findViewById(R.id.tvPayType5Desc);
        payType5Price = v.findViewById(R.id.pay_type5_price);


        tvAgreement = v.findViewById(R.id.tv_agreement);
        linerAgreement = v.findViewById(R.id.liner_agreement);
        relAgree = v.findViewById(R.id.rel_agree);
        imageAgree = v.findViewById(R.id.image_agree);

        // The agreement starts ticked; the pay handler never reads this state.
        imageAgree.setSelected(true);
    }

    private void onClick() {
        payWeChat.setOnClickListener(v -> setView(1));
        payAlipay.setOnClickListener(v -> setView(2));
        relAgree.setOnClickListener(v -> {
            if (imageAgree.isSelected()) {
                imageAgree.setSelected(false);
            } else {
                imageAgree.setSelected(true);

            }
        });
        tvAgreement.setOnClickListener(v -> {
            // 31 is the key looked up in the link response map.
            getLinkToWeb(31);
        });
        // The listener is told first, then the order is posted with the current choices; the
        // dialog stays open afterwards.
        payGo.setOnClickListener(v -> {

            if (payInterface != null) {
                payInterface.pay();
            }

            UserUtils.postOrder(context, buyType, discountId, flashSaleId, name, productId, payType);
        });
        payClose.setOnClickListener(v -> {
            if (payInterface != null) {
                payInterface.close();
            }
            dismiss();

        });
        // The coupon field opens a picker instead of taking typed text. The picked id becomes
        // discountId and the field shows the amount; for example, money 5 shows -¥5.
        payCoupon.setOnClickListener(v -> {
            SelectCouponDialog dialog = new SelectCouponDialog(context);
            dialog.setOnDialogListener((couponId, money) -> {
                this.discountId = couponId;
                payCoupon.setText("-¥" + money);
            });
            dialog.show();
        });
    }

    /**
     * Marks exactly one button selected; any type other than 1 shows as Alipay, but the raw value
     * is still stored.
     */
    private void setView(int type) {
        payType = type;
        if (type == 1) {
            payWeChat.setSelected(true);
            payAlipay.setSelected(false);
        } else {
            payWeChat.setSelected(false);
            payAlipay.setSelected(true);
        }
    }

    /**
     * Each case hides the name, agreement and coupon sections. Types 1, 2, 4 to 7, 90 and 100 show
     * one of rows 1 to 4, with the price prefixed by ¥. Types 4 to 7 share row 2 and differ only
     * in the title (Word, Excel, PPT or multiple-choice topic videos). Types 90 and 100 share row
     * 3 and show nameS, and 90 also hides the live tag. An unmatched type leaves the layout as
     * inflated.
     */
    private void setTypeView() {
        switch (buyType) {
            case "1":
                payType1.setVisibility(View.GONE);
                payType2.setVisibility(View.GONE);
                payType3.setVisibility(View.GONE);
                payType4.setVisibility(View.VISIBLE);

                // With price "99" the row reads ¥99.
                payType4Price.setText("¥" + price);
                payLinerName.setVisibility(View.GONE);
                linerAgreement.setVisibility(View.GONE);
                linerCoupon.setVisibility(View.GONE);
                break;
            case "2":
                payType1.setVisibility(View.VISIBLE);
                payType2.setVisibility(View.GONE);
                payType3.setVisibility(View.GONE);
                payType4.setVisibility(View.GONE);
                linerCoupon.setVisibility(View.GONE);
                payType1Price.setText("¥" + price);
                payLinerName.setVisibility(View.GONE);
                linerAgreement.setVisibility(View.GONE);
                break;
            case "4":
                payType1.setVisibility(View.GONE);
                payType2.setVisibility(View.VISIBLE);
                payType3.setVisibility(View.GONE);
                payType4.setVisibility(View.GONE);
                payTitle.setText("综合题Word考点视频");
                payType2Price.setText("¥" + price);
                payLinerName.setVisibility(View.GONE);
                linerAgreement.setVisibility(View.GONE);
                linerCoupon.setVisibility(View.GONE);
                break;
            case "5":
                payType1.setVisibility(View.GONE);
                payType2.setVisibility(View.VISIBLE);
                payType3.setVisibility(View.GONE);
                payType4.setVisibility(View.GONE);
                payTitle.setText("综合题Excel考点视频");
                payType2Price.setText("¥" + price);
                payLinerName.setVisibility(View.GONE);
                linerAgreement.setVisibility(View.GONE);
                linerCoupon.setVisibility(View.GONE);
                break;
            case "6":
                payType1.setVisibility(View.GONE);
                payType2.setVisibility(View.VISIBLE);
                payType3.setVisibility(View.GONE);
                payType4.setVisibility(View.GONE);
                payTitle.setText("综合题PPT考点视频");
                payType2Price.setText("¥" + price);
                payLinerName.setVisibility(View.GONE);
                linerAgreement.setVisibility(View.GONE);
                linerCoupon.setVisibility(View.GONE);
                break;
            case "7":
                payType1.setVisibility(View.GONE);
                payType2.setVisibility(View.VISIBLE);
                payType3.setVisibility(View.GONE);
                payType4.setVisibility(View.GONE);
                payTitle.setText("选择题精讲考点视频");
                payType2Price.setText("¥" + price);
                payLinerName.setVisibility(View.GONE);
                linerAgreement.setVisibility(View.GONE);
                linerCoupon.setVisibility(View.GONE);
                break;
            case "8":
                // Unlike the other cases, rows 1 to 4 are left as inflated, and the texts come
                // from string resources filled in with price.
                llPay5.setVisibility(View.VISIBLE);
                tvPayType5Desc.setText(context.getResources().getString(R.string.pay_type5, price));
                payType5Price.setText(context.getResources().getString(R.string.pay_money, price));
                payLinerName.setVisibility(View.GONE);
                linerAgreement.setVisibility(View.GONE);
                linerCoupon.setVisibility(View.GONE);
                break;
            case "90":
                payType1.setVisibility(View.GONE);
                payType2.setVisibility(View.GONE);
                payType3.setVisibility(View.VISIBLE);
                payType4.setVisibility(View.GONE);
                linerCoupon.setVisibility(View.GONE);
                payType3Price.setText("¥" + price);
                payLinerName.setVisibility(View.GONE);
                payLiveTag.setVisibility(View.GONE);
                payNameT.setText(nameS);
                linerAgreement.setVisibility(View.GONE);
                break;

            case "100":
                payType1.setVisibility(View.GONE);
                payType2.setVisibility(View.GONE);
                payType3.setVisibility(View.VISIBLE);
                payType4.setVisibility(View.GONE);
                linerCoupon.setVisibility(View.GONE);
                payType3Price.setText("¥" + price);
                payLinerName.setVisibility(View.GONE);
                payNameT.setText(nameS);
                linerAgreement.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only delegates to Dialog; only the close button calls PayInterface.close before dismissing.
     */
    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Requests link data for the id with type "4" on an IO thread and handles the result on the
     * main thread; the response map is keyed by the id as a string.
     */
    private void getLinkToWeb(int id) {
        BaseRequest.getInstance(context).getApiService(NewUrl.CUSTOM).getLink("4", String.valueOf(id))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(context) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> stringBaseResponse) {
                        if (stringBaseResponse.getData() != null) {
                            Bundle bundle = new Bundle();
                            // Null data or a missing entry does nothing and shows no message.
                            if (stringBaseResponse.getData().get(String.valueOf(id)) != null) {
                                LinkMode linkMode =
                                        Objects.requireNonNull(stringBaseResponse.getData().get(String.valueOf(id)));
                                // nativeType 1 opens the url in BaseWebActivity; any other value
                                // opens it in PlayActivity, both with title and url extras.
                                if (linkMode.getNativeType() == 1) {
                                    Objects.requireNonNull(stringBaseResponse.getData().get(String.valueOf(id)));
                                    bundle.putString("title", linkMode.getTitle());
                                    bundle.putString("url", linkMode.getUrl());
                                    Intent intent = new Intent(PayDialog.this.getContext(), BaseWebActivity.class);
                                    intent.putExtras(bundle);
                                    PayDialog.this.context.startActivity(intent);
                                } else {
                                    Objects.requireNonNull(stringBaseResponse.getData().get(String.valueOf(id)));
                                    bundle.putString("title", linkMode.getTitle());
                                    bundle.putString("url", linkMode.getUrl());
                                    Intent intent = new Intent(PayDialog.this.getContext(), PlayActivity.class);
                                    intent.putExtras(bundle);
                                    PayDialog.this.context.startActivity(intent);
                                }
                            }
                        }
                    }

                    // A network failure and a server error code show the same generic data-error
                    // toast.
                    @Override
                    public void onFailure(Throwable t, String msg) throws Exception {
                        ToastUtils.show(PayDialog.this.context.getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onCodeError(String msg) {
                        ToastUtils.show(PayDialog.this.context.getResources().getString(R.string.data_error_desc));
                    }
                });
    }

    /**
     * pay fires just before the order is posted, and close fires just before the close button
     * dismisses the dialog.
     */
    public interface PayInterface {

        void pay();

        void close();
    }
}
