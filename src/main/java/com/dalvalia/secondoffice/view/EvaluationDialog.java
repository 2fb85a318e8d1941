/*
 * Presents a full-width rating dialog at the bottom of the screen, with a star bar, a text box and
 * cancel and publish buttons. The star bar's callback keeps score current, starting from 5 if the
 * user never touches it. Publishing hands the trimmed text and that score to the listener without
 * closing the dialog. Cancel or an outside tap simply dismisses it.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvalia.secondoffice.R;

import java.util.Objects;

public class EvaluationDialog extends Dialog {

    private Context mContext;
    private DialogListener listener;
    private EditText content;
    /**
     * The value reported when the star bar is never changed.
     */
    private int score = 5;

    public EvaluationDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_evaluation, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView published = view.findViewById(R.id.published);
        content = view.findViewById(R.id.content);
        RatingBars bars = view.findViewById(R.id.star);
        bars.setOnRatingChangeListener(ratingCount -> {
            // If the bar reports fractional values, the cast drops the fraction, so 3.5 becomes 3.
            score = (int) ratingCount;
        });
        cancel.setOnClickListener(v -> {
            dismiss();
        });
        published.setOnClickListener(v -> {
            // setOnDialogListener must have been called before this tap; the dialog stays open
            // after the listener returns.
            listener.onRightButton(content.getText().toString().trim(), score);
        });
        setContentView(view);

        setCanceledOnTouchOutside(true);


        Window window = getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // BOTTOM gravity with MATCH_PARENT width places the dialog along the bottom edge across
        // the full screen width.
        params.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(params);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {

        /**
         * 右侧按钮事件
         */
        void onRightButton(String content, int score);
    }
}
