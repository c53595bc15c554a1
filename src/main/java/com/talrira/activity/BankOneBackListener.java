/*
 * Click handler that finishes BankOneActivity, closing the screen it belongs to.
 */
package com.talrira.activity;

import android.view.View;

class BankOneBackListener implements View.OnClickListener {
	final BankOneActivity activity;


	BankOneBackListener(BankOneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
