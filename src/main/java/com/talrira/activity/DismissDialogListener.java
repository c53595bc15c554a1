/*
 * Closes the CustomDialog it was built with when its view is clicked; the clicked view itself is
 * ignored.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.widget.CustomDialog;

class DismissDialogListener implements View.OnClickListener {
	final FinancingDetailsEnterpriseActivity enterpriseActivity;
	final CustomDialog dialog;
	DismissDialogListener(
		FinancingDetailsEnterpriseActivity enterpriseActivity,
		CustomDialog dialog) {
		this.enterpriseActivity = enterpriseActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}

}
