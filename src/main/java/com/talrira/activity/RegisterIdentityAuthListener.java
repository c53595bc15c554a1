/*
 * Click handler that opens the identity-auth screen from registration and then closes the dialog.
 */
package com.talrira.activity;

import android.content.Intent;
import android.view.View;

import com.talrira.widget.CustomDialog;

class RegisterIdentityAuthListener implements View.OnClickListener {
	final RegisterActivity activity;
	final CustomDialog dialog;

	RegisterIdentityAuthListener(RegisterActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, IdentityAuthActivity.class);
		// The from extra tells the opened screen which caller started it, and request code 1 comes
		// back with its result.
		intent.putExtra("from", "RegisterActivity");
		activity.startActivityForResult(intent, 1);
		dialog.dismiss();
	}

}
