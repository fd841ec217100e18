/*
 * Pager title that scales between mMinScale and full size as it is selected or left, on top of the
 * colour transition its parent provides.
 */
package com.ixvoro.newzhongchou.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.85f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {     // 进入(即将被选中)
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Scales linearly from mMinScale at enterPercent 0 to 1 at enterPercent 1. With 0.85, half
        // entered gives 0.85 + 0.15 × 0.5 = 0.925.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {      // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: the scale is 1 at leavePercent 0 and falls to mMinScale at 1, for
        // example 0.925 at half.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float mMinScale) {
        this.mMinScale = mMinScale;
    }
}
