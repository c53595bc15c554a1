/*
 * Click handler that closes the share dialog on the banner page and leaves WebViewOfBannerActivity
 * open.
 */
package com.talrira.activity;

import android.view.View;

class BannerDialogDismissListener implements View.OnClickListener {
	final WebViewOfBannerActivity activity;


	BannerDialogDismissListener(WebViewOfBannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareDialog.dismiss();
	}
}
