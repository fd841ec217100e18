/*
 * Fields have no setters; a missing code stays 0, which TradeHttpCallback treats as failure, since
 * only 1 passes.
 */
package com.dorredex.common.http;

/**
 * Envelope of every backend answer: {"code", "msg", "data"}; code 1 is success.
 */
public class JsonBean<T> {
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
