/*
 * Click listener that dismisses the CustomDialog given to its constructor whenever the view it is
 * set on is clicked.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.widget.CustomDialog;

class JiJinDialogDismissListener implements View.OnClickListener {

	final FinancingDetailsEnterpriseJiJinActivity	activity;

	final CustomDialog								dialog;

	JiJinDialogDismissListener(FinancingDetailsEnterpriseJiJinActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
