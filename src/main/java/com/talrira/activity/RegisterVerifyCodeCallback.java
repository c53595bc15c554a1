/*
 * Handles the response to a request for a phone verification code.
 */
package com.talrira.activity;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.utils.ResourceUtils;

/**
 * 验证手机号码回调。
 */
class RegisterVerifyCodeCallback implements ActivityCallback<String> {

	final RegisterActivity activity;

	RegisterVerifyCodeCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		// SUCCESS starts the countdown on the get-code button and plays the slide animation; any
		// other text is shown as an error toast.
		if (result.equals("SUCCESS")) {
			activity.startCountdown();
			activity.overridePendingTransition(R.anim.open_down_up,
					R.anim.close_up_down);
		} else {
			ResourceUtils.showToast(result);
		}
	}

}
