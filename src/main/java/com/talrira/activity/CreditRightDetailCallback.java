/*
 * Stores a credit-right detail response on the activity and fills the detail and repayment views
 * from it.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.CreditRightDetail;

class CreditRightDetailCallback implements ActivityCallback<CreditRightDetail> {
	final InvestmentDetailActivity activity;

	CreditRightDetailCallback(InvestmentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(CreditRightDetail obj) {
		activity.detail = obj;
		activity.repaymentList = obj.getData().getRepaymentList();
		activity.bindDetail();
		activity.showRepayment();
		// The loading dialog is dismissed after the views are filled, and only if it is still
		// showing.
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
