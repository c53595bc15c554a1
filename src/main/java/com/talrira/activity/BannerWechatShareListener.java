/*
 * Forwards any click to the activity's shareToWechat, whichever view was tapped.
 */
package com.talrira.activity;

import android.view.View;

class BannerWechatShareListener implements View.OnClickListener {
	final WebViewOfBannerActivity activity;


	BannerWechatShareListener(WebViewOfBannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareToWechat();
	}

}
