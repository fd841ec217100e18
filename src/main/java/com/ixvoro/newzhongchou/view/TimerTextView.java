/*
 * Countdown text driven by a main-looper Handler. startTime shows the starting value and posts one
 * tick a second later. Each tick decrements the shared surplus, redraws, and reposts itself until
 * zero, then calls onTimeEnd. initTime only removes the pending tick and leaves the last text
 * shown.
 */
package com.ixvoro.newzhongchou.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时: startTime(秒) 后每秒刷新一次剩余时间, initTime() 停止。
 */
public class TimerTextView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long surplus;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            surplus--;
            setText(format(surplus));
            if (surplus > 0) {
                // Reposting the same Runnable keeps at most one tick pending.
                handler.postDelayed(this, 1000);
            } else {
                onTimeEnd();
            }
        }
    };

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTime(long seconds) {
        // Drops any tick still pending, so a restart never runs two countdowns at twice the speed.
        handler.removeCallbacks(tick);
        // Negative input becomes 0, which shows 00:00:00, posts nothing and never reaches
        // onTimeEnd.
        surplus = Math.max(seconds, 0);
        setText(format(surplus));
        if (surplus > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void initTime() {
        handler.removeCallbacks(tick);
    }

    protected void onTimeEnd() {
    }

    /**
     * 1天 02:03:04, 不足一天时 02:03:04
     */
    private String format(long s) {
        // Example: 93784 s gives 93784 % 86400 / 3600 = 2, 93784 % 3600 / 60 = 3 and 93784 % 60 =
        // 4, and 93784 / 86400 = 1, so the result is "1天 02:03:04".
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", s % 86400 / 3600, s % 3600 / 60, s % 60);
        return s >= 86400 ? s / 86400 + "天 " + time : time;
    }
}
