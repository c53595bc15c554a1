/*
 * Click handler that closes the dialog in the activity's dialog field, read when the click happens
 * rather than when the listener is built.
 */
package com.talrira.activity;

import android.view.View;

class AccountSettingsDismissListener implements View.OnClickListener {
	final AccountSettingsActivity activity;

	AccountSettingsDismissListener(AccountSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}

}
