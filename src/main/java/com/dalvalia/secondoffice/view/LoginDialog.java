/*
 * Shows a login choice dialog whose two buttons require a checked agreement box before calling
 * back to a DialogListener. The left button also needs WeChat to be installed, while the right one
 * calls straight through. Two text links open the user agreement and privacy policy in
 * BaseWebActivity. Views are inflated and wired in onCreate, and the listener is read only at
 * click time, so setOnDialogListener may be called before or after show.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.utils.UserUtils;

public class LoginDialog extends Dialog {

    private TextView btnLeft;
    private TextView btnRight;
    private TextView tvProtocal;
    private TextView tvYingshi;
    private CheckedTextView mChProtocal;
    private Context mContext;
    private DialogListener listener;
    /**
     * Set only by the boolean constructor; when true, initview turns off cancel-on-outside-touch.
     */
    private boolean forceLogin;

    /**
     * Uses the caller's theme; forceLogin stays false.
     */
    public LoginDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    // 弹出登录
    public LoginDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    // 强制登录
    public LoginDialog(Context context, boolean forceLogin) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.forceLogin = forceLogin;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();

    }

    private void initview() {
        View mInflate1 = LayoutInflater.from(mContext).inflate(R.layout.login_dialog_layout, null);
        btnLeft = (TextView) mInflate1.findViewById(R.id.text_left);
        btnRight = (TextView) mInflate1.findViewById(R.id.text_right);
        tvProtocal = (TextView) mInflate1.findViewById(R.id.tv_protocal);
        tvYingshi = (TextView) mInflate1.findViewById(R.id.tv_yingshi);
        mChProtocal = (CheckedTextView) mInflate1.findViewById(R.id.ch_protocal);
        setContentView(mInflate1);
        // Checks run in order: agreement first, then WeChat presence, then listener. The dialog
        // dismisses only when a listener is set, so without one a valid tap leaves it open.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mChProtocal.isChecked()) {
                    Toast.makeText(mContext, "请详细阅读并同意用户协议与隐私政策", Toast.LENGTH_LONG).show();
                    return;
                }
                if (UserUtils.isWeixinAvilible(mContext)) {
                    if (listener != null) {
                        listener.onLeftButton();
                        dismiss();
                    }
                } else {
                    Toast.makeText(mContext, "请先下载安装微信！", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Only outside taps are blocked; back-key cancel is not changed here.
        if (forceLogin) {
            setCanceledOnTouchOutside(false);
        }
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mChProtocal.isChecked()) {
                    Toast.makeText(mContext, "请详细阅读并同意用户协议与隐私政策", Toast.LENGTH_LONG).show();
                    return;
                }
                if (listener != null) {
                    listener.onRightButton();
                    dismiss();
                }
            }
        });

        // CheckedTextView does not toggle itself on click, so the state is flipped by hand; both
        // button handlers read this state.
        mChProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChProtocal.setChecked(!mChProtocal.isChecked());
            }
        });

        tvProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address and title are passed as extras named url and title for
                // BaseWebActivity to read.
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "file:///android_asset/agreement.html");
                intent.putExtra("title", "用户协议");
                mContext.startActivity(intent);
            }
        });

        tvYingshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "http://cdn.example/second/yszc.html");
                intent.putExtra("title", "隐私政策");
                mContext.startActivity(intent);
            }
        });
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params1 = getWindow().getAttributes();
        // Width is 80% of the screen, multiplied before dividing so integer math keeps precision:
        // a 1080 px wide screen gives 8 * 1080 / 10 = 864. Height follows the content.
        params1.width = 8 * display.widthPixels / 10;
        params1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params1);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onLeftButton();

        void onRightButton();
    }
}
