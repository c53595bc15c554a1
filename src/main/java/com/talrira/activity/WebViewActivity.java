/*
 * Shows a web page in a WebView and sends the user token, loan application id, amount and a fixed
 * source value twice: as cookies for the page URL and as query parameters of the loaded address.
 * These values come from the starting Intent's extras. The page can call into the app through a
 * JsBridge exposed to JavaScript as Android, and a back press returns result code 8 to the caller.
 */
package com.talrira.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.utils.JsBridge;
import com.talrira.utils.ResourceUtils;

@SuppressWarnings("deprecation")
public class WebViewActivity extends Activity {

	WebView webView;
	private TextView titleText;
	private ImageButton backButton;
	private ImageButton rightButton;
	String url;
	private String userToken;
	private String title = "";
	private String loanApplicationId = "";
	private String amount = "";
	/**
	 * This fixed value is sent as source in the cookie and in the query string; it is never read
	 * from the Intent.
	 */
	private String source = "3";
	ProgressBar progressBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		// 没有传的参数保持为空串, 不在网址和cookie里写成"null"
		Bundle extras  = getIntent().getExtras();
		// url has no default. It serves as the cookie key and as the base of the loaded address,
		// so the caller is expected to pass it.
		url            = extras.getString("url");
		userToken      = extras.getString("userToken", "");
		loanApplicationId = extras.getString("loanApplicationId", loanApplicationId);
		amount         = extras.getString("amount", amount);
		title          = extras.getString("title", title);
		webView = (WebView) findViewById(R.id.webview);
		backButton  = (ImageButton) findViewById(R.id.activity_close);
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.back_selector));
		// The close button and the right button get their own listener objects, each built with
		// this activity.
		backButton.setOnClickListener(new WebViewCloseListener(this));
		rightButton = (ImageButton) findViewById(R.id.activity_right_button);
		rightButton.setOnClickListener(new WebViewEmptyClickListener(this));
		titleText = (TextView)findViewById(R.id.activity_title_text);
		titleText.setText(title);
		progressBar = (ProgressBar) findViewById(R.id.activity_title_progress);
		initWebView();
		
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initWebView() {
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);  
		final WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		//设置支持JavaScript交互
		webView.addJavascriptInterface(new JsBridge(this), "Android");
		webView.requestFocusFromTouch();
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(true); // 设置内置的缩放控件。    
		settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
		settings.setSupportZoom(true);
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		// All four cookies are set for url before loadUrl is called, so they are in place when the
		// page loads.
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.setCookie(url,"userToken="+userToken); 
		cookieManager.setCookie(url,"loanApplicationId="+loanApplicationId);
		cookieManager.setCookie(url,"amount="+amount);
		cookieManager.setCookie(url,"source="+source);
		cookieManager.getCookie(url); 
		webView.setWebViewClient(new WebViewActivityClient(this));
		webView.setWebChromeClient(new WebViewActivityChromeClient(this));
		webView.setDownloadListener(new BannerDownloadListener(this));
		// Example: url "P", token "t" and no loan id or amount give
		// "P?userToken=t&source=3&amount=&loanApplicationId=". A "?" is always appended, so url is
		// expected to have no query of its own.
		webView.loadUrl(url+"?userToken="+userToken+"&source="+source+"&amount="+amount+"&loanApplicationId="+loanApplicationId);
		
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwarding onResume and onPause lets the WebView resume and pause its own work in step
		// with the activity.
		webView.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}
	
	@Override
	public void onBackPressed() {
		// Result code 8 is set before super.onBackPressed finishes the activity, so a caller that
		// started this page for a result gets 8 after a back press.
		this.setResult(8);
		super.onBackPressed();
	}

}
