// Stand-in for carouselbanner Banner: holds the image factory every CarouselBanner loads its items with.
package com.hacknife.carouselbanner;

import com.hacknife.carouselbanner.interfaces.CarouselImageFactory;

public class Banner {
    static CarouselImageFactory factory;

    public static void init(CarouselImageFactory imageFactory) {
        factory = imageFactory;
    }
}
