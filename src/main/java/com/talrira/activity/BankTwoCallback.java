/*
 * Binds the bank card returned for BankTwoActivity only when the response and its data are
 * present. It dismisses the loading dialog whether or not binding happened.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.BankCard;

class BankTwoCallback implements ActivityCallback<BankCard> {
	final BankTwoActivity activity;


	BankTwoCallback(BankTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BankCard obj) {
		if (obj != null && obj.getData() != null) {
			activity.bindCard(obj.getData());
		}
		if (activity.cardLoadingDialog.isShowing()) {
			activity.cardLoadingDialog.dismiss();
		}
	}
}
