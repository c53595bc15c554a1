package com.talrira.activity;

import android.view.View;

class AccountSettingsClickListener implements View.OnClickListener {

	final AccountSettingsActivity	activity;

	AccountSettingsClickListener(AccountSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The gallery picker opens first, then activity.dialog is dismissed.
		activity.pickImageFromGallery();
		activity.dialog.dismiss();
	}

}
