/*
 * Click handler that dismisses the dialog held in FinancingDetailsEnterpriseActivity's dialog
 * field at click time; the activity stays open.
 */
package com.talrira.activity;

import android.view.View;

class FinancingDetailsDismissListener implements View.OnClickListener {
	final FinancingDetailsEnterpriseActivity activity;


	FinancingDetailsDismissListener(FinancingDetailsEnterpriseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
