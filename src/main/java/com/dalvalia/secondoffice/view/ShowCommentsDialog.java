/*
 * Asks the user to rate the app. One button opens the app's page in an app store through a market
 * URI built from the package name; the other only closes the dialog. The dialog cannot be
 * cancelled with the back key or an outside touch. After the store opens, the boolean
 * "isClickComments" is saved as true through SpUtilsHelper. If any step throws, a toast is shown
 * instead and the dialog stays open.
 */
package com.dalvalia.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.utils.PackageInfoUtil;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

public class ShowCommentsDialog extends Dialog {
    private Context context;

    public ShowCommentsDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comments, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding comes after the inflation so that the @OnClick method is wired to the two button
        // ids in this view.
        ButterKnife.bind(this,view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.give_good_comments, R.id.cruel_refused})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.give_good_comments:
                try {
                    Uri uri = Uri.parse("market://details?id=" + PackageInfoUtil.getPackageInfo(context).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The context is only a Context, not necessarily an Activity, and starting an
                    // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If no app handles the market scheme, startActivity throws
                    // ActivityNotFoundException. Control then jumps to the catch, so the flag is
                    // not saved and dismiss is skipped.
                    context.startActivity(intent);
                    SpUtilsHelper.setBoolean(context,"isClickComments",true);
                    dismiss();
                } catch (Exception e) {
                    // Any exception in the try block lands here, including one from
                    // PackageInfoUtil, and gets the same message.
                    ToastUtils.show("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.cruel_refused:
                dismiss();
                break;
        }
    }
}
