/*
 * Groups account actions that involve the server, the preference store and the WeChat SDK. Member
 * state lives as boolean flags in SpUtilsHelper, keyed by qualification name and level. getVipInfo
 * rebuilds these flags from the server, while setVipFalse and abnormalToken clear them. Network
 * calls run on the io scheduler and report back on the main thread through BaseObserver; results
 * reach other screens as EventBus posts. postOrder places an order and then hands the payment
 * parameters it gets back to wxPay, posting PaySuccess(0) on every path where payment cannot
 * begin.
 */
package com.dalvalia.secondoffice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvalia.secondoffice.activity.QuestionActivity;
import com.dalvalia.secondoffice.activity.news.LivingActivity;
import com.dalvalia.secondoffice.activity.user.LoginActivity;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.mode.PaySuccess;
import com.dalvalia.secondoffice.model.AppointmentFreeLive;
import com.dalvalia.secondoffice.model.FreeLiveBeans;
import com.dalvalia.secondoffice.model.UpdateVipInfo;
import com.dalvalia.secondoffice.model.VipBean;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.view.LoginDialogNew;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Account helpers: login prompt, member flags, forced logout, orders, live booking and links.
 */
public class UserUtils {

    /**
     * Member flag keys by qualification type 1-9; each is stored per level ("VideoVip12").
     * Types 10-15 (暑期班) are stored as "summerVip" + type.
     */
    private static final String[] VIP_KEYS = {"VideoVip", "MultipleChoiceVip", "ExcelVip", "WordVip",
            "PPTVip", "LiveVip", "computerVip", "singleChoiceVip", "topicVip"};
    /**
     * These are the levels setVipFalse clears; a flag stored under any other level survives a
     * clear.
     */
    private static final int[] LEVELS = {12, 8, 5, 6};

    /**
     * 获取会员信息：the account's qualifications replace every member flag, then UpdateVipInfo(isUpdate)
     * tells the screens.
     */
    public static void getVipInfo(Context context, boolean isUpdate) {
        HashMap<String, String> map = new HashMap<>();
        // applyType "4" goes with this request, as it does with the booking and order requests
        // below.
        map.put("applyType", "4");
        BaseRequest.getInstance(context).getApiService(NewUrl.USER_URL)
                .getVipInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<VipBean>>(context) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<VipBean>> response) {
                        // Clearing first makes the reply a replacement, not a merge: a
                        // qualification the server no longer lists is dropped.
                        setVipFalse(context);
                        if (response.getData() != null) {
                            for (VipBean bean : response.getData()) {
                                if (bean.getType() >= 1 && bean.getType() <= VIP_KEYS.length) {
                                    // Type is a 1-based index into VIP_KEYS: type 6 at level 8
                                    // sets "LiveVip8". Type 12 sets "summerVip12" whatever its
                                    // level, and types 0 or 16 and above set nothing.
                                    SpUtilsHelper.setBoolean(context, VIP_KEYS[bean.getType() - 1] + bean.getLevel(), true);
                                } else if (bean.getType() >= 10 && bean.getType() <= 15) {
                                    SpUtilsHelper.setBoolean(context, "summerVip" + bean.getType(), true);
                                }
                            }
                        }
                        // This is posted even when data is null, after the flags have been
                        // cleared, so screens refresh either way.
                        EventBus.getDefault().post(new UpdateVipInfo(isUpdate));
                    }

                    // Neither an error reply nor a failed request touches the flags or posts an
                    // event.
                    @Override
                    public void onCodeError(String errorMsg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    /**
     * 清除会员信息：every member flag of every level goes false.
     */
    public static void setVipFalse(Context context) {
        // 9 keys times 4 levels gives 36 flags, plus 6 summer flags, and each one is written with
        // its own apply.
        for (String key : VIP_KEYS) {
            for (int level : LEVELS) {
                SpUtilsHelper.setBoolean(context, key + level, false);
            }
        }
        // This covers types 10 to 15 inclusive, the same range getVipInfo accepts.
        for (int type = 10; type <= 15; type++) {
            SpUtilsHelper.setBoolean(context, "summerVip" + type, false);
        }
    }

    /**
     * 强制下线：clears the session as InterceptorUtil does, and marks the login as taken elsewhere,
     * which the login screen then says.
     */
    public static void abnormalToken(Context context) {
        // Every session field is emptied before the events go out, so subscribers that read
        // preferences see the logged-out state.
        SpUtilsHelper.setBoolean(context, "Loginstate", false);
        SpUtilsHelper.setString(context, "userName", "");
        SpUtilsHelper.setString(context, "userImg", "");
        // Saving "" empties the stored user JSON.
        SpUtilsHelper.saveUserInfo("", context);
        SpUtilsHelper.setString(context, "userDesc", "");
        SpUtilsHelper.setBoolean(context, "isOtherLogin", true);
        setVipFalse(context);
        EventBus.getDefault().post(new LoginSuccessInfo(true));
        // The code 404 sets this post apart from the PaySuccess(0) posts of postOrder and wxPay.
        EventBus.getDefault().post(new PaySuccess(404));
        // Toast needs a thread with a Looper, so this method must be called from the main thread.
        Toast.makeText(context, "该账号在另一台设备登录，需要重新登录！", Toast.LENGTH_LONG).show();
    }

    /**
     * 登录框：WeChat login through the WeChat app, or the phone login screen.
     */
    public static void showLoginDialogNew(LoginDialogNew dialog, Context context) {
        // The listener is attached before show, so both buttons respond from the first tap.
        dialog.setDialogListener(new LoginDialogNew.OnDialogListener() {
            @Override
            public void onAccount() {
                context.startActivity(new Intent(context, LoginActivity.class));
                dialog.dismiss();
            }

            @Override
            public void onWeChat() {
                if (isWeixinAvilible(context)) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The scope asks WeChat for access to the user's profile; the state is a fixed
                    // string sent along with the request.
                    req.state = "wechat_sdk_demo_test";
                    AppApplication.getApplication().getWxApi().sendReq(req);
                    dialog.dismiss();
                } else {
                    // The dialog stays open here, so the user can still choose the phone login.
                    Toast.makeText(context, "请先下载安装微信！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // A linear scan of installed packages; login, sharing and payment each call it before
        // sending any WeChat request.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.packageName.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 联系客服
     */
    public static void goCustomer(Context context) {
        context.startActivity(new Intent(context, QuestionActivity.class));
    }

    /**
     * 用系统浏览器打开链接
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity guards startActivity: when nothing can handle the url, for example a
        // malformed one, a toast appears instead of an ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "链接错误或无浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 轮播图跳转：isNative 1 opens the page in the app, any other value in the browser.
     */
    public static void goActivity(int isNative, Activity activity, String url) {
        // Any value but 1, including 0, opens the system browser.
        if (isNative == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // An empty title is passed for every banner page.
            bundle.putString("title", "");
            activity.startActivity(new Intent(activity, BaseWebActivity.class).putExtras(bundle));
        } else {
            openBrowser(activity, url);
        }
    }

    /**
     * 复制到剪贴板，并提示
     */
    public static void copyContent(Context context, String content) {
        Utils.copyContentToClipboard(content, context);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 10000 and more shown in 万 with one decimal: 12345 gives "1.2万".
     */
    public static String formatBigNum(int num) {
        // Divides by 10000.0 and rounds to one decimal: 25000 gives 2.5, printed "2.5万".
        // Locale.CHINA fixes the decimal separator as a point.
        return String.format(Locale.CHINA, "%.1f万", num / 10000.0);
    }

    /**
     * 有效期：unit 1 个月, 2 年, otherwise 天.
     */
    public static String getData(int unit, int deadline) {
        // Unit 2 with deadline 1 gives "有效期：1年"; unit 0, 3 or any other value falls through to 天.
        String unitName = unit == 1 ? "个月" : unit == 2 ? "年" : "天";
        return "有效期：" + deadline + unitName;
    }

    /**
     * 预约免费直播：on success the row shows "已预约" and AppointmentFreeLive(true) is posted.
     */
    public static void appointmentLive(int id, Context context, TextView stateView) {
        JSONObject object = new JSONObject();
        try {
            // put with a non-null name and an int or String value cannot throw here, so the catch
            // exists only to satisfy the checked exception.
            object.put("liveId", id);
            object.put("applyType", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context).getApiService(NewUrl.FREE_URL)
                .appointmentLive(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // observeOn(mainThread) is what makes it legal to touch stateView here.
                        stateView.setText("已预约");
                        Toast.makeText(context, "预约成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new AppointmentFreeLive(true));
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 进入免费直播：opens the live room when the lesson is live (status 5).
     */
    public static void postFreeLiveInfo(Context context, String id) {
        BaseRequest.getInstance(context).getApiService(NewUrl.FREE_URL)
                .getFreeLiveInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FreeLiveBeans>(context) {
                    @Override
                    public void onSuccess(BaseResponse<FreeLiveBeans> response) {
                        FreeLiveBeans data = response.getData();
                        // All three conditions must hold: the reply has data, the status is 5 and
                        // there is a video URL. Anything else, including a null body, only shows a
                        // toast.
                        if (data != null && data.getLiveStatus() == 5 && data.getVideoUrl() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("playUrl", data.getVideoUrl());
                            bundle.putString("id", id);
                            bundle.putBoolean("isFree", true);
                            // LivingActivity receives the stream URL, the lesson id and isFree set
                            // to true.
                            context.startActivity(new Intent(context, LivingActivity.class).putExtras(bundle));
                        } else {
                            Toast.makeText(context, "直播未开始或已结束", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 记录一次视频链接浏览
     */
    public static void addBrowse(Context context, int id) {
        // Fire-and-forget: every callback is empty, so both the result and any error are ignored.
        BaseRequest.getInstance(context).getApiService(NewUrl.CUSTOMER_URL)
                .sendExposureSq(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    /**
     * 下单并支付：the order is placed, then paid in the WeChat app (payType 1). Payment is confirmed
     * only by the payment itself; when it cannot start, PaySuccess(0) ends the screen's loading
     * and the order stays unpaid.
     */
    public static void postOrder(Activity activity, String buyType, String discountId, String flashSaleId,
                                 String name, int productId, int payType) {
        JSONObject object = new JSONObject();
        // These puts use fixed non-null names, so the catch below exists only to satisfy the
        // checked exception.
        try {
            object.put("applyType", "4");
            object.put("buyType", buyType);
            object.put("discountId", discountId);
            object.put("flashSaleId", flashSaleId);
            object.put("name", name);
            object.put("productId", productId);
            // payType goes to the server as given, and only the value 1 leads on to WeChat payment
            // once the order is placed.
            object.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(activity).getApiService(NewUrl.BASE_URL)
                .postOrder(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The order already exists at this point; a non-WeChat pay type only gets
                        // a toast and PaySuccess(0).
                        if (payType != 1) {
                            Toast.makeText(activity, "支付宝支付暂不可用，请选择微信支付", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new PaySuccess(0));
                        } else if (!isWeixinAvilible(activity)) {
                            Toast.makeText(activity, "请先下载安装微信！", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new PaySuccess(0));
                        } else {
                            // The reply's data is the JSON string of payment parameters that wxPay
                            // parses.
                            wxPay(response.getData());
                        }
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        // Every path where payment does not start, this error reply included,
                        // posts PaySuccess(0).
                        EventBus.getDefault().post(new PaySuccess(0));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed request shows its error text before PaySuccess(0) ends the
                        // screen's loading.
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new PaySuccess(0));
                    }
                });
    }

    /**
     * 调起微信支付 with the order's payment parameters (JSON).
     */
    private static void wxPay(String payData) {
        try {
            // All seven keys must be present. A missing key or unparsable data throws
            // JSONException and ends in PaySuccess(0), with no request sent.
            JSONObject json = new JSONObject(payData);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            // Nothing here waits for the result of the request or reads it once it is sent.
            AppApplication.getApplication().getWxApi().sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new PaySuccess(0));
        }
    }
}
