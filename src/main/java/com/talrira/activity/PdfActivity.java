/*
 * Takes the "url" intent extra and hands it to whichever app handles ACTION_VIEW for that URI; the
 * layout's WebView is looked up but is given no content.
 */
package com.talrira.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.talrira.R;

public class PdfActivity extends Activity {

	private WebView webView;
	private String url;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdfview);
		url=getIntent().getStringExtra("url");
		initWebView();
	}

	private void initWebView() {
		webView=(WebView)findViewById(R.id.pdf_webview);
		openInBrowser();
	}
	
	//采用系统默认浏览器打开pdf
	private void openInBrowser(){
		// startActivity throws ActivityNotFoundException when no installed app accepts this VIEW
		// intent.
		Intent intent = new Intent();        
    	intent.setAction("android.intent.action.VIEW");
    	Uri contentUrl = Uri.parse(url);
    	intent.setData(contentUrl);
    	startActivity(intent);
	}

}
