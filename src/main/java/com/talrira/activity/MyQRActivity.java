/*
 * Shows the logged-in user's login name and a QR code image, loading the image from a cache file
 * named after the login name or, when that file is absent, sending inviteRequest with callback.
 * The init methods share fields. initViews looks up the views every later step uses, and
 * initListeners and initAdapters build the request and callback that initExtra needs, so initExtra
 * must run after all of them. qrBitmap is the only bitmap this activity recycles.
 */
package com.talrira.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.UserInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.MyApp;
import com.talrira.net.RequestParams;
import com.talrira.parser.ResultDataParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;

import java.io.File;

public class MyQRActivity extends BaseActivity {
	private RelativeLayout titleBar;
	private ImageView backButton;
	private TextView titleText;
	private TextView nameText;
	private ImageView qrImageView;
	private HttpRequest inviteRequest;
	private ActivityCallback callback;

	Bitmap qrBitmap = null;
	String qrFilePath;
	String shareUrl;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_myqr);
		backButton = (ImageView) findViewById(R.id.return_close);
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		titleText = (TextView) findViewById(R.id.title_name);
		nameText = (TextView) findViewById(R.id.myaccount_numname);
		qrImageView = (ImageView) findViewById(R.id.myqr_qr_image);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		// Built once with the token stored under "userToken", or an empty string when there is
		// none, and a ResultDataParser; initExtra sends it only when the cache file is missing.
		inviteRequest = new HttpRequest("https://app.service.example/mobile-app/person/to_invite_friends",
				getApplicationContext(),
				RequestParams.buildUserTokenOnly(this,
						PreferenceUtils.getString("userToken", "")), new ResultDataParser());
	}

	@Override
	protected void initAdapters() {
		callback = new InviteQrCallback(this);
	}

	/**
	 * Puts qrBitmap into the image view; while qrBitmap is still null this clears the view
	 * instead.
	 */
	final void refreshQrImage() {
		qrImageView.setImageBitmap(qrBitmap);
	}

	@Override
	public void initExtra() {
		nameText.setText(UserInfo.getUserInfo().getLoginName());

		// 初始化 SDK
		ShareSDK.initSDK(this);

		titleBar.setBackgroundColor(Color.WHITE);
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.top_close));
		titleText.setText("我的二维码");
		// 文件缓存
		qrFilePath = MyApp.getInstance().getCacheDir().getAbsolutePath()
				+ "/" + UserInfo.getUserInfo().getLoginName();

		File file = new File(qrFilePath);
		if (!file.exists()) {
			request(inviteRequest, callback);
		} else {
			// The decoded bitmap goes straight to the view and not into qrBitmap, so onDestroy
			// does not recycle it.
			qrImageView.setImageBitmap(BitmapFactory.decodeFile(qrFilePath));
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.return_close:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The null check covers the cache-hit path, where this class never assigns qrBitmap.
		if (qrBitmap != null) {
			qrBitmap.recycle();
		}
		qrBitmap = null;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
