/*
 * Groups the listener interface and ListViewFrame; the outer class has no instances. The frame
 * calls onRefresh once per completed pull and onLoadMore once per load start. Its refreshing and
 * loading flags block repeats until the owner calls stopRefresh or stopLoadMore.
 */
package com.talrira.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表
 */
public class ListView {

    private ListView() {
    }

    /**
     * Installed with setXListViewListener. With none set, a pull only changes and resets the
     * header, and taps start nothing.
     */
    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * A list with a pull-to-refresh header, which is row 0, and a load-more footer. Pulling the
     * first row down past the header's height refreshes; tapping the footer, or pulling up at the
     * end of the list, loads more while loading more is enabled.
     */
    public static class ListViewFrame extends android.widget.ListView implements View.OnClickListener {
        private RefreshListener listener;
        private final TextView headerText;
        private final TextView footerText;
        /**
         * Pull threshold and footer row height, 50dp in pixels: 100 at density 2.
         */
        private final int headerHeight;
        private boolean pullLoadEnable;
        private boolean refreshing;
        private boolean loading;
        /**
         * Raw y of the press, used for the total upward swipe on release.
         */
        private float downY;
        /**
         * Raw y of the previous event, used to get each move's delta.
         */
        private float lastY;

        public ListViewFrame(Context context) {
            this(context, null);
        }

        public ListViewFrame(Context context, AttributeSet attrs) {
            super(context, attrs);
            headerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
            headerText = new TextView(context);
            headerText.setGravity(Gravity.CENTER);
            LinearLayout header = new LinearLayout(context);
            // The header text starts at height 0, so the header row is invisible until a pull
            // grows it. Passing false as isSelectable keeps the row from acting as an item.
            header.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            addHeaderView(header, null, false);
            footerText = new TextView(context);
            footerText.setGravity(Gravity.CENTER);
            // Hidden until setPullLoadEnable(true) or showNoMoreData makes it visible.
            footerText.setVisibility(GONE);
            footerText.setOnClickListener(this);
            LinearLayout footer = new LinearLayout(context);
            footer.addView(footerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
            addFooterView(footer, null, false);
        }

        public void setXListViewListener(RefreshListener listener) {
            this.listener = listener;
        }

        public void setPullLoadEnable(boolean enable) {
            pullLoadEnable = enable;
            // Also resets the footer text, clearing a no-more-data message.
            footerText.setText("查看更多");
            footerText.setVisibility(enable ? VISIBLE : GONE);
        }

        /**
         * Leaves pullLoadEnable as it is, so while it is enabled a tap on this message still loads
         * more.
         */
        public void showNoMoreData() {
            footerText.setText("没有更多数据了");
            footerText.setVisibility(VISIBLE);
        }

        public void stopRefresh() {
            refreshing = false;
            // refreshing is cleared first so setHeaderHeight chooses the pull text, not the
            // refreshing text.
            setHeaderHeight(0);
        }

        public void stopLoadMore() {
            loading = false;
            // With loading disabled, the footer keeps its text, such as the no-more-data message.
            if (pullLoadEnable) {
                footerText.setText("查看更多");
            }
        }

        @Override
        public void onClick(View v) {
            startLoadMore();
        }

        private void startLoadMore() {
            // Without loading enabled, with a load in progress, or with no listener, the request
            // is dropped.
            if (pullLoadEnable && !loading && listener != null) {
                loading = true;
                footerText.setText("正在加载...");
                listener.onLoadMore();
            }
        }

        private void setHeaderHeight(int height) {
            // Negative heights clamp to 0. The label gives refreshing first priority, then release
            // at or past headerHeight, else pull.
            headerText.getLayoutParams().height = Math.max(height, 0);
            headerText.setText(refreshing ? "正在刷新..." : height >= headerHeight ? "松开刷新" : "下拉刷新");
            // The params are changed in place, so a layout pass must be requested to apply them.
            headerText.requestLayout();
        }

        // The press is taken here: a clickable row takes ACTION_DOWN before onTouchEvent sees it.
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Raw screen coordinates don't shift when the header resizes and moves the list
                // content.
                downY = lastY = ev.getRawY();
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getRawY() - lastY;
                    lastY = ev.getRawY();
                    int height = headerText.getLayoutParams().height;
                    // Resizes the header only when not refreshing and the header row is at the
                    // top, and only while pulling down or while the header is already open. An
                    // upward move then shrinks an open header instead of scrolling.
                    if (!refreshing && getFirstVisiblePosition() == 0 && (dy > 0 || height > 0)) {
                        // Half the finger travel: at headerHeight 100 a 200px drag opens the
                        // header fully and shows the release label.
                        setHeaderHeight(height + (int) (dy / 2));
                        // Returning before super keeps the list from scrolling while the header
                        // resizes.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // At or past the threshold with a listener, refresh starts and the header
                    // snaps to exactly headerHeight. While refreshing, the header stays open.
                    if (!refreshing && headerText.getLayoutParams().height >= headerHeight && listener != null) {
                        refreshing = true;
                        setHeaderHeight(headerHeight);
                        listener.onRefresh();
                    } else if (!refreshing) {
                        // A short pull, or one with no listener, collapses the header.
                        setHeaderHeight(0);
                    }
                    // An upward swipe longer than headerHeight from the press, with the footer as
                    // the last visible row, loads more. getCount includes the header and footer
                    // rows. CANCEL also reaches this check.
                    if (downY - ev.getRawY() > headerHeight && getLastVisiblePosition() == getCount() - 1) {
                        startLoadMore();
                    }
                    break;
            }
            // super still sees every event it is handed here, so scrolling, flings and item clicks
            // finish normally.
            return super.onTouchEvent(ev);
        }
    }
}
