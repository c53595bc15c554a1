/*
 * Click handler that only dismisses the CustomDialog it was given; the registration screen stays
 * open.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.widget.CustomDialog;

class RegisterDismissListener implements View.OnClickListener {
	final RegisterActivity activity;
	final CustomDialog dialog;

	RegisterDismissListener(RegisterActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
