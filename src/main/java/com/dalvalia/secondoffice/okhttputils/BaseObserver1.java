/*
 * Variant of BaseObserver with an extra two-argument onCodeError that receives responses whose
 * status is 2, along with that status. In onError, every throwable that is not an HttpException
 * goes to onFailure with the localized network message, whatever its own message. HTTP errors
 * toast the info field of the error body and then pass it to onCodeError unless it contains "502".
 * onCompleted does nothing.
 */
package com.dalvalia.secondoffice.okhttputils;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.utils.JsonUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;

public abstract class BaseObserver1<T> implements Observer<BaseResponse<T>> {

    private Context mContext;

    protected BaseObserver1(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Logs every error under the tag "error1" before any classification.
        Log.e("error1",e.toString());
        if (e instanceof ConnectException
                || e instanceof TimeoutException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException
                || !(e instanceof HttpException)) {
            try {
                // onFailure is declared to throw, so its exception is caught and printed here.
                onFailure(e, mContext.getString(R.string.network_error_msg));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            try {
                // Only HTTP errors reach this cast; non-HTTP errors go to onFailure above.
                HttpException httpException = (HttpException) e;
                ResponseBody response = httpException.response().errorBody();
                if(response != null){
                    // the body can only be read once
                    String bodyStr = response.string();
                    // The toast shows even when the info contains "502", which suppresses only the
                    // onCodeError call. A null error body produces neither.
                    ToastUtils.show(JsonUtils.getInfo(bodyStr));
                    if (!JsonUtils.getInfo(bodyStr).contains("502")) {
                        onCodeError(JsonUtils.getInfo(bodyStr));
                    }

                }
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onNext(BaseResponse<T> responseBody) {

            // Status 400 reaches onCodeError without a toast, and status 2 reaches the
            // two-argument overload without a toast. Any other non-success status is toasted and
            // then passed to the one-argument onCodeError.
            if (responseBody.isSuccess()) {
                onSuccess(responseBody);
            } else if(responseBody.getStatus() == 400){
                onCodeError(responseBody.getInfo());
            } else if(responseBody.getStatus() == 2){
                onCodeError(responseBody.getInfo(),responseBody.getStatus());
            } else{
                ToastUtils.show(responseBody.getInfo());
                onCodeError(responseBody.getInfo());
            }

    }

    public abstract void onSuccess(BaseResponse<T> response);

    public abstract void onCodeError(String errorMsg);

    /**
     * i receives the response status, which onNext only ever passes as 2.
     */
    public abstract void onCodeError(String errorMsg, int i);

    public abstract void onFailure(Throwable e,String errorMsg) throws Exception;
}
