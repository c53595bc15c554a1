/*
 * A TextView that treats any text that parses as a long as a count of milliseconds. It shows the
 * time remaining, refreshed each second by posting itself as a Runnable, until zero.
 */
package com.talrira.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时文本: setText("毫秒数") 开始(或重新开始)倒计时, 每秒刷新剩余时间。
 */
public class AutoTextView extends TextView implements Runnable {
    private long endTime;

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        long millis;
        try {
            // Even "0" starts a countdown. Text that does not parse, including null, which becomes
            // "null", is shown as written and leaves any running tick alive.
            millis = Long.parseLong(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            super.setText(text, type);
            return;
        }
        endTime = SystemClock.uptimeMillis() + millis;
        // Removing the pending tick first keeps a restart from leaving two callbacks ticking.
        removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        long seconds = Math.max(0, endTime - SystemClock.uptimeMillis()) / 1000;
        long days = seconds / 86400;
        // 90061000 ms left gives 90061 s, so 1 day and 3661 s, shown as 1天01:01:01.
        String time = String.format("%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        super.setText(days > 0 ? days + "天" + time : time, BufferType.NORMAL);
        // Once zero is shown, nothing is rescheduled, so the countdown ends.
        if (seconds > 0) {
            postDelayed(this, 1000);
        }
    }
}
