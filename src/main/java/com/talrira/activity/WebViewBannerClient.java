package com.talrira.activity;

import android.graphics.Bitmap;
import android.net.Uri;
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
			// 只有本平台的页面(与打开本页的网址同一主机)带着 Android 接口, 别的网站的页面拿不到它
			String host = Uri.parse(url).getHost();
			if (host != null && host.equals(Uri.parse(activity.url).getHost())) {
				view.addJavascriptInterface(new JsBridge(activity), "Android");
			} else {
				view.removeJavascriptInterface("Android");
			}
			view.loadUrl(url);
			return true;
		}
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
