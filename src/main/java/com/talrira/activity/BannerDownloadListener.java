/*
 * When a WebView download starts, only the URL is used: it is opened with an ACTION_VIEW intent,
 * and the user agent, disposition, MIME type and length are ignored.
 */
package com.talrira.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页中的下载链接交给系统打开。
 */
class BannerDownloadListener implements DownloadListener {
	final Activity activity;

	BannerDownloadListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
