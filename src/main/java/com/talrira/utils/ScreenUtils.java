/*
 * Reads the screen size in pixels from a context's display metrics, and wraps text in a copy that
 * colours one range orange.
 */
package com.talrira.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 屏幕尺寸与文字标色
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Colours [start, end) of text and keeps the spans text already has, so calls can be nested.
     */
    public static CharSequence highlight(CharSequence text, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // start and end must lie within text with start not after end, or setSpan throws.
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge.
        spannable.setSpan(new ForegroundColorSpan(Color.rgb(0xF0, 0x5A, 0x28)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
