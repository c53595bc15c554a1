/*
 * Copies WebView loading progress into WebViewActivity's progress bar, then lets the base client
 * handle the update as usual.
 */
package com.talrira.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewActivityChromeClient extends WebChromeClient {
	final WebViewActivity activity;


	WebViewActivityChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}
}
