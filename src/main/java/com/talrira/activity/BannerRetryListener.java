package com.talrira.activity;

import android.view.View;

class BannerRetryListener implements View.OnClickListener {
	final WebViewOfBannerActivity activity;


	BannerRetryListener(WebViewOfBannerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showShareDialog();
	}
}
