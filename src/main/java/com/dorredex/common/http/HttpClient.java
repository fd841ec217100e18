/*
 * Lazily created singleton that sends every request through OkGo over one OkHttpClient. init()
 * must run first: it builds the client with 6-second timeouts, in-memory cookies, connection retry
 * and basic logging, then installs it into OkGo. Each request method joins the host to an action
 * path and tags the request with that path so cancel can abort it. gets, posts, upload and
 * renzheng add session and user id parameters when a user bean exists. The language and visitorSn
 * values are shared mutable state, sent as headers by gets, posts and deletes.
 */
package com.dorredex.common.http;

import com.dorredex.common.CommonAppConfig;
import com.dorredex.common.CommonAppContext;
import com.dorredex.common.utils.UserUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient {

    private OkHttpClient mOkHttpClient;
    /**
     * In milliseconds, so connect, read and write each get 6 seconds.
     */
    private static final int TIMEOUT = 6000;
    private String mLanguage = "zh-CN,zh;q=0.8";
    /**
     * Stays null until setVisitorSn is called.
     */
    private String mVisitorSn;
    /**
     * Read once, when the singleton is constructed.
     */
    private String mUrl = CommonAppConfig.HOST;
    private static HttpClient sInstance;

    private HttpClient() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from building two instances.
     */
    public static HttpClient getInstance() {
        if (sInstance == null) {
            synchronized (HttpClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * Call once before any request. cancel uses mOkHttpClient, which stays null until this runs,
     * and a second call replaces the client.
     */
    public void init() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        // Cookies live only in memory, so they are lost when the process ends.
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        builder.retryOnConnectionFailure(true);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("http");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);
        mOkHttpClient = builder.build();
        OkGo.getInstance().init(CommonAppContext.sInstance)
                .setOkHttpClient(mOkHttpClient)
                .setCacheMode(CacheMode.NO_CACHE)
                .setRetryCount(1);
    }

    /**
     * Example: gets("/a", null, cb) with a user present creates a new map holding sessionid and
     * userid, then requests HOST + "/a". A map passed in by the caller gets these two keys added
     * to it.
     */
    public <T> void gets(String action, Map<String, String> params, TradeHttpCallback<T> httpCallback) {
        if (UserUtil.getUserBean() != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("sessionid", UserUtil.getSessionid());
            params.put("userid", UserUtil.getUsetId());
        }
        OkGo.<T>get(mUrl + action)
                .headers("Accept-Language", mLanguage)
                .headers("visitorSn", mVisitorSn)
                .tag(action)
                .params(params)
                .execute(httpCallback);
    }

    public <T> void posts(String action, Map<String, String> params, TradeHttpCallback<T> httpCallback) {
        if (UserUtil.getUserBean() != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("sessionid", UserUtil.getSessionid());
            params.put("userid", UserUtil.getUsetId());
        }
        OkGo.<T>post(mUrl + action)
                .headers("Accept-Language", mLanguage)
                .headers("visitorSn", mVisitorSn)
                .tag(action)
                .params(params)
                .execute(httpCallback);
    }

    /**
     * Unlike the other request methods, this one never adds sessionid or userid.
     */
    public <T> void deletes(String action, Map<String, String> params, TradeHttpCallback<T> httpCallback) {
        OkGo.<T>delete(mUrl + action)
                .headers("visitorSn", mVisitorSn)
                .headers("Accept-Language", mLanguage)
                .tag(action)
                .params(params)
                .execute(httpCallback);
    }


    /**
     * Sends the file as a form part named by key, with no Accept-Language or visitorSn header; it
     * takes any OkGo Callback, not only TradeHttpCallback.
     */
    public <T> void upload(String action, Map<String, String> params, String key, File file, Callback<T> httpCallback) {
        if (UserUtil.getUserBean() != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("sessionid", UserUtil.getSessionid());
            params.put("userid", UserUtil.getUsetId());
        }
        OkGo.<T>post(mUrl + action)
                .tag(action)
                .params(params)
                .params(key, file)
                .execute(httpCallback);
    }

    /**
     * The two files always go under the fixed part names image_up_file and image_down_file,
     * whatever the action.
     */
    public <T> void renzheng(String action, Map<String, String> params, File fileup, File filedown, Callback<T> httpCallback) {
        if (UserUtil.getUserBean() != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("sessionid", UserUtil.getSessionid());
            params.put("userid", UserUtil.getUsetId());
        }
        OkGo.<T>post(mUrl + action)
                .tag(action)
                .params(params)
                .params("image_up_file", fileup)
                .params("image_down_file", filedown)
                .execute(httpCallback);
    }

    /**
     * Each request is tagged with its action path, so passing that path aborts every pending
     * request made for it.
     */
    public void cancel(String tag) {
        OkGo.cancelTag(mOkHttpClient, tag);
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void setVisitorSn(String visitorSn) {
        mVisitorSn = visitorSn;
    }

}
