package com.talrira.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 控件工具
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * A row inflated without a parent loses its layout params: it gets the full width and its
     * own height.
     */
    public static void adjustLayout(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
