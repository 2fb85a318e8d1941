/*
 * Base RxJava observer for API calls whose result is a BaseResponse, sorting each outcome into
 * three subclass callbacks. onNext sends success to onSuccess and other statuses to onCodeError,
 * showing a toast first unless the status is 400. onError sends connection, timeout and
 * unknown-host failures to onFailure with a localized network message. Other non-HTTP errors go to
 * onFailure with their own message, and HTTP errors are handled through the parsed error body.
 * onCompleted does nothing.
 */
package com.dalvalia.secondoffice.okhttputils;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.utils.JsonUtils;
import com.dalvalia.secondoffice.utils.LoadUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    /**
     * Used only to look up the network error string resource.
     */
    private Context mContext;

    protected BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException
                || e instanceof TimeoutException
                || e instanceof SocketTimeoutException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException) {
            try {
                // onFailure is declared to throw, so its exception is caught and printed here
                // rather than escaping onError.
                onFailure(e, mContext.getString(R.string.network_error_msg));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            try {
                // Any other error type is reported to subclasses through onFailure.
                if (!(e instanceof HttpException)) {
                    // String.valueOf turns a null message into the text "null" rather than passing
                    // null.
                    onFailure(e, String.valueOf(e.getMessage()));
                    return;
                }
                HttpException httpException = (HttpException) e;
                ResponseBody response = (httpException).response().errorBody();
                if (response != null) {
                    String bodyStr = response.string();
                    // If the info text contains "502", handling ends with no callback, and a null
                    // error body does the same. Status 400 closes the shared loading indicator and
                    // toasts the info without calling onCodeError; any other status goes to
                    // onCodeError.
                    if (!JsonUtils.getInfo(bodyStr).contains("502")) {
                        if (JsonUtils.getStatus(bodyStr) == 400) {
                            LoadUtils.getInstance().close();
                            ToastUtils.show(JsonUtils.getInfo(bodyStr));
                        } else {
                            onCodeError(JsonUtils.getInfo(bodyStr));
                        }
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onNext(BaseResponse<T> responseBody) {

            // A status of 400 calls onCodeError silently. Any other non-success status first shows
            // the info as a toast and then passes the same text to onCodeError.
            if (responseBody.isSuccess()) {
                onSuccess(responseBody);
            } else if(responseBody.getStatus() == 400){
                onCodeError(responseBody.getInfo());
            }else{
                ToastUtils.show(responseBody.getInfo());
                onCodeError(responseBody.getInfo());
            }

    }

    public abstract void onSuccess(BaseResponse<T> response);

    public abstract void onCodeError(String errorMsg);

    /**
     * Whatever an implementation throws is caught and printed by onError.
     */
    public abstract void onFailure(Throwable e,String errorMsg) throws Exception;
}
