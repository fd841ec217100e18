/*
 * Reuses HomeAdapter's rows, paging and click behaviour unchanged under another name.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;

/**
 * Goods rows of the points mall and of search results, shown as on the home page: image, name and
 * price. Tapping a row opens ProductDetails with the goods id.
 */
public class JiFenItemAdapter extends HomeAdapter {

    public JiFenItemAdapter(Context context) {
        super(context);
    }
}
