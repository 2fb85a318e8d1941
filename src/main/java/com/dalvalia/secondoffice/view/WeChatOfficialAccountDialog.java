/*
 * Builds and shows a dialog with the stored official-account name after a fixed label. The copy
 * button refuses an empty name. Otherwise it copies the name to the clipboard, toasts, and starts
 * WeChat's launcher activity in a new task; if WeChat is not installed, it toasts instead. The
 * dialog field holds the shown dialog until setDialogNull releases it.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.Utils;

/**
 * 微信公众号弹框：shows the official account name the settings stored ("officialAccount"), copies
 * it and opens WeChat.
 */
public class WeChatOfficialAccountDialog {
    private Dialog dialog;

    public void createDialog(Context context) {
        // The name is read once, when the dialog is built; the copy button uses this same value,
        // so a later change to the stored name does not reach an open dialog.
        String account = SpUtilsHelper.getString(context, "officialAccount");
        dialog = new Dialog(context, R.style.DialogStyle);
        View view = View.inflate(context, R.layout.dialog_wechat_official_account, null);
        ((TextView) view.findViewById(R.id.tv_account)).setText("微信搜索公众号：" + account);
        view.findViewById(R.id.close_dialog).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            // An empty name stops the copy button here, so nothing empty is copied and WeChat is
            // not opened.
            if (account.isEmpty()) {
                ToastUtils.show("获取公众号失败");
                return;
            }
            Utils.copyContentToClipboard(account, context);
            ToastUtils.show("公众号已复制，微信搜索粘贴即可！");
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK lets the start work when context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // An explicit component means a phone without WeChat throws
                // ActivityNotFoundException, which is caught below.
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能");
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 80% of the screen width, for example 1080 * 8 / 10 = 864 px.
        params.width = context.getResources().getDisplayMetrics().widthPixels * 8 / 10;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * 关闭并释放弹框
     */
    public void setDialogNull() {
        // The null check makes repeated calls do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }
}
