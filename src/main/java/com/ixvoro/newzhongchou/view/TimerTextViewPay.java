/*
 * Countdown that reports start and end to one optional listener. onTimeStart fires after the base
 * class has set the first value, even for zero seconds, where the base class posts no tick and
 * onTimeEnd never follows.
 */
package com.ixvoro.newzhongchou.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 支付倒计时, 开始和结束时通知监听器。
 */
public class TimerTextViewPay extends TimerTextView {
    private OnTimeViewListener listener;

    public TimerTextViewPay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeViewListener(OnTimeViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void startTime(long seconds) {
        super.startTime(seconds);
        if (listener != null) {
            listener.onTimeStart();
        }
    }

    @Override
    protected void onTimeEnd() {
        if (listener != null) {
            listener.onTimeEnd();
        }
    }

    public interface OnTimeViewListener {
        void onTimeStart();

        void onTimeEnd();
    }
}
