/*
 * Appends one page to the all-vouchers list and, after the first non-empty page, also loads the
 * unused and used lists. The adapter shows its footer as a trailing null element, so the previous
 * footer is removed before new rows are added.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.WealthVoucher;

/**
 * 全部优惠券请求回调。
 */
class WealthVouchersAllCallback implements ActivityCallback<WealthVoucher> {

	final WealthVouchersActivity activity;

	WealthVouchersAllCallback(WealthVouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(WealthVoucher t) {
		if (activity.allVouchersAdapter.hasFooter()) {
			activity.allVouchers.remove(activity.allVouchers.get(activity.allVouchers.size() - 1));
		}
		// Fewer than 10 rows marks the last page: allFinished stops further paging and no footer
		// is added. For example, 7 rows appends 7 and ends; 10 rows appends 10 plus a null footer.
		if (t.getData().getRows().size() < 10) {
			activity.allFinished = true;
			activity.allVouchers.addAll(t.getData().getRows());
			activity.allVouchersAdapter.setHasFooter(false);
			activity.allVouchersAdapter.notifyDataSetChanged();
		} else {
			activity.allVouchers.addAll(t.getData().getRows());
			activity.allVouchers.add(null);
			activity.allVouchersAdapter.setHasFooter(true);
			activity.allVouchersAdapter.notifyDataSetChanged();
		}
		if (activity.vouchersLoadingDialog.isShowing()) {
			activity.vouchersLoadingDialog.dismiss();
		}
		activity.updateEmptyState(activity.allGrid, activity.allVouchers);
		// isFirstPage makes the other two tab requests run only once. An empty first page leaves
		// it true, so those requests wait for a later non-empty result.
		if (t.getData().getRows().size() > 0 && activity.isFirstPage) {
			activity.request(activity.unusedRequest, activity.unusedCallback);
			activity.request(activity.usedRequest, activity.usedCallback);
			activity.isFirstPage = false;
		}
	}
}
