/*
 * Click handler that closes the recharge screen by finishing its activity, with no result set.
 */
package com.talrira.activity;

import android.view.View;

class RechargeCloseListener implements View.OnClickListener {
	final RechargeActivity activity;

	RechargeCloseListener(RechargeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		activity.finish();
	}

}
