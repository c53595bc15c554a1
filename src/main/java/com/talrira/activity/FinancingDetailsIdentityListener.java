/*
 * Sends the user from a financing detail dialog to identity authentication. It starts
 * IdentityAuthActivity for a result with request code 3 and a "from" extra, then dismisses the
 * dialog passed to the constructor rather than the activity's dialog field.
 */
package com.talrira.activity;

import android.content.Intent;
import android.view.View;

import com.talrira.widget.CustomDialog;

class FinancingDetailsIdentityListener implements View.OnClickListener {
	final FinancingDetailsEnterpriseActivity activity;
	final CustomDialog dialog;


	FinancingDetailsIdentityListener(FinancingDetailsEnterpriseActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, IdentityAuthActivity.class);
		intent.putExtra("from", "AssetsFragment");
		activity.startActivityForResult(intent, 3);
		dialog.dismiss();
	}
}
