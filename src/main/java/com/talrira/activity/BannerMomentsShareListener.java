/*
 * Forwards any click to the activity's shareToMoments, whichever view was tapped.
 */
package com.talrira.activity;

import android.view.View;

class BannerMomentsShareListener implements View.OnClickListener {
	final WebViewOfBannerActivity activity;


	BannerMomentsShareListener(WebViewOfBannerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.shareToMoments();
	}
}
