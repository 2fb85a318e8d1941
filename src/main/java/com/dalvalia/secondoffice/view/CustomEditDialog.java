/*
 * Shows a dialog that asks for an email address, with a left and a right button, and that an
 * outside tap or the back key cannot close. As in the other dialogs here, the constructor stores
 * texts, onCreate builds the view in initview, and the listener set through setOnDialogListener is
 * read when a button is tapped. The right button passes the typed address to the listener and
 * closes only after the address is non-empty and accepted by Utils.emailFormat. Otherwise a toast
 * explains the problem and the dialog stays open.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.utils.Utils;

/**
 * @Description :类的描述：自定义调用存在选择弹窗
 */
public class CustomEditDialog extends Dialog {
    private Context mContext;
    private String title;
    private String leftString;
    private String rightString;
    /**
     * Kept as a field so the right button's click handler can read the text at tap time.
     */
    private EditText mEtEmail;
    private DialogListener listener;

    public CustomEditDialog(Context context, String title, String leftString, String rightString) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.leftString = leftString;
        this.rightString = rightString;
    }
    /**
     * Sets no texts, so both labels are null and the title keeps the layout's own text.
     */
    public CustomEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        //获得窗口布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_edit_dialog_layout,null);
        TextView text_title = view.findViewById(R.id.tv_title);
        TextView text_left = view.findViewById(R.id.text_left);
        TextView text_right = view.findViewById(R.id.text_right);
        mEtEmail = view.findViewById(R.id.et_email);
        setContentView(view);//放入窗口
        //设置点击弹窗之外不消失
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //设置弹窗文字
        if (!TextUtils.isEmpty(title)) {
            text_title.setText(title);
        }
        text_left.setText(leftString);
        text_right.setText(rightString);
        //分别设置左侧按钮和右侧按钮的监听事件
        text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLeftButton();
                    dismiss();
                }
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs only when a listener is set; with none the tap is ignored and
                // the non-cancelable dialog remains.
                if (listener != null) {
                    String email = mEtEmail.getText().toString();
                    // Checked first so an empty field gets its own message; a non-empty entry goes
                    // on to Utils.emailFormat, whose rules live outside this class.
                    if (TextUtils.isEmpty(email)) {
                        Toast.makeText(mContext,"请输入接收资源文件的邮箱",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    boolean emailFormat = Utils.emailFormat(email);
                    if (!emailFormat) {
                        Toast.makeText(mContext,"邮件格式不正确，请重新输入！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The listener receives the text exactly as typed, without trimming, and
                    // dismissal follows only after it returns.
                    listener.onRightButton(email);
                    dismiss();
                }
            }
        });
        //获取屏幕的宽高
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        //设置Dialog的宽度为屏幕的8/10
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Same width rule as the confirmation dialog: 8/10 of the screen width in whole pixels,
        // for example 1080 gives 864.
        params.width = dm.widthPixels * 8/10;
        //Dialog的高度自适应
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    //设置监听方法
    public void setOnDialogListener(DialogListener listener){
        this.listener = listener;
    }

    //设置接口
    public interface DialogListener{
        //左侧按钮事件处理
        void onLeftButton();
        //右侧按钮事件处理
        void onRightButton(String email);
    }
}
