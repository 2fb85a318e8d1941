/*
 * Shows a full-width, centered dialog holding a single delete control, which an outside tap or the
 * back key can close. initView inflates the layout and binds it with ButterKnife, which routes
 * taps on R.id.delete to onViewClicked. That method forwards the tap to the OnDialogListener if
 * one is set.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;

import java.util.Objects;

public class DeleteDynamicDialog extends Dialog {

    private Context mContext;
    private OnDialogListener dialogListener;

    public DeleteDynamicDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
    }

    @OnClick(R.id.delete)
    public void onViewClicked() {
        // The dialog is not dismissed here; closing it after a delete is left to the listener or
        // the user.
        if (dialogListener != null) {
            dialogListener.onDelete();
        }
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        setContentView(view);
        // Binding must follow inflation so that R.id.delete exists in this view; without it
        // onViewClicked is never called.
        ButterKnife.bind(this, view);

        setCanceledOnTouchOutside(true);
        setCancelable(true);


        Window window = getWindow();
        // requireNonNull fails at once with a NullPointerException if the dialog has no window.
        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        getWindow().setAttributes(params);

    }

    public interface OnDialogListener {
        void onDelete();
    }
}
