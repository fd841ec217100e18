/*
 * Binds LocationBean items to item_location rows through BaseQuickAdapter, which holds the data
 * list and calls convert for each visible row.
 */
package com.ixvoro.newzhongchou.adapter;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.LocationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {

    public LocationAdapter(List<LocationBean> data) {
        super(R.layout.item_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        // Title and snippet go into the two text views as given.
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_detail, item.getSnippet());
        // Saved places get the clock icon and others get the grey location pin. Both branches set
        // the image, so recycled rows always show the right one.
        if (item.isSaved()) {
            helper.setImageResource(R.id.iv, R.mipmap.icon_clock);
        } else {
            helper.setImageResource(R.id.iv, R.mipmap.ic_location_gray);
        }
    }
}
