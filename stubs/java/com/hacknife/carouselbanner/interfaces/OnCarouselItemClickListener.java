// Stand-in for carouselbanner OnCarouselItemClickListener: a tap on a banner item.
package com.hacknife.carouselbanner.interfaces;

public interface OnCarouselItemClickListener {
    void onItemClick(int position, String item);
}
