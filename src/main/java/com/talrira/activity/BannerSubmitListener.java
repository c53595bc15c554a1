package com.talrira.activity;

import android.view.View;

class BannerSubmitListener implements View.OnClickListener {
	final WebViewOfBannerActivity activity;


	BannerSubmitListener(WebViewOfBannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareToWechat();
	}

}
