/*
 * Builds and shows a dialog with one code field, and on confirm either asks for a code or posts it
 * for activation. The body is {"code": code, "applyType": 4}, sent through BaseRequest to
 * NewUrl.BASE_URL. The call runs on an IO thread and its callbacks come back on the main thread.
 * On success the server's info is toasted, the held dialog is closed and released through
 * setDialogNull, and UserUtils.getVipInfo(context, true) is called. The only shared state is the
 * dialog field, so calling createDialog again replaces the reference to any earlier dialog.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 激活码弹框：sends the typed code to the server (activation), which decides; an empty code is
 * refused here. A code the server takes refreshes the VIP state.
 */
public class ActivationCodeDialog {
    /**
     * The dialog last built by createDialog, or null after setDialogNull; the close button, the
     * success callback and setDialogNull all act on it.
     */
    private Dialog dialog;

    public void createDialog(Context context) {
        dialog = new Dialog(context, R.style.DialogStyle);
        View view = View.inflate(context, R.layout.dialog_activation_code, null);
        EditText edCode = view.findViewById(R.id.ed_code);
        view.findViewById(R.id.close_dialog).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimming makes a code of only spaces, such as "   ", count as empty, so it gets the
            // prompt and no request is sent.
            String code = edCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入激活码");
            } else {
                activation(context, code);
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the screen width: on a 1080 px wide screen, 1080 * 8 / 10 = 864
        // px. Multiplying first keeps the integer result exact.
        params.width = context.getResources().getDisplayMetrics().widthPixels * 8 / 10;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * 激活码
     */
    private void activation(Context context, String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("applyType", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If either put threw, the request would still go out with the keys added before the
        // failure.
        BaseRequest.getInstance(context).getApiService(NewUrl.BASE_URL)
                .activation(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtils.show(response.getInfo());
                        // The dialog is released before the VIP state is refreshed, so a failed
                        // refresh cannot leave it open.
                        setDialogNull();
                        UserUtils.getVipInfo(context, true);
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

    /**
     * 关闭并释放弹框
     */
    public void setDialogNull() {
        // The null check makes repeated calls harmless; after the first call, later ones do
        // nothing until createDialog runs again.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }
}
