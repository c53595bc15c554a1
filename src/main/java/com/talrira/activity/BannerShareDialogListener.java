/*
 * Forwards any click to the activity's showShareDialog, whichever view was tapped.
 */
package com.talrira.activity;

import android.view.View;

class BannerShareDialogListener implements View.OnClickListener {
	final WebViewOfBannerActivity activity;


	BannerShareDialogListener(WebViewOfBannerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showShareDialog();
	}
}
