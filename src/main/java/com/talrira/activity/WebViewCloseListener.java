/*
 * Close handler for the web screen: it sets result code 1001 before finishing, so the caller
 * receives that code.
 */
package com.talrira.activity;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {

	final WebViewActivity activity;

	WebViewCloseListener(WebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.setResult(1001);
		activity.finish();
	}
}
