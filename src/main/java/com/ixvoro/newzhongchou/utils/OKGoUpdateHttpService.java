/*
 * Implements XUpdate's IUpdateHttpService on top of OkGo. Version checks go through asyncGet or
 * asyncPost, which turn the parameters into strings and pass the body text to the callback.
 * download streams the response into path/fileName and posts progress on the UI thread whenever
 * the whole percentage changes, then hands the finished File to the callback. Every request is
 * tagged with its URL, so cancelDownload(url) cancels any request still running for that URL.
 */
package com.ixvoro.newzhongchou.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * XUpdate 的网络请求(检查版本、下载安装包)交给 OkGo
 */
public class OKGoUpdateHttpService implements IUpdateHttpService {

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // The URL doubles as the tag, so cancelDownload on the same URL also cancels this request.
        OkGo.<String>get(url).tag(url).params(toStrings(params)).execute(new StringCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        OkGo.<String>post(url).tag(url).params(toStrings(params)).execute(new StringCallback(callBack));
    }

    @Override
    public void download(String url, final String path, final String fileName, final DownloadCallback callback) {
        OkGo.<File>get(url).tag(url).execute(new AbsCallback<File>() {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                callback.onStart();
            }

            @Override
            public File convertResponse(okhttp3.Response response) throws Throwable {
                File dir = new File(path);
                // mkdirs creates any missing parent folders, and its result is not checked.
                dir.mkdirs();
                File file = new File(dir, fileName);
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length. In that case progress stays
                // 0 below.
                final long total = body.contentLength();
                InputStream in = body.byteStream();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    // Starting at -1 makes the first chunk always report, even at 0%.
                    int lastPercent = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        // 每变化 1% 通知一次进度
                        final float progress = total > 0 ? (float) current / total : 0;
                        // Example: with total 200000 and 8192 bytes read, progress is about 0.041,
                        // giving percent 4. That differs from -1, so one update is posted, and
                        // further updates are posted only when the percent reaches 5.
                        if ((int) (progress * 100) != lastPercent) {
                            lastPercent = (int) (progress * 100);
                            // The listener is called through HttpUtils.runOnUiThread. Each
                            // Runnable captures its own final progress value.
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, total);
                                }
                            });
                        }
                    }
                } finally {
                    // Both streams are closed even if a read or write throws. The exception then
                    // reaches onError.
                    out.close();
                    in.close();
                }
                return file;
            }

            @Override
            public void onSuccess(Response<File> response) {
                // response.body() is the File returned by convertResponse.
                callback.onSuccess(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                callback.onError(response.getException());
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // Cancels every OkGo request tagged with this URL, including a get or post made with it.
        OkGo.getInstance().cancelTag(url);
    }

    /**
     * Converts each value with String.valueOf, so an Integer 5 becomes "5". A null value stays a
     * null entry, and a null map gives an empty one.
     */
    private Map<String, String> toStrings(Map<String, Object> params) {
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                map.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        return map;
    }

    private static class StringCallback extends AbsCallback<String> {
        private final IUpdateHttpService.Callback callBack;

        StringCallback(IUpdateHttpService.Callback callBack) {
            this.callBack = callBack;
        }

        @Override
        public String convertResponse(okhttp3.Response response) throws Throwable {
            // The whole body is read as one string and passed as is to callBack.onSuccess.
            return response.body().string();
        }

        @Override
        public void onSuccess(Response<String> response) {
            callBack.onSuccess(response.body());
        }

        @Override
        public void onError(Response<String> response) {
            callBack.onError(response.getException());
        }
    }
}
