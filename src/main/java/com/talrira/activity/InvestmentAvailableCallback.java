/*
 * Appends one page of held investments and records the server's total count, which the load-more
 * check compares against.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.Investmet;

/**
 * 持有中的债权列表: 第1页清空后追加, 不足一页或已取完时关闭加载更多
 */
class InvestmentAvailableCallback implements ActivityCallback<Investmet> {
	final InvestmentActivity activity;

	InvestmentAvailableCallback(InvestmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Investmet result) {
		if (activity.availablePage == 1) {
			activity.availableItems.clear();
		}
		activity.availableItems.addAll(result.getRows());
		activity.availableCount = Integer.parseInt(result.getTotal());
		activity.availableAdapter.notifyDataSetChanged();
		// Load-more stays on only for a full page of 20 rows with items still below the total; for
		// example, 20 rows with 40 of 55 loaded keeps it on.
		activity.availableList.setPullLoadEnable(result.getRows().size() >= 20
				&& activity.availableItems.size() < activity.availableCount);
		activity.availableList.stopRefresh();
		activity.availableList.stopLoadMore();
		// Runs on every result, whatever page was loaded.
		activity.hideLoadingDialog();
	}
}
