/*
 * Thin wrappers over Log.d. print and log use the fixed tag, and print ignores its context; debug
 * takes the caller's tag.
 */
package com.talrira.utils;

import android.content.Context;
import android.util.Log;

/**
 * 调试日志
 */
public final class LogUtils {
    private static final String TAG = "talrira";

    private LogUtils() {
    }

    public static void print(Context context, String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
