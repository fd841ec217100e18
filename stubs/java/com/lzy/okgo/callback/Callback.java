// Stand-in for OkGo 3.x: the request callback. convertResponse runs on OkHttp's thread, the others on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Lacks OkGo's cache-hit and progress callbacks.
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    /**
     * Turns the raw answer into T; anything thrown here reaches onError.
     */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    /**
     * Network failure, cancellation, HTTP 404 or >= 500, or a throw from convertResponse.
     */
    void onError(Response<T> response);

    void onFinish();
}
