// Stand-in for carouselbanner BannerBean: one banner item, an image URL (the app always passes true for the flag).
package com.hacknife.carouselbanner.base;

public class BannerBean {
    private final String url;

    public BannerBean(boolean image, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
