/*
 * On click, opens the bank card list page in WebViewActivity with the stored user token (empty by
 * default), the page address and a title. It then finishes BankOneActivity so that screen does not
 * stay open behind it.
 */
package com.talrira.activity;

import android.content.Intent;
import android.view.View;

import com.talrira.utils.PreferenceUtils;

class BankOneBindCardListener implements View.OnClickListener {
	final BankOneActivity activity;


	BankOneBindCardListener(BankOneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("userToken", PreferenceUtils.getString("userToken", ""));
		intent.putExtra("url", "https://m.finapp.example/bankcard/to_bankcard_list");
		intent.putExtra("title", "绑定银行卡");
		activity.startActivity(intent);
		activity.finish();
	}
}
