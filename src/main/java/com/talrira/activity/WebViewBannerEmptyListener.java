/*
 * Click handler with an empty body: a view given this listener takes no action when clicked.
 */
package com.talrira.activity;

import android.view.View;

class WebViewBannerEmptyListener implements View.OnClickListener {
  final WebViewOfBannerActivity activity;

  WebViewBannerEmptyListener(WebViewOfBannerActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {

  }
}
