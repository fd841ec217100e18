/*
 * Runs a two-stage flow: select opens the picker (one image, GIF excluded, optionally cropped),
 * and its completion callback passes the first item's file to upload, which posts it with the type
 * field through HttpClient. Only a success answer carrying data reaches the listener; failures end
 * in TradeHttpCallback's toasts. The singleton holds no state, so separate flows do not interfere.
 */
package com.dorredex.common.utils;

import android.app.Activity;

import com.dorredex.common.http.CommonHttpConsts;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnUpdateImgListener;
import com.dorredex.common.widget.WeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks one image, uploads it to CommonHttpConsts.UPLOADS (file part "file", text field "type")
 * and hands the stored url (data.url of the answer) and the local file to the listener.
 */
public class UpdateImageUtil {

    private static final UpdateImageUtil sInstance = new UpdateImageUtil();

    public static UpdateImageUtil getInstance() {
        return sInstance;
    }

    public void startSelector(Activity activity, String type, OnUpdateImgListener listener) {
        select(activity, type, false, listener);
    }

    /**
     * As startSelector, with the picked image cropped first (square, for avatars).
     */
    public void startSelectorWithCrop(Activity activity, String type, OnUpdateImgListener listener) {
        select(activity, type, true, listener);
    }

    private void select(Activity activity, final String type, boolean crop, final OnUpdateImgListener listener) {
        MultiPickerBuilder builder = ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF);
        OnImagePickCompleteListener pickListener = new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // A cancelled or empty pick sends nothing and never calls the listener.
                if (items != null && !items.isEmpty()) {
                    // Only the first item is used; setMaxCount(1) keeps the list to one.
                    upload(type, new File(items.get(0).getPath()), listener);
                }
            }
        };
        if (crop) {
            builder.crop(activity, pickListener);
        } else {
            builder.pick(activity, pickListener);
        }
    }

    private void upload(String type, final File file, final OnUpdateImgListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // TradeHttpCallback resolves JsonBean<UploadBean> as its parse type from this anonymous
        // class.
        HttpClient.getInstance().upload(CommonHttpConsts.UPLOADS, map, "file", file, new TradeHttpCallback<JsonBean<UploadBean>>() {
            @Override
            public void onSuccess(JsonBean<UploadBean> bean) {
                // An answer without data is dropped silently.
                if (bean.getData() != null) {
                    listener.onSuccess(bean.getData().url, file);
                }
            }

            // Shows a progress dialog over the current screen for the length of the upload.
            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    /**
     * Gson fills the private url field by name from the answer's data.
     */
    private static class UploadBean {
        private String url;
    }
}
