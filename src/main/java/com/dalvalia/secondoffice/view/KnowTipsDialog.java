/*
 * Shows a one-button notice dialog with an optional title, a message that may be rendered from
 * HTML, and a confirm button. Constructors store the texts, onCreate builds the view through
 * initview, and taps on the confirm button go to the listener set with setOnDialogListener. Unlike
 * the confirmation dialogs here, an outside tap can close it, and the confirm button does not
 * dismiss it on its own.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvalia.secondoffice.R;

/**
 * @Description :类的描述：自定义提示弹窗
 */
public class KnowTipsDialog extends Dialog {
    private Context mContext;
    private String title;
    private String content;
    private String confirmText;
    private DialogListener listener;
    /**
     * When true, content is parsed with Html.fromHtml so its markup formats the text; otherwise
     * any tags show as plain characters.
     */
    private boolean isHtmlText = false;

    public KnowTipsDialog(Context context, String title, String content, String confirmText) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
    }
    public KnowTipsDialog(Context context, String title, String content, String confirmText, boolean isHtmlText) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.isHtmlText = isHtmlText;
    }
    /**
     * Leaves title, content and confirmText null, so the title view is hidden because
     * TextUtils.isEmpty(null) is true.
     */
    public KnowTipsDialog(Context context, int themeResId) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.know_tips_dialog_layout,null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView text_right = view.findViewById(R.id.text_right);
        TextView text_title = view.findViewById(R.id.tv_title);
        setContentView(view);//放入窗口
        //设置点击弹窗之外可消失
        setCanceledOnTouchOutside(true);
        //设置弹窗文字
        if (isHtmlText) {
            // Only the five-argument constructor can set isHtmlText, so every other construction
            // takes the plain-text branch.
            tv_content.setText(Html.fromHtml(content));
        }else{
            tv_content.setText(content);
        }
        text_right.setText(confirmText);
        // An empty or null title removes the title view from the layout (GONE), leaving only the
        // message and the button.
        if (TextUtils.isEmpty(title)) {
            text_title.setVisibility(View.GONE);
        } else {
            text_title.setText(title);
        }
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after onConfirm, so the listener must call dismiss if it
                // should close; with no listener the button does nothing.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        //获取屏幕的宽高
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        //设置Dialog的宽度为屏幕的8/10
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 8/10 of the screen width in whole pixels, multiplied before dividing: a 720-pixel-wide
        // screen gives 5760 / 10 = 576.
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
        //确认按钮事件处理
        void onConfirm();
    }
}
