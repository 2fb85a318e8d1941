/*
 * Holds login and usage-limit helpers around a lazily created single instance. isJeep counts uses
 * in stored preferences and, past the stored limit, hands off to a PayInterface callback. The two
 * static dialog helpers build a LoginDialog. Its left button starts a WeChat authorization request
 * and its right button opens LoginActivity, and each then finishes the calling activity.
 */
package com.dalvalia.secondoffice.utils;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dalvalia.secondoffice.activity.user.LoginActivity;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.view.LoginDialog;

public class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * Uses are allowed while the stored count is at most the limit, and each allowed use bumps the
     * count. With limit 3 and count 3 it saves 4; the next call sees 4 > 3 and calls pay instead,
     * without saving. It returns true either way.
     */
    public boolean isJeep(BaseActivity context, LoginDialog loginDialog, PayInterface payInterface) {
        // 判断试卷是否免费
        int commentTime = SpUtils.getCommentTime(context);
        int limitTimes = SpUtils.getLimitTimes(context);
        if (commentTime <= limitTimes) {
            SpUtils.saveCommentTime(commentTime + 1, context);
        } else {
            if (payInterface != null) {
                payInterface.pay();
            }

            return true;
        }
        return true;
    }

    /**
     * Forced variant: the dialog is built with forceLogin true, so tapping outside it does not
     * cancel it. The new dialog is assigned only to the local parameter, so the caller's variable
     * is left unchanged.
     */
    public static void showIsLoginDialog1(final BaseActivity context, LoginDialog loginDialog) {
        loginDialog = new LoginDialog(context, true);
        loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getApplication().getWxApi().sendReq(req);
                context.finishThis();
            }

            @Override
            public void onRightButton() {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                context.finishThis();

            }
        });
        loginDialog.show();
    }

    /**
     * Same flow as showIsLoginDialog1 but with the plain constructor, so outside taps keep the
     * dialog's default cancel behaviour.
     */
    public static void showIsLoginDialog(final BaseActivity context, LoginDialog loginDialog) {
        loginDialog = new LoginDialog(context);
        loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getApplication().getWxApi().sendReq(req);
                context.finishThis();
            }

            @Override
            public void onRightButton() {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                context.finishThis();

            }
        });
        loginDialog.show();
    }

    // 单例模式
    private static PermissionUtil permissionUtil;

    public static PermissionUtil getInstance() {
        if (permissionUtil == null) {
            synchronized (PermissionUtil.class) {
                // The second check inside the class lock keeps two threads that both saw null from
                // each building an instance.
                if (permissionUtil == null) {
                    permissionUtil = new PermissionUtil();

                }
            }
        }
        return permissionUtil;
    }

    /**
     * Called by isJeep once the free count is used up.
     */
    public interface PayInterface {
        void pay();
    }

}
