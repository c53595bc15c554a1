/*
 * Click handler for an account-settings dialog button: it closes the dialog it was built with and
 * leaves the settings screen open.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.widget.CustomDialog;

class AccountSettingsCancelListener implements View.OnClickListener {

	final AccountSettingsActivity activity;
	final CustomDialog dialog;

	AccountSettingsCancelListener(AccountSettingsActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
