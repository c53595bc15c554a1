/*
 * Shows the version information screen, with a white title bar, a back button and a check-update
 * button. Only those two buttons get click handling: one closes the screen and the other shows a
 * fixed toast.
 */
package com.talrira.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.base.BaseActivity;
import com.talrira.utils.ResourceUtils;

public class VersionDetailActivity extends BaseActivity{

	private RelativeLayout titleBar;
	private ImageView backButton;
	private TextView titleText;
	private TextView versionText;//软件版本
	private ImageButton infoButton;
	private Button checkUpdateButton;//检查最新版本
	@Override
	protected void initViews() {
		setContentView(R.layout.version_detail_activity);
		versionText = (TextView)this.findViewById(R.id.company_version);
		infoButton  = (ImageButton)this.findViewById(R.id.activity_right_button);
		backButton = (ImageView) findViewById(R.id.activity_close);
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		titleText = (TextView) findViewById(R.id.activity_title_text);
		checkUpdateButton = (Button)this.findViewById(R.id.check_update_btn);
	}

	/**
	 * Both clicks land in this activity's onClick. That only works because initViews has already
	 * found the two views.
	 */
	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
		checkUpdateButton.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void initAdapters() {
		
	}

	@Override
	public void initExtra() {
		
		// The title bar styling is done here, after initViews has found the views it needs.
		titleBar.setBackgroundColor(Color.WHITE);
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.back_selector));
		titleText.setText("版本说明");
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.check_update_btn:
			// The update check only shows a fixed message; no version is fetched or compared in
			// this class.
			ResourceUtils.showToast("您现在已经是最新版了");
			break;
		case R.id.activity_close:// 关闭
			finish();
			break;
		}
	}

}
