/*
 * Timer task that posts the seconds left, starting at 60, to the activity's handler.
 */
package com.talrira.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 注册用倒计时类。
 */
class RegisterCountdownTask extends TimerTask {

	final RegisterActivity activity;

	int secondsLeft = 60;

	RegisterCountdownTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		// Post-decrement sends 60 first, then 59, down to 0, where the handler cancels the timer.
		message.what = secondsLeft--;
		activity.handler.sendMessage(message);
	}

}
