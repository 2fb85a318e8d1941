/*
 * Builds and shows a full-screen dialog with four choices, each tied to an integer level (12, 5, 8
 * or 6). It highlights the choice stored under the "level" key via SpUtilsHelper, and on a tap it
 * saves the new level, posts a SelectTopMode event on the default EventBus and closes.
 * setSelectDialog drives everything in order: it creates a fresh Dialog, looks up the views,
 * paints the current choice, attaches the listeners, then shows the dialog. setDialogNull
 * dismisses the dialog held in the shared field and drops it.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.mode.SelectTopMode;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.greenrobot.eventbus.EventBus;

public class SwitchLevelDialog {
    /**
     * Replaced on every setSelectDialog call and read by the close and select handlers, so those
     * handlers act on the most recently built dialog.
     */
    private Dialog dialog;
    private View view;
    private TextView tvMs,tvC,tvWps,tvPython;
    private ImageView closeDialog;

    /**
     * 初始化 切换套餐弹框
     */
    public void setSelectDialog(Context context){
        // Each call creates a new Dialog and overwrites the field, so an earlier dialog that is
        // still showing can no longer be reached through setDialogNull.
        dialog = new Dialog(context, R.style.SwitchDialogStyle);
        view = View.inflate(context, R.layout.switch_level_dialog,null);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.
                FLAG_TRANSLUCENT_NAVIGATION);
        // The status bar change below applies only from API 23 upward; older devices keep only the
        // window flags set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //修改状态栏文字颜色为黑色
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        }
        // findView must run first because initView and viewOnclick both dereference the fields it
        // fills; the listeners can be attached before setContentView because they are bound to the
        // inflated views themselves.
        findView();
        initView(context);
        viewOnclick(context);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Stretches the dialog window to fill the screen in both directions, centered, before show
        // makes it visible.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * 获取 view
     */
    private void findView(){
        // All five ids must exist in switch_level_dialog; a missing one leaves its field null and
        // fails later in initView or viewOnclick.
        tvMs = view.findViewById(R.id.tv_ms);
        tvC = view.findViewById(R.id.tv_c);
        tvWps = view.findViewById(R.id.tv_wps);
        tvPython = view.findViewById(R.id.tv_python);
        closeDialog = view.findViewById(R.id.close_dialog);
    }

    /**
     * 初始化  view
     */
    private void initView(Context context){
        // Reads the stored level again for each branch test; for example, a stored 5 fails the 12
        // test and paints tvC white on the selected shape, while the other three get the gray
        // unselected look. Any value other than 12, 5, 8 or 6 leaves all four views as the layout
        // defines them.
        if (SpUtilsHelper.getInt(context,"level") == 12){
            tvMs.setBackgroundResource(R.drawable.shape_switch_level_true);
            tvMs.setTextColor(context.getResources().getColor(R.color.white));
            tvC.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvC.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvWps.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvWps.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvPython.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvPython.setTextColor(context.getResources().getColor(R.color.gray_font));
        }else if (SpUtilsHelper.getInt(context,"level") == 5){
            tvMs.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvMs.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvC.setBackgroundResource(R.drawable.shape_switch_level_true);
            tvC.setTextColor(context.getResources().getColor(R.color.white));
            tvWps.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvWps.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvPython.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvPython.setTextColor(context.getResources().getColor(R.color.gray_font));
        }else if (SpUtilsHelper.getInt(context,"level") == 8){
            tvMs.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvMs.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvC.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvC.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvWps.setBackgroundResource(R.drawable.shape_switch_level_true);
            tvWps.setTextColor(context.getResources().getColor(R.color.white));
            tvPython.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvPython.setTextColor(context.getResources().getColor(R.color.gray_font));
        }else if (SpUtilsHelper.getInt(context,"level") == 6){
            tvMs.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvMs.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvC.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvC.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvWps.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvWps.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvPython.setBackgroundResource(R.drawable.shape_switch_level_true);
            tvPython.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * 设置 点击事件
     */
    private void viewOnclick(Context context){
        // The level constants here must match those tested in initView and select: tvMs is 12, tvC
        // is 5, tvWps is 8 and tvPython is 6.
        tvMs.setOnClickListener(view -> {
            select(12,context);
        });
        tvC.setOnClickListener(view -> {
            select(5,context);
        });
        tvWps.setOnClickListener(view -> {
            select(8,context);
        });
        tvPython.setOnClickListener(view -> {
            select(6,context);
        });

        // Closes without saving or posting anything, so the stored level stays as it was.
        closeDialog.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Repaints the tapped choice as selected and the rest as unselected, saves the level under the
     * "level" key, posts a SelectTopMode carrying the same number on the default EventBus, then
     * dismisses; an unknown level does nothing at all.
     */
    private void select(int level,Context context){
        if (level == 12){
            tvMs.setBackgroundResource(R.drawable.shape_switch_level_true);
            tvMs.setTextColor(context.getResources().getColor(R.color.white));
            tvC.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvC.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvWps.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvWps.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvPython.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvPython.setTextColor(context.getResources().getColor(R.color.gray_font));
            // Persisting here is what lets initView highlight this choice the next time the dialog
            // is built.
            SpUtilsHelper.setInt(context,"level",level);
            EventBus.getDefault().post(new SelectTopMode(12));
            dialog.dismiss();

        }else if (level == 5){
            tvMs.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvMs.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvC.setBackgroundResource(R.drawable.shape_switch_level_true);
            tvC.setTextColor(context.getResources().getColor(R.color.white));
            tvWps.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvWps.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvPython.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvPython.setTextColor(context.getResources().getColor(R.color.gray_font));
            SpUtilsHelper.setInt(context,"level",level);
            EventBus.getDefault().post(new SelectTopMode(5));
            dialog.dismiss();
        }else if (level == 8){
            tvMs.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvMs.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvC.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvC.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvWps.setBackgroundResource(R.drawable.shape_switch_level_true);
            tvWps.setTextColor(context.getResources().getColor(R.color.white));
            tvPython.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvPython.setTextColor(context.getResources().getColor(R.color.gray_font));
            SpUtilsHelper.setInt(context,"level",level);
            EventBus.getDefault().post(new SelectTopMode(8));
            dialog.dismiss();
        }else if (level == 6){
            tvMs.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvMs.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvC.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvC.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvWps.setBackgroundResource(R.drawable.shape_switch_level_false);
            tvWps.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvPython.setBackgroundResource(R.drawable.shape_switch_level_true);
            tvPython.setTextColor(context.getResources().getColor(R.color.white));
            SpUtilsHelper.setInt(context,"level",level);
            EventBus.getDefault().post(new SelectTopMode(6));
            dialog.dismiss();
        }
    }

    /**
     * 关闭并释放弹框
     */
    public void setDialogNull () {
        // Does nothing when no dialog has been built or it was already released; otherwise it
        // dismisses, cancels and drops the reference, so a later call is a no-op until
        // setSelectDialog builds another dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }
}
