/*
 * A dialog built from a coupon's title, amount and id; the caller's show() triggers onCreate,
 * which inflates the layout and fills it. onCreate shows the title and the amount after a "¥"
 * sign, wires the close and receive buttons and sizes the window. Receiving posts {"id": id,
 * "applyType": 4} to the receiveCoupon endpoint at NewUrl.DISCOUNT_URL on an IO thread and handles
 * the reply on the main thread. Success toasts the server's info and dismisses the dialog, while
 * both error callbacks only toast, leaving it open so the button can be tapped again.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 优惠券弹框 shown after login: the coupon's use (title) and sum; 立即领取 receives it (receiveCoupon).
 */
public class CouponDialog extends Dialog {
    /**
     * Kept because inflating, sizing and the request all happen after construction, outside the
     * constructor.
     */
    private Context mContext;
    private String title;
    private String sum;
    /**
     * The coupon's id, sent as "id"; it is the only coupon value the request carries.
     */
    private int id;

    public CouponDialog(Context context, String title, String sum, int id) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.sum = sum;
        this.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_coupon, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_sum)).setText("¥" + sum);
        view.findViewById(R.id.close_dialog).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_receive).setOnClickListener(v -> receiveCoupon());
        setContentView(view);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of the screen width, for example 1440 * 8 / 10 = 1152 px.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels * 8 / 10;
        getWindow().setAttributes(params);
    }

    /**
     * 领取优惠券
     */
    private void receiveCoupon() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("applyType", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Coupons go to DISCOUNT_URL, not to the BASE_URL the activation dialog uses.
        BaseRequest.getInstance(mContext).getApiService(NewUrl.DISCOUNT_URL)
                .receiveCoupon(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtils.show(response.getInfo());
                        // The dialog is dismissed only on success.
                        dismiss();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        ToastUtils.show(errorMsg);
                    }
                });
    }
}
