/*
 * Click listener that dismisses the Dialog given to its constructor whenever the view it is set on
 * is clicked.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.view.View;

class JiJinDialogCloseListener implements View.OnClickListener {

	final FinancingDetailsEnterpriseJiJinActivity	activity;

	final Dialog									dialog;

	JiJinDialogCloseListener(FinancingDetailsEnterpriseJiJinActivity activity, Dialog dialog) {

		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}

}
