/*
 * Shows the user's login name and mobile number from the UserInfo singleton and switches between a
 * verified layout, with real name and ID number, and an unverified one, with an auth button that
 * opens IdentityAuthActivity. When that screen returns, the singleton is read again and the layout
 * is redrawn. Closing by the close button or the back key reports result code 4 to the caller.
 */
package com.talrira.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.base.BaseActivity;
import com.talrira.domain.UserInfo;
import com.talrira.utils.ResourceUtils;

public class PersonalInfoActivity extends BaseActivity {

	private ImageButton backButton;

	private TextView titleView;

	private TextView realNameText;

	private TextView idNumberText;

	private TextView loginNameText;

	private TextView mobileText;

	private ImageView verifiedIcon;

	private ImageView unverifiedIcon;

	private TextView authButton;

	private UserInfo userInfo;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_personal_info);
		backButton = (ImageButton) findViewById(R.id.return_close);
		titleView = (TextView) findViewById(R.id.title_name);
		realNameText = (TextView) findViewById(R.id.myaccount_numname);
		verifiedIcon = (ImageView) findViewById(R.id.pi_verified_icon);
		unverifiedIcon = (ImageView) findViewById(R.id.pi_unverified_icon);
		authButton = (TextView) findViewById(R.id.pi_auth_button);
		idNumberText = (TextView) findViewById(R.id.pi_id_number);
		loginNameText = (TextView) findViewById(R.id.myaccount_name);
		mobileText = (TextView) findViewById(R.id.pi_mobile_no);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
		authButton.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initAdapters() {

	}

	@Override
	public void initExtra() {
		backButton.setBackgroundDrawable(ResourceUtils
				.getDrawable(R.drawable.top_close));
		titleView.setText("个人信息");
		userInfo = UserInfo.getUserInfo();
		loginNameText.setText(userInfo.getLoginName());
		mobileText.setText(userInfo.getMobileNo());

		// isSettingFinshed picks one of two exclusive layouts; each state method sets every view
		// the other one toggles, so they can be called repeatedly and in either order.
		if (userInfo.isSettingFinshed()) {
			showVerifiedState();

		} else {
			showUnverifiedState();
		}
	}

	private void showUnverifiedState() {
		realNameText.setVisibility(View.GONE);
		unverifiedIcon.setVisibility(View.VISIBLE);

		verifiedIcon.setVisibility(View.GONE);
		authButton.setVisibility(View.VISIBLE);
		// Clears any ID number left from an earlier verified display, while the real name view is
		// hidden rather than cleared.
		idNumberText.setText("");
	}

	private void showVerifiedState() {
		verifiedIcon.setVisibility(View.VISIBLE);
		unverifiedIcon.setVisibility(View.GONE);

		authButton.setVisibility(View.GONE);
		realNameText.setVisibility(View.VISIBLE);
		realNameText.setText(userInfo.getRealName());
		idNumberText.setText(userInfo.getId_number());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.return_close:
			// Code 4 tells the calling activity that this screen closed; the back key path sets
			// the same code.
			setResult(4);
			finish();
			break;
		case R.id.pi_auth_button:
			Intent intent = new Intent(this, IdentityAuthActivity.class);
			// Request code 1; onActivityResult ignores the request code and checks only the result
			// code.
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		setResult(4);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on result code 1 with a "result" extra equal to "success"; anything else,
		// including null data, leaves the screen unchanged.
		if (resultCode == 1 && data != null) {
			if ("success".equals(data.getStringExtra("result"))) {
				userInfo = UserInfo.getUserInfo();
				if (userInfo.isSettingFinshed()) {
					showVerifiedState();
					// Also rewrites login name and mobile, which initExtra set from the earlier
					// UserInfo read.
					refreshInfo();
				} else {
					showUnverifiedState();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void refreshInfo() {
		loginNameText.setText(userInfo.getLoginName());
		realNameText.setText(userInfo.getRealName());
		idNumberText.setText(userInfo.getId_number());
		mobileText.setText(userInfo.getMobileNo());
	}
}
