/*
 * Appends one page of unused vouchers to its list and grid, using the same trailing-null footer
 * scheme as the all-vouchers list.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.WealthVoucher;

/**
 * 未使用优惠券数据请求回调。
 */
class WealthVouchersUnusedCallback implements ActivityCallback<WealthVoucher> {

	final WealthVouchersActivity activity;

	WealthVouchersUnusedCallback(WealthVouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(WealthVoucher t) {
		// The trailing null is the old footer row, so it is removed first; otherwise it would sit
		// between the old and new rows.
		if (activity.unusedVouchersAdapter.hasFooter()) {
			activity.unusedVouchers.remove(activity.unusedVouchers
					.get(activity.unusedVouchers.size() - 1));
		}
		// Fewer than 10 rows is the last page: unusedFinished becomes true so scrolling stops
		// requesting. A full page appends a null footer.
		if (t.getData().getRows().size() < 10) {
			activity.unusedFinished = true;
			activity.unusedVouchers.addAll(t.getData().getRows());
			activity.unusedVouchersAdapter.setHasFooter(false);
			activity.unusedVouchersAdapter.notifyDataSetChanged();
		} else {
			activity.unusedVouchers.addAll(t.getData().getRows());
			activity.unusedVouchers.add(null);
			activity.unusedVouchersAdapter.setHasFooter(true);
			activity.unusedVouchersAdapter.notifyDataSetChanged();
		}
		// Runs after every page so the grid's empty state follows the list, including an empty
		// first page.
		activity.updateEmptyState(activity.unusedGrid, activity.unusedVouchers);
	}

}
