// Stand-in for carouselbanner CarouselImageFactory: loads an item's image into the banner's ImageView.
package com.hacknife.carouselbanner.interfaces;

import android.widget.ImageView;

public interface CarouselImageFactory {
    void onLoadFactory(String url, ImageView imageView);
}
