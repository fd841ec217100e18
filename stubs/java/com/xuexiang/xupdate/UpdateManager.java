// Stand-in for XUpdate UpdateManager: version check through IUpdateHttpService, app parser, prompt, APK download.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateManager {
    private final Context mContext;
    private final String mUpdateUrl;
    private final IUpdateParser mParser;

    private UpdateManager(Builder builder) {
        mContext = builder.context;
        mUpdateUrl = builder.updateUrl;
        mParser = builder.parser;
    }

    /**
     * Goes straight to the request, while XUpdate first checks the network, and Wi-Fi when
     * isWifiOnly is set, and reports an UpdateError without requesting.
     */
    public void update() {
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                onCheckResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, "查询更新失败：" + throwable.getMessage()));
            }
        };
        Map<String, Object> params = new HashMap<>();
        IUpdateHttpService httpService = XUpdate.get().getIUpdateHttpService();
        if (XUpdate.get().isGet()) {
            httpService.asyncGet(mUpdateUrl, params, callback);
        } else {
            httpService.asyncPost(mUpdateUrl, params, callback);
        }
    }

    private void fail(UpdateError error) {
        XUpdate.get().onUpdateError(error);
    }

    private void onCheckResult(String result) {
        if (TextUtils.isEmpty(result)) {
            fail(new UpdateError(UpdateError.CHECK_JSON_EMPTY, "查询更新的结果为空"));
            return;
        }
        UpdateEntity entity;
        try {
            if (mParser.isAsyncParser()) {
                mParser.parseJson(result, new IUpdateParseCallback() {
                    @Override
                    public void onParseResult(UpdateEntity updateEntity) {
                        onUpdateEntity(updateEntity);
                    }
                });
                return;
            }
            entity = mParser.parseJson(result);
        } catch (Exception e) {
            fail(new UpdateError(UpdateError.CHECK_PARSE, "解析更新信息失败：" + e.getMessage()));
            return;
        }
        onUpdateEntity(entity);
    }

    private void onUpdateEntity(final UpdateEntity entity) {
        if (entity == null) {
            fail(new UpdateError(UpdateError.CHECK_PARSE, "解析更新信息失败"));
            return;
        }
        if (!entity.isHasUpdate()) {
            fail(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "已经是最新版本了"));
            return;
        }
        if (mContext instanceof Activity && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
            fail(new UpdateError(UpdateError.PROMPT_ACTIVITY_DESTROY, "更新提示所在的页面已关闭"));
            return;
        }
        String content = entity.getUpdateContent();
        if (entity.getSize() > 0) {
            content = "新版本大小：" + entity.getSize() + "KB\n" + content;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + entity.getVersionName())
                .setMessage(content)
                .setCancelable(entity.isIgnorable())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(entity.getDownloadUrl());
                    }
                });
        // Cancel only closes the dialog; XUpdate instead offers to ignore this version, and later
        // checks then skip it.
        if (entity.isIgnorable()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    private void download(String url) {
        if (TextUtils.isEmpty(url)) {
            fail(new UpdateError(UpdateError.DOWNLOAD_FAILED, "新版本的下载地址为空"));
            return;
        }
        final Context appContext = XUpdate.get().getContext() != null ? XUpdate.get().getContext() : mContext.getApplicationContext();
        File dir = appContext.getExternalCacheDir() != null ? appContext.getExternalCacheDir() : appContext.getCacheDir();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        XUpdate.get().getIUpdateHttpService().download(url, dir.getAbsolutePath(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                Toast.makeText(appContext, "正在下载新版本", Toast.LENGTH_SHORT).show();
            }

            // Progress is dropped, while XUpdate shows it in its dialog or notification.
            @Override
            public void onProgress(float progress, long total) {
            }

            // Only announces the file; XUpdate goes on to install the downloaded APK.
            @Override
            public void onSuccess(File file) {
                Toast.makeText(appContext, "新版本已下载：" + file.getName(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable throwable) {
                fail(new UpdateError(UpdateError.DOWNLOAD_FAILED, "新版本下载失败：" + throwable.getMessage()));
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
