/*
 * Full-screen login dialog that offers WeChat and phone login behind an agreement checkbox, with
 * links to the privacy policy and the user agreement. ButterKnife binds the checkbox image and
 * routes clicks on six views into onViewClicked. That method lets the two login buttons through
 * only when the checkbox is selected, and then hands them to the registered OnDialogListener. The
 * layout is inflated and bound in onCreate, so imageAgree is set only after the dialog is first
 * shown.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseWebActivity;

import java.util.Objects;

public class LoginDialogNew extends Dialog {

    /**
     * Used to inflate the layout and to start the web page activity.
     */
    private Context mContext;
    /**
     * Its selected state is the only record of the user's agreement, and both login buttons read
     * it.
     */
    @BindView(R.id.image_agree)
    ImageView imageAgree;

    public LoginDialogNew(Context context) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
    }

    @OnClick({R.id.we_chat_login, R.id.back, R.id.phone_login, R.id.privacy_policy, R.id.user_agreement,
            R.id.rel_agree})
    public void onViewClicked(View view) {

        // Built on every click, although only the two document links use it.
        Intent intent = new Intent(mContext, BaseWebActivity.class);
        switch (view.getId()) {
            case R.id.we_chat_login:
                // Without agreement the listener is not called, and a toast asks the user to read
                // and accept the user agreement and privacy policy first.
                if (imageAgree.isSelected()) {
                    // With no listener registered, an agreed tap does nothing.
                    if (dialogListener != null) {
                        dialogListener.onWeChat();
                    }
                } else {
                    ToastUtils.show("请先阅读并同意用户协议隐私政策");
                }

                break;
            case R.id.back: {
                dismiss();
                break;
            }
            case R.id.phone_login: {
                if (imageAgree.isSelected()) {
                    if (dialogListener != null) {
                        dialogListener.onAccount();
                    }
                } else {
                    ToastUtils.show("请先阅读并同意用户协议隐私政策");
                }

                break;
            }
            // The privacy policy loads from a remote page and the agreement from a bundled asset;
            // both pass url and title extras to BaseWebActivity.
            case R.id.privacy_policy: {

                intent.putExtra("url", "http://cdn.example/privacy_policy.htm");
                intent.putExtra("title", "隐私政策");
                mContext.startActivity(intent);
                break;
            }
            case R.id.user_agreement: {
                intent.putExtra("url", "file:///android_asset/agreement.html");
                intent.putExtra("title", "用户协议");
                mContext.startActivity(intent);
                break;
            }
            // Tapping the whole agreement row flips the checkbox between selected and unselected.
            case R.id.rel_agree:
                if (imageAgree.isSelected()) {
                    imageAgree.setSelected(false);
                } else {
                    imageAgree.setSelected(true);
                }
                break;
            default:
                break;
        }

    }

    private OnDialogListener dialogListener;


    /**
     * Must be set before the user taps a login button, or those taps do nothing.
     */
    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * The dialog does not dismiss itself after calling either callback; the receiver decides.
     */
    public interface OnDialogListener {
        void onAccount();

        void onWeChat();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once, on the first show, so the views and window flags are applied only from that
        // point.
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_new_login, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        // The window draws its own system bar backgrounds, with an opaque status bar and a
        // translucent navigation bar.
        Window window = Objects.requireNonNull(getWindow());
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        /*透明导航栏*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // The inner check already implies the outer one: dark status bar icons are requested only
        // on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //21表示5.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // The dialog window fills the whole screen in both directions.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

    }

}
