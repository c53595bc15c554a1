/*
 * Builds a dialog from a ready view and theme. The window size is set only when width and height
 * are both positive; otherwise the window keeps its default layout.
 */
package com.talrira.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 以给定布局和样式显示的对话框; 宽高为 0 时按内容大小。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        if (width > 0 && height > 0) {
            getWindow().setLayout(width, height);
        }
    }
}
