/*
 * Copies WebView loading progress into WebViewOfBannerActivity's progress bar, then lets the base
 * client handle the update as usual.
 */
package com.talrira.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewBannerChromeClient extends WebChromeClient {
	final WebViewOfBannerActivity activity;


	WebViewBannerChromeClient(WebViewOfBannerActivity activity) {
		this.activity=activity;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}
}
