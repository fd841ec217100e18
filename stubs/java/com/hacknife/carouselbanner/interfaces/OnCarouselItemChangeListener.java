// Stand-in for carouselbanner OnCarouselItemChangeListener: the banner moved to another item.
package com.hacknife.carouselbanner.interfaces;

public interface OnCarouselItemChangeListener {
    void onItemChange(int position);
}
