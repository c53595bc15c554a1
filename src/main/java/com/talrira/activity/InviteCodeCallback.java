/*
 * Parses the invite reply into the activity and user info: the code and URL are stored, the label
 * is set, and loaded is set to true only after all of these succeed.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取邀请码回调。
 */
class InviteCodeCallback implements ActivityCallback<String> {

	final InviteActivity activity;

	InviteCodeCallback(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		// Replies without the invitecode text are ignored once the dialog has closed.
		if (result.contains("invitecode")) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				activity.inviteCode = jsonObject.getString("invitecode");
				activity.inviteUrl = jsonObject.getString("inviteURL");
				activity.userInfo.setInviteCode(activity.inviteCode);
				activity.userInfo.setInviteUrl(activity.inviteUrl);
				activity.inviteCodeText.setText("我的邀请码 : " + activity.inviteCode);
				activity.loaded = true;
			} catch (JSONException e) {
				// If inviteURL is missing, inviteCode is already set but loaded is left unchanged.
				e.printStackTrace();
			}
		}
	}

}
