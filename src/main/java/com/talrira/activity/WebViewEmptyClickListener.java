/*
 * Click handler with an empty body, so a click on its view does nothing.
 */
package com.talrira.activity;

import android.view.View;

class WebViewEmptyClickListener implements View.OnClickListener {

	final WebViewActivity activity;

	WebViewEmptyClickListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
