/*
 * Shows a short toast with the caller's context. Unlike ResourceUtils.showToast, it does not move
 * to the main thread.
 */
package com.talrira.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
