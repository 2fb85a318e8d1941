/*
 * Builds a two-button confirmation dialog that neither an outside tap nor the back key can close,
 * with its title, labels and optional extras fixed by whichever constructor is used. Each
 * constructor only stores its arguments. onCreate then calls initview, which inflates the layout,
 * applies the stored flags and texts, wires the buttons and sizes the window. A caller registers a
 * DialogListener through setOnDialogListener: the left and right buttons report to it and then
 * dismiss, while the optional clear icon dismisses without telling it.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvalia.secondoffice.R;

/**
 * @Description :类的描述：自定义调用存在选择弹窗
 */
public class CustomDialog extends Dialog {
    private Context mContext;
    private String title;
    private String leftString;
    private String rightString;
    /**
     * Read at click time rather than in initview, so it may be set before or after the dialog is
     * shown; while it is null the left and right buttons do nothing.
     */
    private DialogListener listener;
//是否只显示确认按钮
    private boolean isShowLeftBtn;
//    对齐方式
    private boolean isLeft;
//    弹窗模式
    private int mode;
    /**
     * Text for tv_all_title, shown only when isShowTitle is true; only the constructor ending in
     * isShowTitle and allTitleString sets either field.
     */
    private String allTitleString;
    private boolean isShowTitle;
    /**
     * When true the iv_clear icon is made visible; when false initview leaves it at the layout's
     * own visibility.
     */
    private boolean isshowClearBtn;

    /**
     * The constructors differ only in which fields they fill. Anything not passed keeps its Java
     * default of null, false or 0, so the four-argument form taking isShowLeftBtn, for example,
     * leaves leftString null and mode 0.
     */
    public CustomDialog(Context context, String title, String leftString, String rightString, boolean isLeft, int mode) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.leftString = leftString;
        this.rightString = rightString;
        this.isLeft = isLeft;
        this.mode = mode;
    }
    public CustomDialog(Context context, String title, String leftString, String rightString) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.leftString = leftString;
        this.rightString = rightString;
    }
    public CustomDialog(Context context, String title, String leftString, String rightString, boolean isLeft) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.leftString = leftString;
        this.rightString = rightString;
        this.isLeft = isLeft;
    }
    /**
     * Takes only the right-hand label; passing true for isShowLeftBtn hides the left button and
     * leaves a single-button dialog.
     */
    public CustomDialog(Context context, String title, String rightString, boolean isShowLeftBtn) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.isShowLeftBtn = isShowLeftBtn;
        this.rightString = rightString;
    }
    public CustomDialog(Context context, String title, String rightString, boolean isShowLeftBtn, boolean isShowTitle, String allTitleString) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.isShowLeftBtn = isShowLeftBtn;
        this.rightString = rightString;
        this.isShowTitle = isShowTitle;
        this.allTitleString = allTitleString;
    }
    public CustomDialog(Context context, String title, String rightString, boolean isShowLeftBtn, boolean isLeft, boolean isshowClearBtn) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.isShowLeftBtn = isShowLeftBtn;
        this.rightString = rightString;
        this.isshowClearBtn = isshowClearBtn;
        this.isLeft = isLeft;
    }
    public CustomDialog(Context context, String title, String leftString, String rightString, boolean isLeft, boolean isshowClearBtn) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.title = title;
        this.leftString = leftString;
        this.rightString = rightString;
        this.isLeft = isLeft;
        this.isshowClearBtn = isshowClearBtn;
    }
    /**
     * Uses a caller-chosen theme instead of R.style.DialogStyle and sets no texts or flags, so
     * title and both labels stay null.
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the view here rather than in a constructor means the layout, texts and window
        // size are applied when the dialog is first created.
        initview();
    }

    private void initview() {
        //获得窗口布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_layout,null);
        TextView text_title = view.findViewById(R.id.tv_title);
        TextView text_left = view.findViewById(R.id.text_left);
        TextView text_right = view.findViewById(R.id.text_right);
        ImageView clear = view.findViewById(R.id.iv_clear);
        TextView tv_all_title = view.findViewById(R.id.tv_all_title);
        // Hidden explicitly in the else branch, so constructors that never set isShowTitle get no
        // extra header.
        if (isShowTitle) {
            tv_all_title.setVisibility(View.VISIBLE);
            tv_all_title.setText(allTitleString);
        }else{
            tv_all_title.setVisibility(View.GONE);
        }
        setContentView(view);//放入窗口
        if (isshowClearBtn) {
            clear.setVisibility(View.VISIBLE);
        }
        //设置点击弹窗之外不消失
        setCanceledOnTouchOutside(false);
        // Together with the outside-touch setting, this blocks the back key too, so only the
        // buttons or the clear icon can close the dialog.
        setCancelable(false);
        // Only left alignment is ever applied; false keeps whatever gravity the layout gives the
        // title.
        if (isLeft) {
            text_title.setGravity(Gravity.LEFT);
        }
        if (mode == 1) {
            setCanceledOnTouchOutside(false);
        }
        // A true isShowLeftBtn hides the left button; false leaves it as the layout defines it.
        if (isShowLeftBtn) {
            text_left.setVisibility(View.GONE);
        }
        // Closes without calling the listener, so neither onLeftButton nor onRightButton fires on
        // this path.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //设置弹窗文字
        text_title.setText(title);
        text_left.setText(leftString);
        text_right.setText(rightString);
        //分别设置左侧按钮和右侧按钮的监听事件
        text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss sits inside the null check, so with no listener the tap is ignored and
                // the non-cancelable dialog stays open.
                if (listener != null) {
                    listener.onLeftButton();
                    dismiss();
                }
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRightButton();
                    dismiss();
                }
            }
        });
        //获取屏幕的宽高
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        //设置Dialog的宽度为屏幕的8/10
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer arithmetic multiplies before dividing: a 1080-pixel-wide screen gives 8640 / 10
        // = 864 pixels, and 1085 gives 8680 / 10 = 868, with the remainder dropped.
        params.width = dm.widthPixels * 8/10;
        //Dialog的高度自适应
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Writing the modified params back is what applies the new width and height to the window.
        getWindow().setAttributes(params);
    }
    //设置监听方法
    public void setOnDialogListener(DialogListener listener){
        this.listener = listener;
    }

    //设置接口
    public interface DialogListener{
        //左侧按钮事件处理
        public void onLeftButton();
        //右侧按钮事件处理
        public void onRightButton();
    }
}
