/*
 * Immutable carrier posted through EventBus; when built with a code alone, getData returns null.
 */
package com.dorredex.common.bean;

/**
 * EventBus message: code is one of Constants 9001..9008, data is optional.
 */
public class MessageEvent<T> {
    private int code;
    private T data;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
