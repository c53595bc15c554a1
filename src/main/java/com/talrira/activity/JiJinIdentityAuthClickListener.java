/*
 * Opens IdentityAuthActivity for a result, with "from" set to "AssetsFragment", then dismisses the
 * CustomDialog that offered the choice.
 */
package com.talrira.activity;

import android.content.Intent;
import android.view.View;

import com.talrira.widget.CustomDialog;

class JiJinIdentityAuthClickListener implements View.OnClickListener {

	final FinancingDetailsEnterpriseJiJinActivity	activity;

	final CustomDialog								dialog;

	JiJinIdentityAuthClickListener(FinancingDetailsEnterpriseJiJinActivity activity,
									CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, IdentityAuthActivity.class);
		intent.putExtra("from", "AssetsFragment");
		// Request code 3 differs from the codes 1 and 5 that JiJinInvestClickListener uses, so the
		// returns stay apart.
		activity.startActivityForResult(intent, 3);
		dialog.dismiss();
	}

}
