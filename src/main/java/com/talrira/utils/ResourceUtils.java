/*
 * Resolves colours, drawables, layouts and dp sizes through the application context that
 * MyApp.getInstance returns. It also shows toasts on the main thread, using the main thread id and
 * handler that MyApp holds.
 */
package com.talrira.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.view.View;
import android.widget.Toast;

import com.talrira.net.MyApp;

/**
 * 通过应用上下文取资源、换算尺寸、弹出提示。
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    private static Context getContext() {
        return MyApp.getInstance();
    }

    public static int getColor(int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return getContext().getResources().getDrawable(drawableId);
    }

    public static int dip2px(int dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * With a null parent, the inflated root loses the layout params written in its XML.
     */
    public static View inflate(int layoutId) {
        return View.inflate(getContext(), layoutId, null);
    }

    /**
     * Safe from any thread: off the main thread the toast is posted to it.
     */
    public static void showToast(final String message) {
        // Compares the kernel thread id with the one MyApp recorded for the main thread. On a
        // mismatch the call is posted to the main handler, and the rerun then takes the first
        // branch.
        if (Process.myTid() == MyApp.getMainThreadId()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            MyApp.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    showToast(message);
                }
            });
        }
    }
}
