/*
 * Holds only the nested FooterView; the outer class has no instances.
 */
package com.talrira.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 网格列表的加载更多
 */
public class GridView {

    private GridView() {
    }

    /**
     * Footer row of a grid: status 2 means loading, any other status offers to load more.
     */
    public static class FooterView extends LinearLayout {
        private final TextView text;
        /**
         * Stores whatever the caller passes. Any value other than 2 shows the load-more text.
         */
        private int status;

        public FooterView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            text = new TextView(context);
            // 12dp in pixels: 24 at density 2.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, padding, 0, padding);
            addView(text);
            // The footer starts in status 1, offering to load more.
            setStatus(1);
        }

        public void setStatus(int status) {
            this.status = status;
            text.setText(status == 2 ? "正在加载..." : "加载更多");
        }

        public int getStatus() {
            return status;
        }
    }
}
