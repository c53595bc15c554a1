/*
 * Click handler that finishes BankThreeActivity, closing the screen it belongs to.
 */
package com.talrira.activity;

import android.view.View;

class BankThreeBackListener implements View.OnClickListener {
	final BankThreeActivity activity;


	BankThreeBackListener(BankThreeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
