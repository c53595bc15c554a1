/*
 * Click handler that closes the vouchers screen by finishing its activity, with no result set.
 */
package com.talrira.activity;

import android.view.View;

class WealthVouchersCloseListener implements View.OnClickListener {

	final WealthVouchersActivity activity;

	WealthVouchersCloseListener(WealthVouchersActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		activity.finish();
	}

}
