package com.talrira.activity;

import android.view.View;

class BannerRefreshListener implements View.OnClickListener {
	final WebViewOfBannerActivity activity;


	BannerRefreshListener(WebViewOfBannerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.shareToMoments();
	}
}
