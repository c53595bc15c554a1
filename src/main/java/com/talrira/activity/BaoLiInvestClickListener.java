/*
 * Checks the typed investment amount when the ripple finishes and sends the user on from there.
 * The checks run in a fixed order, and the first one that fails shows a toast and stops. A user in
 * login state 2 who has finished setup and entered a valid amount goes to the payment web page
 * with request code 1. A user who has not finished setup gets the real-name dialog, and any other
 * login state goes to registration with request code 5.
 */
package com.talrira.activity;

import android.content.Intent;

import com.andexert.library.RippleView;
import com.talrira.domain.UserInfo;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;
import com.talrira.utils.ToastUtils;

class BaoLiInvestClickListener implements RippleView.OnRippleCompleteListener {
    final FinancingDetailsEnterpriseBaoLiActivity activity;

    BaoLiInvestClickListener(FinancingDetailsEnterpriseBaoLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(RippleView v) {
        UserInfo mInfo = UserInfo.getUserInfo();
        String amount = this.activity.amountInput.getText().toString();
        if (StringUtils.isEmpty(amount)) {
            ToastUtils.show(this.activity, "请输入金额");
        } else if (amount.matches("0+")) {
            // Reached for input made only of zeros, such as "0" or "000".
            ToastUtils.show(this.activity, "请输入大于100的金额");
        } else if (amount.length() > 10) {
            // Reached above 10 digits; this cap keeps Long.parseLong in the next test in range.
            ResourceUtils.showToast("投资金额不能超过10位数");
        } else if (Long.parseLong(amount) > Integer.parseInt(this.activity.maxBuyBalance)) {
            // Past this test the amount is no larger than the int maxBuyBalance, so the
            // Integer.parseInt calls that follow fit.
            ResourceUtils.showToast("投标金额不能大于标的剩余可投金额");
        } else if (Integer.parseInt(amount) > Integer.parseInt(this.activity.remainAmount)) {
            ResourceUtils.showToast("投资金额不能超过剩余金额");
        } else if (mInfo.getLoginState() == 2) {
            // Only login state 2 gets here; every other state falls to registration.
            if (mInfo.isSettingFinshed()) {
                // For example, 250 leaves 50 and is refused, while 300 passes.
                if (Integer.parseInt(amount) % 100 != 0) {
                    ToastUtils.show(this.activity, "请输入正整数并且为100的倍数");
                    return;
                }
                Intent intent = new Intent(this.activity, WebViewActivity.class);
                intent.putExtra("url", "https://m.lending.example/finance/toBuyBidLoanByPayAmount");
                intent.putExtra("userToken", PreferenceUtils.getString("userToken", ""));
                intent.putExtra("title", "支付");
                intent.putExtra("loanApplicationId", this.activity.loanApplicationNo);
                // The amount is read from the field again, trimmed, and is not taken from the
                // local string.
                intent.putExtra("amount", this.activity.amountInput.getText().toString().trim());
                this.activity.startActivityForResult(intent, 1);
                return;
            }
            this.activity.showRealNameDialog();
        } else {
            Intent intent2 = new Intent(this.activity, RegisterActivity.class);
            intent2.putExtra("where", 5);
            this.activity.startActivityForResult(intent2, 5);
        }
    }
}
