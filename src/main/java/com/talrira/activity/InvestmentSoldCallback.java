/*
 * Appends one page of sold investments and stores the server's total for the load-more check.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.Investmet;

/**
 * 已转让的债权列表: 第1页清空后追加, 不足一页或已取完时关闭加载更多
 */
class InvestmentSoldCallback implements ActivityCallback<Investmet> {
	final InvestmentActivity activity;

	InvestmentSoldCallback(InvestmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Investmet result) {
		if (activity.soldPage == 1) {
			activity.soldItems.clear();
		}
		activity.soldItems.addAll(result.getRows());
		activity.soldCount = Integer.parseInt(result.getTotal());
		activity.soldAdapter.notifyDataSetChanged();
		// For example, 20 rows with 60 of 60 loaded turns load-more off, because nothing is left.
		activity.soldList.setPullLoadEnable(result.getRows().size() >= 20
				&& activity.soldItems.size() < activity.soldCount);
		activity.soldList.stopRefresh();
		activity.soldList.stopLoadMore();
		// Runs on every result, whatever page was loaded.
		activity.hideLoadingDialog();
	}
}
