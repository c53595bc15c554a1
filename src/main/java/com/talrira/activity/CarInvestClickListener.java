/*
 * Checks the typed investment amount when the ripple animation completes, then routes the user by
 * login state. The checks run in order: empty, all zeros, longer than ten characters, above
 * maxBuyBalance, above remainAmount. Each failed check shows a toast and returns. A user with
 * login state 2 and finished settings must also enter a multiple of 100 before the payment page
 * opens in WebViewActivity. A user in state 2 without finished settings gets the real-name dialog,
 * and any other state goes to RegisterActivity.
 */
package com.talrira.activity;

import android.content.Intent;

import com.andexert.library.RippleView;
import com.talrira.domain.UserInfo;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;
import com.talrira.utils.ToastUtils;

class CarInvestClickListener implements RippleView.OnRippleCompleteListener {

	final FinancingDetailsEnterpriseCarActivity	activity;

	CarInvestClickListener(FinancingDetailsEnterpriseCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(RippleView rippleView) {
		UserInfo user = UserInfo.getUserInfo();
		String amount = activity.amountInput.getText().toString();
		if (StringUtils.isEmpty(amount)) {
			ToastUtils.show(activity, "请输入金额");
			return;
		}
		// Zero written with any number of zero digits, such as "00", is caught here.
		if (amount.matches("0+")) {
			ToastUtils.show(activity, "请输入大于100的金额");
			return;
		}

		// Ten digits can still pass int range, e.g. 9999999999. The long comparison that follows
		// rejects such values whenever maxBuyBalance fits an int, so the later int parses only see
		// values in range.
		if (amount.length() > 10) {
			ResourceUtils.showToast("投资金额不能超过10位数");
			return;
		}

		// maxBuyBalance holds getMaxBuyBalanceNow from CarDetailCallback. Both sides must be plain
		// integer text, or the parse throws.
		if (Long.parseLong(amount) > Integer.parseInt(activity.maxBuyBalance)) {
			ResourceUtils.showToast("投标金额不能大于标的剩余可投金额");
			return;
		}

		// remainAmount holds getRemain from CarDetailCallback.
		if (Integer.parseInt(amount) > Integer.parseInt(activity.remainAmount)) {
			ResourceUtils.showToast("投资金额不能超过剩余金额");
			return;
		}

		if (user.getLoginState() == 2) {
			// 是否完成用户设置
			if (user.isSettingFinshed()) {
				// 250 % 100 = 50 is rejected; 300 passes.
				int i = Integer.parseInt(amount) % 100;
				if (i != 0) {
					ToastUtils.show(activity, "请输入正整数并且为100的倍数");
					return;
				}
				Intent intent = new Intent(activity,
											WebViewActivity.class);
				intent.putExtra("url", "https://m.lending-portal.example/finance/toBuyBidLoanByPayAmount");
				intent.putExtra("userToken", PreferenceUtils.getString("userToken", ""));
				intent.putExtra("title", "支付");
				intent.putExtra("loanApplicationId", activity.loanApplicationNo);
				intent.putExtra("amount", activity.amountInput.getText().toString().trim());
				activity.startActivityForResult(intent, 1);
			} else {
				activity.showRealNameDialog();
			}
		} else {
			Intent intent = new Intent(activity, RegisterActivity.class);
			intent.putExtra("where", 5);
			activity.startActivityForResult(intent, 5);
		}

	}

}
