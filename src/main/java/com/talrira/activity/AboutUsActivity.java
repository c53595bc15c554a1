/*
 * Shows the about-us screen: initViews binds the header and the visit button, initData makes the
 * activity their click handler, and initExtra styles the header white with a back icon and a
 * title. A click on the visit button shows a toast, and the back icon closes the screen.
 */
package com.talrira.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.base.BaseActivity;
import com.talrira.utils.ResourceUtils;

/**
 * 文件描述：关于我们页面
 * 
 *            {@link R.layout#activity_about_us}.
 */
public class AboutUsActivity extends BaseActivity {

	private ImageView backButton;

	private RelativeLayout rootLayout;
	// 标题
	private TextView titleText;

	// 访问按钮
	private Button visitButton;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_about_us);

		backButton = (ImageView) findViewById(R.id.img_back);
		rootLayout = (RelativeLayout) findViewById(R.id.layout_header);
		titleText = (TextView) findViewById(R.id.txt_header);

		visitButton = (Button) findViewById(R.id.btn_visit_aboutus);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initAdapters() {

	}

	@Override
	protected void initData() {
		// Both views send their clicks to onClick below, so any new clickable view needs a
		// matching case there.
		backButton.setOnClickListener(this);
		visitButton.setOnClickListener(this);
	}

	@Override
	public void initExtra() {

		rootLayout.setBackgroundColor(Color.WHITE);

		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.ic_back));

		titleText.setText("关于我们");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_visit_aboutus:
			ResourceUtils.showToast("请登录官网查看");
			break;
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}
}
