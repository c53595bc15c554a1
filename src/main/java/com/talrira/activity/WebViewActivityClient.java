/*
 * Steers navigation in WebViewActivity's web view. tel links are sent out through an ACTION_VIEW
 * intent, while every other link is loaded in the same view after JsBridge.attachFor is called
 * with the activity's starting url and the target. Page start and page finish show and hide the
 * progress bar. On each page start, the view's current url is compared with several fixed site
 * pages; a match closes the activity, in some cases after setting a result code for the caller.
 */
package com.talrira.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrira.utils.JsBridge;
import com.talrira.utils.LogUtils;

class WebViewActivityClient extends WebViewClient {
  final WebViewActivity activity;

  WebViewActivityClient(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.startsWith("tel:")) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      //高版本的系统需要精细化授权才能使用打电话功能
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
        }
      }
      activity.startActivity(intent);
      // Returning true tells WebView the app has handled the link, so the tel url is never loaded
      // as a page.
      return true;
    }
    JsBridge.attachFor(view, activity, activity.url, url);
    view.loadUrl(url);
    // Returning true after loading the url in this same view keeps every navigation inside the
    // activity.
    return true;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    activity.progressBar.setVisibility(View.GONE);
    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    activity.progressBar.setVisibility(View.VISIBLE);
    // The checks below use webView.getUrl() rather than the url argument, and compare exact
    // strings, so these pages with a trailing slash or a query string do not match.
    String retUrl = activity.webView.getUrl();
    if ("http://m.finapp.example/person/account/overview".equals(retUrl)) {
      LogUtils.log("pagestarted:" + retUrl);
      activity.setResult(1001);
      activity.finish();
    }
    if ("http://m.finapp.example/recharge/llPayReturn".equals(retUrl)) {
      LogUtils.log("llPayReturn:" + retUrl);
      activity.finish();
    }
    if ("http://m.finapp.example/person/account/overview".equals(retUrl)) {
      activity.setResult(1001);
      activity.finish();
    }
    if ("http://m.finapp.example/finance/list".equals(retUrl)) {
      MainActivity.viewPager.setCurrentItem(1);//直接打开主页面,并定位到理财页面
      activity.finish();
    }
    // Result 1 for the site root and 1001 for the account overview let the calling activity tell
    // which page ended the flow.
    if ("http://m.finapp.example".equals(retUrl)) {
      activity.setResult(1);
      activity.finish();
    }
    LogUtils.log(" :" + retUrl);
  }
}
