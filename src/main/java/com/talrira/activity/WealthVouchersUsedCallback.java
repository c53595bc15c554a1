/*
 * Appends one page of used vouchers to its list and grid, using the same trailing-null footer
 * scheme as the all-vouchers list.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.WealthVoucher;

/**
 * 已使用优惠券数据请求回调。
 */
class WealthVouchersUsedCallback implements ActivityCallback<WealthVoucher> {

	final WealthVouchersActivity activity;

	WealthVouchersUsedCallback(WealthVouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(WealthVoucher t) {
		// The trailing null is the old footer row, so it is removed first; otherwise it would sit
		// between the old and new rows.
		if (activity.usedVouchersAdapter.hasFooter()) {
			activity.usedVouchers.remove(activity.usedVouchers
					.get(activity.usedVouchers.size() - 1));
		}
		// Fewer than 10 rows is the last page: usedFinished becomes true so scrolling stops
		// requesting. A full page appends a null footer.
		if (t.getData().getRows().size() < 10) {
			activity.usedFinished = true;
			activity.usedVouchers.addAll(t.getData().getRows());
			activity.usedVouchersAdapter.setHasFooter(false);
			activity.usedVouchersAdapter.notifyDataSetChanged();
		} else {
			activity.usedVouchers.addAll(t.getData().getRows());
			activity.usedVouchers.add(null);
			activity.usedVouchersAdapter.setHasFooter(true);
			activity.usedVouchersAdapter.notifyDataSetChanged();
		}
		// Runs after every page so the grid's empty state follows the list, including an empty
		// first page.
		activity.updateEmptyState(activity.usedGrid, activity.usedVouchers);
	}

}
