/*
 * Click handler that first dismisses the dialog and then ends registration through
 * finishWithResult.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.widget.CustomDialog;

class RegisterSkipListener implements View.OnClickListener {
	final RegisterActivity activity;
	final CustomDialog dialog;

	RegisterSkipListener(RegisterActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		activity.finishWithResult();
	}

}
