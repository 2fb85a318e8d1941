/*
 * Shows a dialog that cannot be cancelled, with the given message and two buttons. The dialog_left
 * button only closes it. The dialog_right button passes the activity to
 * PermissionUtilSetting.GoToSetting and then closes it. The views are built in onCreate, so they
 * exist only once the dialog is first shown, and the window is sized to 80% of the screen width
 * with its height wrapping the content.
 */
package com.dalvalia.secondoffice.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.utils.PermissionUtilSetting;

import java.util.Objects;

public class PermissionDialog extends Dialog {
    private Activity context;
    private String title;

    /**
     * The activity is kept for three uses: inflating the layout, the GoToSetting call and reading
     * the screen metrics.
     */
    public PermissionDialog(Activity context,String title) {
        super(context, R.style.NormalDialogStyle);
        this.context=context;
        this.title=title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        TextView set=view.findViewById(R.id.dialog_left);
        TextView cancel=view.findViewById(R.id.dialog_right);
        TextView text=view.findViewById(R.id.dialog_content);

        setContentView(view);
        // Both the back key and outside touches are blocked, so the two buttons are the only ways
        // to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        text.setText(title);

        set.setOnClickListener((View v) ->{
            dismiss();
        });

        cancel.setOnClickListener((View v)-> {
                // Settings are opened first and the dialog is dismissed after, so both happen on
                // one tap.
                PermissionUtilSetting.GoToSetting(context);
                dismiss();
        });

        DisplayMetrics d= context.getResources().getDisplayMetrics();
        // requireNonNull throws a NullPointerException here if the dialog has no window, instead
        // of failing later on getAttributes.
        Window dialogWindow = Objects.requireNonNull(getWindow());
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // This is integer math. On a 1080-pixel-wide screen, 1080 * 8 / 10 gives 864 pixels;
        // multiplying before dividing keeps the 8/10 from truncating to zero.
        lp.width = d.widthPixels * 8 / 10;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
