/*
 * Updates the get-code button on the UI thread from countdown messages whose what field holds the
 * seconds left.
 */
package com.talrira.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.talrira.R;

/**
 * 注册用倒计时类。
 */
class RegisterCountdownHandler extends Handler {

	final RegisterActivity activity;

	RegisterCountdownHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// A positive count is shown on a dimmed button that cannot be clicked, e.g. 59 shows
		// "59秒". Zero or less stops the timer and restores the button for a new request.
		if (msg.what > 0) {
			activity.getCodeButton.setAlpha(0.5f);
			activity.getCodeButton.setBackgroundResource(R.drawable.btn_bg);
			activity.getCodeButton.setText(msg.what + "秒");
			activity.getCodeButton.setClickable(false);
		} else {
			activity.countdownTimer.cancel();
			activity.getCodeButton.setBackgroundColor(Color
					.parseColor("#4dffffff"));
			activity.getCodeButton.setAlpha(1.0f);
			activity.getCodeButton.setText("重新获取");
			activity.getCodeButton.setClickable(true);
		}
	}
}
