/*
 * Receives the outcome of an image upload started by UpdateImageUtil.
 */
package com.dorredex.common.interfaces;

import java.io.File;

public interface OnUpdateImgListener {
    /**
     * url is the address the server stored the image under, file the local picked image.
     */
    void onSuccess(String url, File file);
}
