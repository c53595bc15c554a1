/*
 * Finishes the login that follows registration. It closes the loading dialog and, for a response
 * containing success, parses the account into the user info. It then shows the confirm dialog
 * after a fresh registration, or finishes with a result otherwise.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.Account;
import com.google.gson.Gson;

/**
 * 注册后登录回调。
 */
class RegisterPersonInfoCallback implements ActivityCallback<String> {

	final RegisterActivity activity;

	RegisterPersonInfoCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (activity.registerLoadingDialog.isShowing()) {
			activity.registerLoadingDialog.dismiss();
		}
		if (result != null) {
			// The response is split on '#', and only the text before the first '#' is parsed as
			// the Account JSON.
			String[] strings = result.split("#");
			if (result.contains("success")) {
				Gson gson = new Gson();
				Account account = gson.fromJson(strings[0],
						Account.class);
				activity.userInfo.setUserInfo(account);
				if (activity.justRegistered) {
					// Result codes 4, 5 and 7 are kept; any other code becomes 1 before the dialog
					// shows.
					if (activity.resultCode != 4 && activity.resultCode != 5
							&& activity.resultCode != 7)
						activity.resultCode = 1;
					activity.showConfirmDialog();
				} else {
					activity.finishWithResult();
				}
			}
		}
	}

}
