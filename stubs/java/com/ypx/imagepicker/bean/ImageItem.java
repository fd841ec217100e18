// Stand-in for the ypx image picker: one picked image file.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private final String path;
    private final String mimeType;
    private final long time;

    public ImageItem(String path, String mimeType, long time) {
        this.path = path;
        this.mimeType = mimeType;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getTime() {
        return time;
    }
}
