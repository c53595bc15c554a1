/*
 * Click handler that finishes WithdrawalsActivity, closing that screen when its view is clicked.
 */
package com.talrira.activity;

import android.view.View;

class WithdrawalsBackListener implements View.OnClickListener {
	final WithdrawalsActivity activity;


	WithdrawalsBackListener(WithdrawalsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
