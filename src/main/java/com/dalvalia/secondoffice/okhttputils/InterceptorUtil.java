/*
 * Builds the two OkHttp interceptors that BaseRequest installs. The logging interceptor prints
 * traffic only in debuggable builds, but on every build it scans each logged line for the
 * code_fail string. On a match it clears the stored login state, posts logout events and shows a
 * toast on the main thread. The header interceptor stamps each outgoing request with a JSON
 * content type, the stored token and Connection: close.
 */
package com.dalvalia.secondoffice.okhttputils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.mode.PaySuccess;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

public class InterceptorUtil {
    public static final String TAG = "------";

    /**
     * 日志打印拦截器
     */
    public static HttpLoggingInterceptor LogInterceptor(Context context) {
        // Evaluated once when the interceptor is created, not for each log line.
        final boolean debuggable = isDebuggable(context);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            if (debuggable) {
                Log.w(TAG, "netLog:" + message);
            }
            // This check runs whether or not the build is debuggable. At BODY level it sees header
            // and body lines, so a response with several matching lines can run the logout steps
            // more than once.
            if (message.contains(context.getString(R.string.code_fail))) {
                if (debuggable) {
                    Log.e(TAG, "netLog:" + "401" + message);
                }
                try {
                    // Resets the stored login flag, name, avatar, user info, description and VIP
                    // flag before subscribers are told through LoginSuccessInfo and PaySuccess
                    // events.
                    SpUtilsHelper.setBoolean(context, "Loginstate", false);
                    SpUtilsHelper.setString(context, "userName", "");
                    SpUtilsHelper.setString(context, "userImg", "");
                    SpUtilsHelper.saveUserInfo("",context);
                    SpUtilsHelper.setString(context, "userDesc", "");
                    UserUtils.setVipFalse(context);
                    EventBus.getDefault().post(new LoginSuccessInfo(true));
                    EventBus.getDefault().post(new PaySuccess(404));
                    // Posts the toast to the main thread so it is shown from a thread with a Looper.
                    new Handler(Looper.getMainLooper()).post(() -> ToastUtils.show("该账号在另一台设备登录，需要重新登录！"));

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
        // The logout check depends on this level, because a lower level such as HEADERS passes no
        // body text to the callback above.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    private static boolean isDebuggable(Context context) {
        // True when the FLAG_DEBUGGABLE bit is set in the application's flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 请求添加Header
     */
    public static Interceptor HeaderInterceptor(Context context) {
        // The token is read from preferences on each request, so a new login takes effect without
        // rebuilding the client. addHeader appends rather than replaces, so a Content-Type already
        // on the request stays alongside this one.
        return chain -> {
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("Content-Type", "application/json;charSet=UTF-8")
                    .addHeader("SECOND-COMPUTER-TOKEN", SpUtilsHelper.getString(context, "token"))
                    .addHeader("Connection", "close")
                    .build();
            return chain.proceed(request);
        };
    }


}
