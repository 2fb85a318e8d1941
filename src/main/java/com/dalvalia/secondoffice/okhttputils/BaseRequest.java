/*
 * Holds one shared OkHttpClient for the process and builds Retrofit ApiService instances on it, so
 * all services share its connection pool, timeouts and interceptors. getInstance lazily creates
 * the holder with the Context of its first caller and ignores later contexts. cancelCallsWithTag
 * walks the client's dispatcher to cancel queued and running calls by request tag.
 */
package com.dalvalia.secondoffice.okhttputils;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvalia.secondoffice.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRequest {
    public static BaseRequest instance;
    public OkHttpClient client;

    private BaseRequest(Context context) {
        // Failed connections are not retried, and connect, read and write each time out after 9
        // seconds. The log interceptor is an application interceptor and sees each call once. The
        // header interceptor is a network interceptor, so it runs for every request actually sent,
        // including redirects.
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(9, TimeUnit.SECONDS)
                .readTimeout(9, TimeUnit.SECONDS)
                .writeTimeout(9, TimeUnit.SECONDS)
                .addInterceptor(InterceptorUtil.LogInterceptor(context))
                .addNetworkInterceptor(InterceptorUtil.HeaderInterceptor(context))//header设置
                .build();
    }

    public static BaseRequest getInstance(Context context) {
        if (instance == null) {
            // The second null test stops two threads that both saw null from each building a
            // client.
            synchronized (BaseRequest.class) {
                if (instance == null) {
                    instance = new BaseRequest(context);
                }
            }
        }
        return instance;
    }


    public static RequestBody toJson(String content) {
        MediaType JSON = MediaType.parse("application/json");
        return RequestBody.create(JSON, content);
    }

    public ApiService getApiService(String url) {
        // A new Retrofit is built on every call, but all of them reuse client. Retrofit rejects a
        // base url whose path does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .client(client)
                .build();

        return retrofit.create(ApiService.class);
    }

    public void cancelTag(Object tag) {
        cancelCallsWithTag(tag);
    }

    /**
     * 取消队列请求
     */
    public void cancelCallsWithTag(Object tag) {
        if (tag == null) return;
        // Matching uses tag.equals on each request's tag, and both the queued and running lists
        // are checked, so a call is cancelled whether or not it has started.
        synchronized (client.dispatcher().getClass()) {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

}
