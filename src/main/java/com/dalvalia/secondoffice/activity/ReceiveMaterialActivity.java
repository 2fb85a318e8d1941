/*
 * Shows a screen with a title, two controls that open a WeChat mini program, and a back control. A
 * click on either mini program control first asks the WeChat SDK whether the WeChat app is
 * installed. If it is, one of two mini program pages is picked at random and a launch request is
 * sent. Otherwise a toast asks the user to install it.
 */
package com.dalvalia.secondoffice.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ReceiveMaterialActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView headTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fullScreen(this);
    setContentView(R.layout.activity_receive_material);
    // Binding must follow setContentView so the title view exists, and must come before the
    // setText call that uses it.
    ButterKnife.bind(this);
    headTitle.setText(getString(R.string.app_desc2));
  }

  @OnClick({R.id.back, R.id.go_we, R.id.ll_click})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finishThis();
        break;
      case R.id.go_we:
      case R.id.ll_click:
        goSmallProgram(this);
        break;

    }
  }

  public void goSmallProgram(Context context) {//跳转

    boolean bool = isWeixinAvilible(this);
    if (bool) {
      List<String> urlList = new ArrayList<>();
      urlList.add("pages/ghs2/index");
      urlList.add("pages/ghs3/index");
      // nextInt(2) yields 0 or 1, so each of the two paths has an equal chance on every click.
      String userPath = urlList.get(new Random().nextInt(urlList.size()));

      final String appId = "YOUR_WECHAT_APP_ID";//微信appid
      String userName = "YOUR_MINI_PROGRAM_ID";// 小程序的原始id
      IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
      WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
      req.userName = userName;
      req.path = userPath;
      // Requests the released mini program rather than a trial or development build.
      req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
      wxapi.sendReq(req);
    } else {
      ToastUtils.show("请安装微信，联系客服");
    }
  }

  /**
   * 判断是否安装了微信客户端
   */
  public boolean isWeixinAvilible(Context context) {
    final IWXAPI WXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    if (WXAPI.isWXAppInstalled()) {
      return true;
    } else {
      return false;
    }
  }
}
