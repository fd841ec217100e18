/*
 * OkGo callback base that turns a raw response into T and routes the outcome. convertResponse runs
 * first: it parses the body with Gson into the type argument found by reflection, then throws on
 * an empty body or a non-success code. OkGo then calls onSuccess(Response), which unwraps to
 * onSuccess(T), or onError; onStart and onFinish bracket the request with an optional dialog.
 */
package com.dorredex.common.http;

import android.app.Activity;
import android.app.ProgressDialog;

import com.dorredex.common.utils.AppManager;
import com.dorredex.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of every backend request. The anonymous subclass declares T (always a JsonBean&lt;X&gt;);
 * the body is parsed into it with Gson. Code 1 reaches onSuccess(T); any other code shows msg and
 * reaches onError, as do network failures and bodies that do not parse.
 */
public abstract class TradeHttpCallback<T> extends AbsCallback<T> {

    private static final int CODE_OK = 1;
    /**
     * Owned by this callback instance; created in onStart and always cleared in onFinish.
     */
    private ProgressDialog mLoadingDialog;

    public abstract void onSuccess(T bean);

    /**
     * Return true to show a loading dialog over the current activity while the request runs.
     */
    public boolean showLoadingDialog() {
        return false;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (showLoadingDialog()) {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity != null && !activity.isFinishing()) {
                mLoadingDialog = ProgressDialog.show(activity, null, "加载中...", true, false);
            }
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Reads the type argument of the direct superclass: new
        // TradeHttpCallback<JsonBean<UploadBean>>() {} gives JsonBean<UploadBean>. A subclass that
        // does not fix T there fails this cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // string() reads the whole body, which can only be consumed once.
        T bean = new Gson().fromJson(response.body().string(), type);
        if (bean == null) {
            throw new IOException("empty body");
        }
        JsonBean<?> jsonBean = (JsonBean<?>) bean;
        if (jsonBean.getCode() != CODE_OK) {
            throw new ApiException(jsonBean.getMsg());
        }
        return bean;
    }

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(response.body());
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e instanceof ApiException) {
            ToastUtil.show(e.getMessage());
        } else if (response.getRawCall() == null || !response.getRawCall().isCanceled()) {
            ToastUtil.show("网络请求失败，请稍后重试");
        }
    }

    @Override
    public void onFinish() {
        // The isShowing check covers a dialog already closed along with its activity.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    /**
     * A backend answer with a code other than 1; the message is the server's msg.
     */
    public static class ApiException extends Exception {
        public ApiException(String msg) {
            super(msg);
        }
    }
}
