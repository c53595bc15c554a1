/*
 * Checks the typed investment amount when the ripple finishes. The tests run in order, and the
 * first one that fails shows a toast. A user in login state 2 who has finished setup goes to the
 * payment page with request code 1 if the amount is a multiple of 100. Otherwise that user gets
 * the real-name dialog, and any other login state goes to registration with request code 5.
 */
package com.talrira.activity;

import android.content.Intent;

import com.andexert.library.RippleView;
import com.talrira.domain.UserInfo;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;
import com.talrira.utils.ToastUtils;

class EnterpriseInvestClickListener implements RippleView.OnRippleCompleteListener {
	final FinancingDetailsEnterpriseActivity activity;


	EnterpriseInvestClickListener(FinancingDetailsEnterpriseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(RippleView rippleView) {
		UserInfo userInfo = UserInfo.getUserInfo();
		String amount = activity.amountInput.getText().toString();

		if (StringUtils.isEmpty(amount)) {
			ToastUtils.show(activity, "请输入金额");
		} else if (amount.matches("0+")) {
			// Reached for all-zero input such as "0" or "00".
			ToastUtils.show(activity, "请输入大于100的金额");
		} else if (amount.length() > 10) {
			// The 10-digit cap keeps the Long.parseLong below in range.
			ResourceUtils.showToast("投资金额不能超过10位数");
		} else if (Long.parseLong(amount) > Integer.parseInt(activity.maxBuyBalance)) {
			// Passing this test bounds the amount by an int, so the later Integer.parseInt calls
			// fit.
			ResourceUtils.showToast("投标金额不能大于标的剩余可投金额");
		} else if (Integer.parseInt(amount) > Integer.parseInt(activity.remainAmount)) {
			ResourceUtils.showToast("投资金额不能超过剩余金额");

		} else if (userInfo.getLoginState() == 2) {
			// Reached only in login state 2.
			if (userInfo.isSettingFinshed()
					) {
				// For example, 150 leaves 50 and gets the toast; 200 goes on to payment.
				if (Integer.parseInt(amount) % 100 != 0) {
					ToastUtils.show(activity, "请输入正整数并且为100的倍数");
				} else {
					Intent intent = new Intent(activity, WebViewActivity.class);
					intent.putExtra("url", "https://m.finapp.example/finance/toBuyBidLoanByPayAmount");
					intent.putExtra("userToken", PreferenceUtils.getString("userToken", ""));
					intent.putExtra("title", "支付");
					intent.putExtra("loanApplicationId", activity.loanApplicationNo);
					intent.putExtra("amount", activity.amountInput.getText().toString().trim());
					activity.startActivityForResult(intent, 1);
				}
			} else {
				activity.showRealNameDialog();
			}
		} else {
			// Any login state other than 2 is sent to registration.
			Intent intentLogin = new Intent(activity, RegisterActivity.class);
			intentLogin.putExtra("where", 5);
			activity.startActivityForResult(intentLogin, 5);
		}
	}
}
