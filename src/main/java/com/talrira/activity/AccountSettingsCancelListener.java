package com.talrira.activity;

import android.view.View;

/**
 * Cancel closes only the given dialog, leaving the settings screen unchanged.
 */
class AccountSettingsCancelListener implements View.OnClickListener {

	final AccountSettingsActivity activity;
	final AccountSettingsDialog dialog;

	AccountSettingsCancelListener(AccountSettingsActivity activity, AccountSettingsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
