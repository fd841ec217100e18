/*
 * Turns the server's version JSON into an XUpdate UpdateEntity. The synchronous parseJson reads a
 * JsonBean wrapping AppVerBean, compares its integer version with the installed version code, and
 * builds the entity. isAsyncParser returning false keeps the library on this path. When a listener
 * was supplied and the app is already current, the listener is notified before the entity is
 * returned.
 */
package com.ixvoro.newzhongchou.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorredex.common.appver.AppVerBean;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.lang.reflect.Type;

//json解析示例
public class CustomUpdateParser implements IUpdateParser {

    Context context;
    private OnNoticeListener onNoticeListener;

    public CustomUpdateParser(Context context, OnNoticeListener onNoticeListener) {
        this.context = context;
        this.onNoticeListener = onNoticeListener;
    }

    public CustomUpdateParser(Context context) {
        this.context = context;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        Gson gson = new Gson();
        Type type = new TypeToken<JsonBean<AppVerBean>>() {
        }.getType();
        JsonBean<AppVerBean> appVerBeanJsonBean = gson.fromJson(json, type);
        AppVerBean data = appVerBeanJsonBean.getData();

        // Example: a server version of "11" with a local code of 11 notifies the listener. A
        // non-numeric version makes parseInt throw, and the exception propagates out of parseJson.
        if (data != null && Integer.parseInt(data.getVersion()) <= UpdateUtils.getVersionCode(context)) {//已经是最新版本了
            if (onNoticeListener != null) {
                onNoticeListener.setNoticeListener(0, 0, "");
            }
        }
        if (data != null) {
            // hasUpdate is true only when the server version is strictly greater, for example 12
            // over 11. The size is always set to 0.
            return new UpdateEntity()
                    .setHasUpdate(!(Integer.parseInt(data.getVersion()) <= UpdateUtils.getVersionCode(context)))
                    .setIsIgnorable(false)
                    .setVersionName(data.getAndroid_version())
                    .setUpdateContent(data.getMsg())
                    .setDownloadUrl(data.getAndroid())
                    .setSize(0L);
        } else {
            return null;
        }
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
    }
}
