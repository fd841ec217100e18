/*
 * Enlarges a MagicIndicator tab title to 1.2 times its base size when it is selected and restores
 * the base size when it is deselected. The base size is read once from the view and then reused.
 */
package com.ixvoro.newzhongchou.view;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中的标题字号放大 1.2 倍, 其余恢复原字号。
 */
public class MySimplePagerTitleView extends SimplePagerTitleView {
    /**
     * 0 means the base size has not been recorded yet.
     */
    private float normalSize;

    public MySimplePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // getTextSize returns pixels, so the size is set in PX. For example, a 42 px base becomes
        // 50.4 px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getNormalSize() * 1.2f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getNormalSize());
    }

    /**
     * 调用方在创建后才设置字号, 所以第一次选中或取消时再记下
     */
    private float getNormalSize() {
        if (normalSize == 0) {
            normalSize = getTextSize();
        }
        return normalSize;
    }
}
