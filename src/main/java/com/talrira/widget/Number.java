/*
 * Holds a TextView that animates its text from 0 up to a set number, written with two decimals,
 * and an interface for hearing when that count finishes. The setters only store values, and
 * start() reads them at the moment it is called, so number, duration and listener must be set
 * before start(). Each start() call builds a new animator from the current fields.
 */
package com.talrira.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字滚动显示
 */
public class Number {

    /**
     * Private, so no code outside this class can create an instance; only the nested types are
     * used.
     */
    private Number() {
    }

    public interface OnEndListener {
        void onEnd();
    }

    /**
     * Counts its text up from 0 to the number set, over the duration set; the listener hears when
     * the count ends.
     */
    public static class RiseNumberTextView extends TextView {
        /**
         * Stays 0 until setNumber is called, in which case start() animates from 0 to 0.
         */
        private float number;
        private long duration = 1000L;
        private OnEndListener onEndListener;

        public RiseNumberTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setNumber(float number) {
            this.number = number;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setOnEnd(OnEndListener onEndListener) {
            this.onEndListener = onEndListener;
        }

        public void start() {
            // ofFloat just interpolates between the two ends, so a negative number counts down
            // from 0.
            ValueAnimator animator = ValueAnimator.ofFloat(0, number);
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Two decimals in the default locale: a value of 1234.5 at the end shows as
                    // 1234.50.
                    setText(String.format("%.2f", (Float) animation.getAnimatedValue()));
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener is optional; with none set the animation still runs and simply
                    // reports to no one.
                    if (onEndListener != null) {
                        onEndListener.onEnd();
                    }
                }
            });
            animator.start();
        }
    }
}
