/*
 * Handles the response to a feedback submission, after closing the loading dialog.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.utils.ToastUtils;

/**
 * 提交。
 */
class SuggestionSubmitCallback implements ActivityCallback {

	final SuggestionActivity activity;

	SuggestionSubmitCallback(SuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object t) {
		if (activity.submitLoadingDialog.isShowing()) {
			activity.submitLoadingDialog.dismiss();
		}
		// An empty response is treated as an invalid contact, and a hint to enter a phone number
		// or email is shown.
		if (!"".equals(t.toString())) {
			String str = (String) t;
			// Otherwise the text must contain a '#', and its second part is the server message.
			// The exact success text closes the screen; anything else is shown as a toast.
			String[] strings = str.split("#");
			if ("反馈成功".equals(strings[1])) {
				ToastUtils.show(activity, "您的反馈已经提交成功");
				activity.finish();
			} else {
				ToastUtils.show(activity, strings[1]);
			}
		} else {
			ToastUtils.show(activity, "请正确填写联系方式，手机或邮件");
		}
	}

}
