/*
 * Routes navigation in WebViewOfBannerActivity's web view. A link equal to shareCloseUrl opens the
 * share dialog, a link equal to closeUrl finishes the activity, and any other link is loaded in
 * place after JsBridge.attachFor. Page start and page finish show and hide the progress bar.
 */
package com.talrira.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrira.utils.JsBridge;

class WebViewBannerClient extends WebViewClient {


	final WebViewOfBannerActivity activity;


	WebViewBannerClient(WebViewOfBannerActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null && url.equals(activity.shareCloseUrl)) {
			activity.showShareDialog();
		} else if (url != null && url.equals(activity.closeUrl)) {
			activity.finish();
		} else {
			JsBridge.attachFor(view, activity, activity.url, url);
			view.loadUrl(url);
			return true;
		}
		// Returning true for the two special urls stops the WebView from loading them.
		return true;
	}

	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}
