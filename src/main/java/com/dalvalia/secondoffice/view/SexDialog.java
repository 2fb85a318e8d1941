/*
 * Shows a full-width dialog anchored to the bottom of the screen with two choices. Tapping a
 * choice reports its trimmed label and an index, 1 for tvMan and 2 for tvWMan, through
 * SexDialogInterface. All setup, including the ButterKnife binding and the click listeners,
 * happens in the constructor, so the callback can be set at any time before a tap. The dialog does
 * not dismiss itself after a choice.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvalia.secondoffice.R;

public class SexDialog extends Dialog {

    private SexDialogInterface sexDialogInterface;

    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.tvWMan)
    TextView tvWMan;

    public void setSexDialogInterface(SexDialog.SexDialogInterface sexDialogInterface) {
        this.sexDialogInterface = sexDialogInterface;

    }

    public SexDialog(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
        // The binding must come before the listeners below, since it is what fills tvMan and
        // tvWMan.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        // The window already exists once the Dialog constructor has run, so its size and gravity
        // can be set here without waiting for onCreate.
        WindowManager.LayoutParams f = getWindow().getAttributes();
        f.height = WindowManager.LayoutParams.WRAP_CONTENT;
        f.width = WindowManager.LayoutParams.MATCH_PARENT;
        f.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(f);

        tvMan.setOnClickListener(v -> {
            // Taps made before a callback is set are ignored.
            if (sexDialogInterface != null) {
                sexDialogInterface.showTest(tvMan.getText().toString().trim(), 1);
            }
        });
        tvWMan.setOnClickListener(v -> {
            if (sexDialogInterface != null) {
                sexDialogInterface.showTest(tvWMan.getText().toString().trim(), 2);
            }
        });
    }

    public interface SexDialogInterface {
        void showTest(String text, int index);
    }

}
