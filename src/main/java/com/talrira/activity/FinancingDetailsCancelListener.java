/*
 * Click handler that dismisses whatever dialog FinancingDetailsEnterpriseActivity's dialog field
 * holds when clicked, and leaves the screen open.
 */
package com.talrira.activity;

import android.view.View;

class FinancingDetailsCancelListener implements View.OnClickListener {
	final FinancingDetailsEnterpriseActivity activity;


	FinancingDetailsCancelListener(FinancingDetailsEnterpriseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
