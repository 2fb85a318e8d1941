package com.dalvalia.secondoffice.okhttputils;

/**
 * Envelope of every server reply: status 200 is success, info the message, data the payload.
 */
public class BaseResponse<T> {

    private int status;
    private String info;
    private T data;

    public boolean isSuccess() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
