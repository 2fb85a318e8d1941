/*
 * Feeds BaseObserver and BaseObserver1 subclasses a series of replies and errors, and records
 * which callback ran and whether a toast appeared. reply builds a parsed BaseResponse with a given
 * status and info. httpError builds a retrofit HttpException with HTTP 500 whose JSON body carries
 * its own status and info. route delivers one input and renders the outcome as a string.
 */
package com.dalvalia.secondoffice.okhttputils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dalvalia.secondoffice.AppTest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observer;

/** How BaseObserver and BaseObserver1 route a reply or an error to the screens' callbacks. */
public class BaseObserverTest extends AppTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    private static BaseResponse<String> reply(int status, String info) {
        // Gson needs the TypeToken's full generic type, since BaseResponse<String>.class cannot be
        // written; data is always d, which onSuccess records.
        return new Gson().fromJson("{\"status\":" + status + ",\"info\":\"" + info + "\",\"data\":\"d\"}",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    private static HttpException httpError(int status, String info) {
        // The HTTP code is always 500; only the status and info inside the body vary, and the
        // outcomes below differ with them.
        return new HttpException(Response.error(500, ResponseBody.create(MediaType.parse("application/json"),
                "{\"status\":" + status + ",\"info\":\"" + info + "\"}")));
    }

    /** What one reply or error leads to: the callbacks called, then the toast shown, if any. */
    private String route(Observer<BaseResponse<String>> o, Object in) {
        calls.clear();
        // The toast count is taken before delivery, so only a toast caused by this input is
        // reported, not the latest one from an earlier call.
        int toasts = ShadowToast.shownToastCount();
        if (in instanceof Throwable) o.onError((Throwable) in);
        else o.onNext((BaseResponse<String>) in);
        // Idling the main looper lets toasts or callbacks posted to it run before the count is
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        // For example, reply(2, 未注册) on BaseObserver gives code 未注册, then toast 未注册.
        if (ShadowToast.shownToastCount() > toasts) calls.add("toast " + ShadowToast.getTextOfLatestToast());
        return String.join(", ", calls);
    }

    @Test
    public void baseObserverRoutes() {
        BaseObserver<String> o = new BaseObserver<String>(ctx) {
            public void onSuccess(BaseResponse<String> r) { calls.add("success " + r.getData()); }
            public void onCodeError(String msg) { calls.add("code " + msg); }
            public void onFailure(Throwable e, String msg) { calls.add("failure " + msg); }
        };
        assertEquals("success d", route(o, reply(200, "成功")));
        assertEquals("code 密码错误", route(o, reply(400, "密码错误")));
        assertEquals("code 未注册, toast 未注册", route(o, reply(2, "未注册")));
        assertEquals("code 服务器错误, toast 服务器错误", route(o, reply(500, "服务器错误")));
        assertEquals("failure 网络连接失败，请检查网络后重试", route(o, new ConnectException()));
        assertEquals("toast 请求格式错误", route(o, httpError(400, "请求格式错误")));
        assertEquals("code 没有该接口", route(o, httpError(404, "没有该接口")));
        // An error body with status 500 gives neither a callback nor a toast here, while
        // BaseObserver1 toasts its info.
        assertEquals("", route(o, httpError(500, "502 Bad Gateway")));
    }

    @Test
    public void baseObserver1RoutesStatus2ToItsOwnCallback() {
        BaseObserver1<String> o = new BaseObserver1<String>(ctx) {
            public void onSuccess(BaseResponse<String> r) { calls.add("success " + r.getData()); }
            public void onCodeError(String msg) { calls.add("code " + msg); }
            public void onCodeError(String msg, int status) { calls.add("code " + msg + " " + status); }
            public void onFailure(Throwable e, String msg) { calls.add("failure " + msg); }
        };
        assertEquals("success d", route(o, reply(200, "成功")));
        // Status 2 goes to the two-argument onCodeError with no toast; BaseObserver calls the
        // one-argument form and toasts.
        assertEquals("code 未注册 2", route(o, reply(2, "未注册")));
        assertEquals("code 密码错误", route(o, reply(400, "密码错误")));
        assertEquals("code 服务器错误, toast 服务器错误", route(o, reply(500, "服务器错误")));
        assertEquals("failure 网络连接失败，请检查网络后重试", route(o, new ConnectException()));
        // An error body with status 400 calls onCodeError here as well as toasting, where
        // BaseObserver only toasts.
        assertEquals("code 请求格式错误, toast 请求格式错误", route(o, httpError(400, "请求格式错误")));
        assertEquals("toast 502 Bad Gateway", route(o, httpError(500, "502 Bad Gateway")));
    }
}
