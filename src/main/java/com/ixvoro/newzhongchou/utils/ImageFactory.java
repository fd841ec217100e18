/*
 * Loads each carousel banner image from its URL into the given ImageView with Glide, which ties
 * the request to that view.
 */
package com.ixvoro.newzhongchou.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hacknife.carouselbanner.interfaces.CarouselImageFactory;

public class ImageFactory implements CarouselImageFactory {
    @Override
    public void onLoadFactory(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
