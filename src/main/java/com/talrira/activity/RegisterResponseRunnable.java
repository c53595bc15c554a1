/*
 * Runs on the UI thread after the registration request and acts on the response stored on the
 * activity.
 */
package com.talrira.activity;

import com.talrira.utils.ResourceUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseRunnable implements Runnable {

	final RegisterRequestThread task;

	RegisterResponseRunnable(RegisterRequestThread task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.activity.registerLoadingDialog.isShowing()) {
			task.activity.registerLoadingDialog.dismiss();
		}
		// A body without "success" is parsed as JSON and its errorMsg is shown, overwriting the
		// stored response with that message. If parsing fails, a generic failure toast is shown.
		if (!task.activity.registerResponse.contains("success")) {
			try {
				JSONObject jsonObject = new JSONObject(task.activity.registerResponse);
				task.activity.registerResponse = jsonObject.getString("errorMsg");
				ResourceUtils.showToast(task.activity.registerResponse);
			} catch (JSONException e) {
				e.printStackTrace();
				ResourceUtils.showToast("解析数据失败");
			}
		} else {
			ResourceUtils.showToast("注册成功");
			// justRegistered is set before the login so that the person-info callback shows the
			// confirm dialog instead of finishing.
			task.activity.justRegistered = true;
			task.activity.login(task.activity.userName, task.activity.password);
		}
	}

}
