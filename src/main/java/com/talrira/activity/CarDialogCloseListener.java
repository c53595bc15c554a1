/*
 * Click listener that dismisses the Dialog given to its constructor each time the view it is set
 * on is clicked.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.view.View;

class CarDialogCloseListener implements View.OnClickListener {

	final FinancingDetailsEnterpriseCarActivity	activity;

	final Dialog								dialog;

	CarDialogCloseListener(FinancingDetailsEnterpriseCarActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
