// Stand-in for the ypx image picker: the pick/crop builder. No screens: pick returns the newest matching files of the pictures folder.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Set;

public class MultiPickerBuilder {

    private final IPickerPresenter presenter;
    private int maxCount = 9;
    private final Set<MimeType> mimeTypes = MimeType.ofImage();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        mimeTypes.addAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        mimeTypes.removeAll(Arrays.asList(types));
        return this;
    }

    // The following only shape the real picker's screens; the stand-in has none.
    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    /**
     * Hands the newest maxCount matching images (newest first) to the listener on the main thread.
     */
    public void pick(Activity activity, final OnImagePickCompleteListener listener) {
        final ArrayList<ImageItem> items = new ArrayList<>();
        // Reads only the top level of the public Pictures folder; the library lists the device's
        // images through the media store.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                MimeType type = MimeType.ofFileName(file.getName());
                if (file.isFile() && type != null && mimeTypes.contains(type) && items.size() < maxCount) {
                    items.add(new ImageItem(file.getAbsolutePath()));
                }
            }
        }
        // An empty list can arrive here, while the library's picker completes only once the user
        // has chosen images.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onImagePickComplete(items);
            }
        });
    }

    /**
     * Picks one image and "crops" it: the picked file itself is handed back.
     */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        maxCount = 1;
        pick(activity, listener);
    }
}
