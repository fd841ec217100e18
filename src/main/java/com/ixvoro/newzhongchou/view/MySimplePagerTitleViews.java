/*
 * Pager title for MagicIndicator's common navigator that also bolds the selected title; each
 * override calls the base class first, so its colour switch stays and only the typeface is added.
 */
package com.ixvoro.newzhongchou.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 胶囊样式的标题: 选中时用选中色并加粗, 未选中时恢复。
 */
public class MySimplePagerTitleViews extends SimplePagerTitleView {

    public MySimplePagerTitleViews(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
