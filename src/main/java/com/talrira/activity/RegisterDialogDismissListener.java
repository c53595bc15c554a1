/*
 * Click handler that only dismisses the Dialog it was given and leaves the registration screen as
 * it is.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.view.View;

class RegisterDialogDismissListener implements View.OnClickListener {
	final RegisterActivity activity;
	final Dialog dialog;

	RegisterDialogDismissListener(RegisterActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
