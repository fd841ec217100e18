// Stand-in for OkGo 3.x: the result handed to onSuccess/onError (body or exception, plus the raw OkHttp call).
package com.lzy.okgo.model;

import okhttp3.Call;

/**
 * No HTTP code, headers or raw response here, unlike OkGo.
 */
public final class Response<T> {

    private T body;
    private Throwable throwable;
    private Call rawCall;

    public static <T> Response<T> success(T body, Call rawCall) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawCall = rawCall;
        return response;
    }

    public static <T> Response<T> error(Throwable throwable, Call rawCall) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        response.rawCall = rawCall;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    public Call getRawCall() {
        return rawCall;
    }
}
