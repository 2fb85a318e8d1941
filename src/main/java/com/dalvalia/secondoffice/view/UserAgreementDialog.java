/*
 * Shows a centered, wrap-sized agreement dialog that a touch outside it does not dismiss. Its two
 * action buttons report to an OnDialogListener set through setDialogListener, while two text links
 * open pages in BaseWebActivity. The click handler only works because onCreate binds ButterKnife
 * to this dialog.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseWebActivity;

/**
 * des   用户协议弹框
 */
public class UserAgreementDialog extends Dialog {
    private OnDialogListener dialogListener;
    /**
     * Kept from the constructor so that link taps can start BaseWebActivity from the same context
     * the dialog was built with.
     */
    private Context mContent;

    public UserAgreementDialog(Context context) {
        super(context, R.style.app_dialog);
        mContent = context;
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }


    @OnClick({R.id.tv_liulan, R.id.btn_next, R.id.yhxy, R.id.yszc})
    public void onViewClicked(View view) {
        // Neither button branch dismisses the dialog; closing it is left to the listener, and with
        // no listener set both buttons do nothing.
        switch (view.getId()) {
            case R.id.btn_next:
                if (dialogListener != null) {
                    dialogListener.onAgree();
                }
                break;
            case R.id.tv_liulan:
                if (dialogListener != null) {
                    dialogListener.onExit();
                }
                break;
            case R.id.yhxy:
                // 用户协议
                goToWebActivity("file:///android_asset/agreement.html", "用户协议");
                break;
            case R.id.yszc:
                // 隐私政策
                goToWebActivity("http://cdn.app-docs.example/twoms_yszc.htm", "隐私政策");
                break;
            default:
                break;
        }
    }


    /**
     * des 去web页面
     */
    private void goToWebActivity(String url, String title) {
        // Puts the address and title under the extra keys "url" and "title"; the receiving
        // activity has to read the same keys.
        Intent intent = new Intent(mContent, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        mContent.startActivity(intent);
    }


    public interface OnDialogListener {
        // 点击确定
        void onAgree();

        // 退出
        void onExit();
    }
}
