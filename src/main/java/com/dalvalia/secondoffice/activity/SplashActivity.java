/*
 * Gates app start on a stored agreement flag. When the "isSecond2" preference is not true, a user
 * agreement dialog is shown: agreeing continues, and declining exits the app. Agreeing also
 * records the flag, creates the IWXAPI and Tencent SDK handles, and stores both on the application
 * object. Both paths end in runApp, which waits briefly and then opens MainActivity.
 */
package com.dalvalia.secondoffice.activity;

import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.utils.AppManager;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.view.UserAgreementDialog;

public class SplashActivity extends BaseActivity {


    private IWXAPI msgApi;
    private Tencent tencent;
    private UserAgreementDialog agreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_splash);
        initView();
    }


    private void initView() {

        // Once this flag is true, later launches skip the dialog and go straight to runApp.
        boolean isagree = SpUtilsHelper.getBoolean(this, "isSecond2");
        if (!isagree) {
            agreementDialog = new UserAgreementDialog(this);
            agreementDialog.setDialogListener(new UserAgreementDialog.OnDialogListener() {
                @Override
                public void onAgree() {
                    SpUtilsHelper.setBoolean(SplashActivity.this, "isSecond2", true);
                    // In this class the SDK handles are built only here, after consent. Launches
                    // that skip the dialog do not create them here.
                    msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.dalvalia.newsecends.signingConfigs.fileprovider");
                    AppApplication.getApplication().setMsgApi(msgApi);
                    AppApplication.getApplication().setTencent(tencent);

                    // The dialog is dismissed before runApp so it is not left on screen when the
                    // activity finishes.
                    agreementDialog.dismiss();
                    runApp();
                }

                @Override
                public void onExit() {
                    // Writes false so the next launch shows the agreement dialog again.
                    SpUtilsHelper.setBoolean(SplashActivity.this, "isSecond2", false);
                    AppManager.getAppManager().AppExit(SplashActivity.this);
                }

            });
            agreementDialog.show();
        } else {
            runApp();
        }
    }

    private void runApp() {
        // Sleeps 1300 ms off the main thread so the splash layout stays visible. An interrupt is
        // only logged, and the code still moves on to MainActivity.
        new Thread(() -> {
            try {
                Thread.sleep(1300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            goToActivity(MainActivity.class);
            finishThis();
        }).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog if the activity is destroyed while the dialog is still shown.
        if (agreementDialog != null) {
            agreementDialog.dismiss();
            agreementDialog.cancel();
            agreementDialog = null;
        }
    }

}
