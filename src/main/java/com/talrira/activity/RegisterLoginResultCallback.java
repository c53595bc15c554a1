/*
 * Handles the login result that follows registration.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.utils.ResourceUtils;

/**
 * 注册校验回调类。
 */
class RegisterLoginResultCallback implements ActivityCallback<String> {

	final RegisterActivity activity;

	RegisterLoginResultCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			// On SUCCESS it marks the result intent, rebinds listeners and requests person info,
			// which continues in the person-info callback. It also resets the main tab index to 0.
			if ("SUCCESS".equals(result)) {
				activity.resultIntent.putExtra("result", "SUCCESS");
					activity.resultIntent.putExtra("FinancingFragment", true);
				activity.passwordVisible = true;
				activity.initListeners();
				activity.request(activity.personInfoRequest,
						activity.personInfoCallback);
				MainActivity.selectedIndex = 0;
			} else {
				// Any other non-null text is an error message: the loading dialog closes and the
				// text is shown as a toast. A null result is ignored and leaves the dialog up.
				if (activity.registerLoadingDialog.isShowing()) {
					activity.registerLoadingDialog.dismiss();
				}
				ResourceUtils.showToast(result);
			}
		}
	}

}
