/*
 * Handles the identity submission reply: the loading dialog is closed first, a reply containing
 * "success" saves the name and ID number and finishes with a result, and anything else is parsed
 * as JSON for its errorMsg.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.UserInfo;
import com.talrira.utils.ResourceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证回调。
 */
class IdentityAuthCallback implements ActivityCallback<String> {

	final IdentityAuthActivity activity;

	IdentityAuthCallback(IdentityAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (activity.submitLoadingDialog.isShowing()) {
			activity.submitLoadingDialog.dismiss();
		}
		// This is a substring test: any reply text containing "success" passes.
		if (result.contains("success")) {
			// 认证成功: 保存姓名和打码后的身份证号, 把结果带回启动页
			activity.maskIdNumber(activity.idNumber);
			activity.userInfo = UserInfo.getUserInfo();
			activity.userInfo.setRealName(activity.realName);
			activity.userInfo.setId_number(activity.idNumber);
			// The extra is set before finishWithResult and finish are called.
			activity.resultIntent.putExtra("result", "success");
			activity.finishWithResult();
			activity.finish();
		} else {
			try {
				ResourceUtils.showToast(new JSONObject(result).getString("errorMsg"));
			} catch (JSONException e) {
				e.printStackTrace();
				ResourceUtils.showToast("解析数据失败");
			}
		}
	}

}
