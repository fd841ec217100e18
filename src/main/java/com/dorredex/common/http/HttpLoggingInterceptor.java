/*
 * OkHttp interceptor that logs each call with android.util.Log at info level when the level is
 * BASIC, and stays silent at NONE, the default.
 */
package com.dorredex.common.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs requests with android.util.Log. BASIC: request line and response status line.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC
    }

    private final String tag;
    /**
     * volatile so a level changed from another thread is seen by the network threads at once.
     */
    private volatile Level printLevel = Level.NONE;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        Log.i(tag, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Logged and then rethrown, so the failure still reaches the caller unchanged.
            Log.i(tag, "<-- HTTP FAILED: " + e);
            throw e;
        }
        // Nanoseconds to whole milliseconds: 250,400,000 ns becomes 250 ms.
        long ms = (System.nanoTime() - start) / 1000000;
        Log.i(tag, "<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + ms + "ms)");
        return response;
    }
}
