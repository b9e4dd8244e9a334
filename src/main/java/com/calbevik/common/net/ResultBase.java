/*
 * Common envelope of API replies: code, msg and data. ConvertUtil treats code 200 as success.
 */
package com.calbevik.common.net;

/**
 * 接口返回的统一外层：code、msg、data
 */
public class ResultBase<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
