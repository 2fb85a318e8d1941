/*
 * Shares a web link, with a title and a description, to WeChat or QQ. The two WeChat entry points
 * differ only in the scene they pass to shareWeChat. shareWeChat checks that WeChat is installed
 * and then sends a webpage message through the application's shared WeChat API. The QQ and QZone
 * entry points fill a Bundle with the SDK's keys and hand it to a Tencent client. QQ errors come
 * back through ShareListener and appear as a toast.
 */
package com.dalvalia.secondoffice.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.dalvalia.secondoffice.base.AppApplication;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 分享网页链接到微信好友、朋友圈、QQ好友、QQ空间
 */
public class ShareUtils {

    public static void shareWx(Activity activity, String title, String desc, String url) {
        // WXSceneSession sends the link to a single chat; shareWxc below uses WXSceneTimeline, the
        // moments feed.
        shareWeChat(activity, title, desc, url, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWxc(Activity activity, String title, String desc, String url) {
        shareWeChat(activity, title, desc, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareQq(Activity activity, String title, String desc, String url) {
        Bundle params = new Bundle();
        // The default type shares a link card built from the title, summary and target URL.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        getTencent(activity).shareToQQ(activity, params, new ShareListener(activity));
    }

    public static void shareQqZone(Activity activity, String title, String desc, String url) {
        Bundle params = new Bundle();
        // QZone takes the image-text type, so the same three fields go into its bundle.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        getTencent(activity).shareToQzone(activity, params, new ShareListener(activity));
    }

    private static void shareWeChat(Activity activity, String title, String desc, String url, int scene) {
        // Without WeChat installed the request is never built; only a toast is shown.
        if (!UserUtils.isWeixinAvilible(activity)) {
            Toast.makeText(activity, "请先下载安装微信！", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp keeps each request's transaction tag distinct, so replies to separate
        // shares can be told apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        AppApplication.getApplication().getWxApi().sendReq(req);
    }

    /**
     * The same QQ client SplashActivity creates.
     */
    private static Tencent getTencent(Activity activity) {
        return Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext(),
                "com.dalvalia.newsecends.signingConfigs.fileprovider");
    }

    /**
     * Turns a share error from the QQ SDK into a short toast on the sharing activity, with the
     * SDK's message after the prefix.
     */
    private static class ShareListener implements IUiListener {
        private final Activity activity;

        ShareListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(activity, "分享失败：" + uiError.errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
