/*
 * Shows a banner's web page in a WebView and lets the user share a link through ShareSDK, either
 * to a WeChat friend or to WeChat Moments. onCreate reads the page address, user values and share
 * content from the Intent. initWebView then clears session cookies, sets the user values as
 * cookies and query parameters, and loads the page. The share button opens a dialog from
 * showShareDialog; its buttons call shareToWechat or shareToMoments, and both of those dismiss
 * shareDialog, so they depend on the dialog having been shown. This activity also receives the
 * share outcome as the PlatformActionListener.
 */
package com.talrira.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.talrira.R;
import com.talrira.utils.JsBridge;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ScreenUtils;

import java.util.HashMap;

/**
 * Class description: 广告详情的主页类。
 * 
 */
@SuppressWarnings("deprecation")
public class WebViewOfBannerActivity extends Activity implements PlatformActionListener {

	private WebView webView;
	private TextView titleText;
	private ImageButton backButton;
	private ImageButton shareButton;
	String url;
	private String userToken;
	private String activityTitle;
	private String imgUrl;
	private String desc;
	private String link;
	private String title = "";
	private String loanApplicationId = "";
	private String amount = "";
	private String source = "3";
	ProgressBar progressBar;
	String closeUrl;
	/**
	 * 控制分享的对话框
	 */
	Dialog shareDialog;
	/**
	 * 此链接为： 分享页关闭的提交地址
	 */
	String shareCloseUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		//初始化分享
		ShareSDK.initSDK(this);
		setContentView(R.layout.webview_activity);
		url            = getIntent().getStringExtra("url");
		userToken      = getIntent().getStringExtra("userToken");
		// 没有传的参数保持为空串, 不在网址和cookie里写成"null"
		loanApplicationId = getIntent().getExtras().getString("loanApplicationId", loanApplicationId);
		amount         = getIntent().getExtras().getString("amount", amount);
		title          = getIntent().getStringExtra("title");
		activityTitle  = getIntent().getStringExtra("activityTitle");
		imgUrl          = getIntent().getStringExtra("imgUrl");
		closeUrl = getIntent().getStringExtra("closeUrl");
		desc = getIntent().getStringExtra("desc");
		link = getIntent().getStringExtra("link");
		// Title, description, image and link are only used to fill the share parameters in
		// shareToWechat and shareToMoments.
		shareCloseUrl = getIntent().getStringExtra("shareCloseUrl");
		webView = (WebView) findViewById(R.id.webview);
		backButton  = (ImageButton) findViewById(R.id.activity_close);
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.back_selector));
		backButton.setOnClickListener(new WebViewBannerCloseListener(this));
		shareButton = (ImageButton) findViewById(R.id.activity_right_button);
		shareButton.setOnClickListener(new WebViewBannerEmptyListener(this));
		titleText = (TextView)findViewById(R.id.activity_title_text);
		titleText.setText(title);
		progressBar = (ProgressBar) findViewById(R.id.activity_title_progress);
		shareButton.setBackgroundResource(R.drawable.share);
		// A view keeps only its last click listener, so this share-dialog listener replaces the
		// one set a few lines above.
		shareButton.setOnClickListener(new BannerShareDialogListener(this));
		initWebView();
		
	}

	
	/**
	 * 显示分享的对话框
	 */
	final void showShareDialog() {
		// Each call inflates a new view and creates a new Dialog stored in shareDialog, replacing
		// the earlier reference.
		View dialogView       = getLayoutInflater().inflate(R.layout.share_dialog, null);
		shareDialog           = new Dialog(this,R.style.FullHeightDialog);
		LinearLayout.LayoutParams params   = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		shareDialog.setContentView(dialogView,params);
		Window dialogWindow   = shareDialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.ctrip_animation_right_dialog); //添加动画
		WindowManager.LayoutParams wl       = dialogWindow.getAttributes();
		// wl is the attributes object of the dialog's own window; x is set to 0 and y to the
		// screen height from ScreenUtils.
		wl.x = 0;
		wl.y = ScreenUtils.getScreenHeight(this.getApplicationContext());
		DisplayMetrics dm     = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm); //获取屏幕尺寸
		wl.width              = LinearLayout.LayoutParams.FILL_PARENT;
		wl.height             = LinearLayout.LayoutParams.WRAP_CONTENT;
		// The decor view's padding is removed so the content fills the width given by setLayout.
		shareDialog.getWindow().getDecorView().setPadding(0,0,0,0);
		// setLayout sets the window's width to the display width in pixels, read into dm above,
		// with the wrap-content height from wl.
		shareDialog.getWindow().setLayout(dm.widthPixels,wl.height);
		// A touch outside the dialog cancels it, so the cancel button is not the only way to close
		// it.
		shareDialog.setCanceledOnTouchOutside(true);
		
		// The buttons are wired before show, using the new dialogView from this call.
		initShareButtons(dialogView);
		shareDialog.show();
	}

	/**
	 * 设置分享对话框中各按钮的点击事件
	 */
	private void initShareButtons(View view) {
		view.findViewById(R.id.share_moments).setOnClickListener(new BannerMomentsShareListener(this));
		view.findViewById(R.id.share_wechat).setOnClickListener(new BannerWechatShareListener(this));
		view.findViewById(R.id.cancel_btn).setOnClickListener(new BannerDialogDismissListener(this));
	}
	/**
	 * 分享给好友
	 */
	final void shareToWechat() {
		
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
		sp.setTitle(activityTitle  );  //分享标题
		sp.setText(desc);   //分享文本
		sp.setImageUrl(imgUrl);//分享网络图片
		sp.setUrl(link);
		// Registering this activity as the listener routes the outcome to onComplete, onError or
		// onCancel below.
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		wechat.setPlatformActionListener(this); // 设置分享事件回调
		// 执行分享
		wechat.share(sp);
		// The dialog closes right after share is called; success or failure is reported through
		// the listener methods.
		shareDialog.dismiss();
		
	}
	/**
	 * 分享到朋友圈
	 */
	final void shareToMoments() {
		
		
		// Builds the same parameters as shareToWechat; the only difference is the platform,
		// WechatMoments instead of Wechat.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
		sp.setTitle(activityTitle  );  //分享标题
		sp.setText(desc);   //分享文本
		sp.setImageUrl(imgUrl);//分享网络图片
		sp.setUrl(link);
		Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
		moments.setPlatformActionListener(this); // 设置分享事件回调
		// 执行分享
		moments.share(sp);
		shareDialog.dismiss();
		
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
		
		CookieManager cookieManager = CookieManager.getInstance();
		// Unlike WebViewActivity, session cookies are removed first, and only then are the four
		// values set for url.
		cookieManager.removeSessionCookie();
		cookieManager.setCookie(url,"userToken="+userToken); 
		cookieManager.setCookie(url,"loanApplicationId="+loanApplicationId);
		cookieManager.setCookie(url,"amount="+amount);
		cookieManager.setCookie(url,"source="+source);
		cookieManager.getCookie(url); 
		webView.setWebViewClient(new WebViewBannerClient(this));
		webView.setWebChromeClient(new WebViewBannerChromeClient(this));
		webView.setDownloadListener(new BannerDownloadListener(this));
		// Same address layout as in WebViewActivity: the four values go into the query string
		// after a "?" appended to url.
		webView.loadUrl(url+"?userToken="+userToken+"&source="+source+"&amount="+amount+"&loanApplicationId="+loanApplicationId);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back first steps through the WebView's history, but only on the first event of a
			// held key (repeat count 0). With no history, or on repeated events, the activity
			// finishes instead.
			if(webView.canGoBack() && event.getRepeatCount() ==0){
				webView.goBack();
				return true;
			}else{
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onDestroy() {
		//停止分享
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// A finished share shows a success toast, and a failed share (onError) shows a failure
		// toast; a cancelled share (onCancel) shows nothing.
		ResourceUtils.showToast("分享成功");
	}


	@Override
	public void onError(Platform platform, int action, Throwable t) {
		ResourceUtils.showToast("分享失败");
	}


	@Override
	public void onCancel(Platform platform, int action) {
		
	}

	
}
