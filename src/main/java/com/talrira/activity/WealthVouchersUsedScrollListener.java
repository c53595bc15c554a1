/*
 * Pages the used-vouchers grid. It requests the next page when scrolling stops with the last item
 * visible, or when the footer is clicked.
 */
package com.talrira.activity;

import android.view.View;
import android.widget.AbsListView;

class WealthVouchersUsedScrollListener implements AbsListView.OnScrollListener, View.OnClickListener {

	final WealthVouchersActivity activity;

	WealthVouchersUsedScrollListener(WealthVouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			// Footer status 2 is set just before each request, so while it holds, another stop at
			// the bottom sends nothing; usedFinished ends paging completely.
			if (!activity.usedFinished
					&& activity.usedVouchersAdapter.getFooter().getStatus() != 2) {
				if (activity.usedVouchersAdapter != null) {
					activity.usedVouchersAdapter
							.setFooterStatus(2);
				}
				// The page counter is increased before initListeners and the request run.
				activity.usedPage++;
				activity.initListeners();
				activity.request(activity.usedRequest, activity.usedCallback);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	// 点击底部view: 与滑到底部一样加载下一页
	@Override
	public void onClick(View v) {
		// A click reuses the scroll path with the idle state, so it loads only if the grid's last
		// item is visible.
		onScrollStateChanged(activity.usedGrid, SCROLL_STATE_IDLE);
	}

}
