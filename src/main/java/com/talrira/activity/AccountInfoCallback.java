/*
 * Handles the reply of the account-info request for AccountSettingsActivity. A reply marked as a
 * success becomes an Account that refreshes the settings screen; any other non-null reply opens
 * RegisterActivity.
 */
package com.talrira.activity;

import android.content.Intent;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.Account;
import com.google.gson.Gson;

class AccountInfoCallback implements ActivityCallback<String> {
	final AccountSettingsActivity settingsActivity;
	AccountInfoCallback(AccountSettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onResult(String data) {
		if (data != null) {
			String[] info = data.split("#");
			// contains looks at the whole reply, so a reply like "{...}#success" passes, and
			// info[0], the part before the first '#', is parsed as the Account JSON.
			if(data.contains("success")){//成功返回个人信息
				Gson gson = new Gson();
				Account account=gson.fromJson(info[0],Account.class);
				settingsActivity.userInfo.setUserInfo(account);
				settingsActivity.refreshUserInfo();
			}else{
				// A non-null reply without "success" starts RegisterActivity for a result, with
				// request code 5 and the extra where set to 1; a null reply does nothing.
				Intent intent = new Intent(settingsActivity, RegisterActivity.class);
				intent.putExtra("where", 1);
				settingsActivity.startActivityForResult(intent, 5);
			}
		}
	}

}
