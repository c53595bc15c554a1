/*
 * Click handler that closes WebViewOfBannerActivity with result code 1001 for the activity that
 * started it.
 */
package com.talrira.activity;

import android.view.View;

class WebViewBannerCloseListener implements View.OnClickListener {
  final WebViewOfBannerActivity activity;

  WebViewBannerCloseListener(WebViewOfBannerActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.setResult(1001);
    activity.finish();

  }
}
