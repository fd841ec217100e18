/*
 * Single-line text that scrolls forever once it overflows; a marquee runs only on focused views,
 * so isFocused always answers true to keep it moving without real focus.
 */
package com.ixvoro.newzhongchou.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行跑马灯文字, 放不下时一直滚动显示。
 */
public class RollTextView extends TextView {

    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
