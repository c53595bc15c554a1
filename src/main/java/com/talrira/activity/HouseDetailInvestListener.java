/*
 * Checks the typed amount when the ripple finishes, then sends the user on. The tests run in
 * order, and the first one that fails shows a toast. A user in login state 2 who has finished
 * setup goes to the payment page with request code 1 if the amount is a multiple of 100. A user
 * who has not finished setup sees the real-name dialog, and every other login state goes to
 * registration with request code 5.
 */
package com.talrira.activity;

import android.content.Intent;

import com.andexert.library.RippleView;
import com.talrira.domain.UserInfo;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;
import com.talrira.utils.ToastUtils;

class HouseDetailInvestListener implements RippleView.OnRippleCompleteListener
{
    final FinancingDetailsPersonHouseActivity activity;

    HouseDetailInvestListener(FinancingDetailsPersonHouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onComplete(RippleView rippleView)
    {

        UserInfo userInfo = UserInfo.getUserInfo();
        String amount = activity.amountInput.getText().toString();

        // The order is: empty, all zeros, over 10 digits (which keeps Long.parseLong in range),
        // above maxBuyBalance, then above remainAmount; passing the maxBuyBalance test means the
        // amount fits an int for the later parses.
        if (StringUtils.isEmpty(amount))
            ToastUtils.show(activity, "请输入金额");
        else if (amount.matches("0+"))
            ToastUtils.show(activity, "请输入大于100的金额");
        else if (amount.length() > 10)
            ResourceUtils.showToast("投资金额不能超过10位数");
        else if (Long.parseLong(amount) > Integer.parseInt(activity.maxBuyBalance))
            ResourceUtils.showToast("投标金额不能大于标的剩余可投金额");
        else if (Integer.parseInt(amount) > Integer.parseInt(activity.remainAmount))
            ResourceUtils.showToast("投资金额不能超过剩余金额");
        else if (userInfo.getLoginState() == 2)
        {
            // Reached only in login state 2.
            if (userInfo.isSettingFinshed())
            {
                // For example, 350 leaves 50 and is refused, while 400 continues.
                if (Integer.parseInt(amount) % 100 != 0)
                {
                    ToastUtils.show(activity, "请输入正整数并且为100的倍数");
                    return;
                }
                Intent intentWeb = new Intent(activity, WebViewActivity.class);
                intentWeb.putExtra("url", "https://m.lending.example/finance/toBuyBidLoanByPayAmount");
                intentWeb.putExtra("userToken", PreferenceUtils.getString("userToken", ""));
                intentWeb.putExtra("title", "支付");
                intentWeb.putExtra("loanApplicationId", activity.loanApplicationNo);
                // The amount is read from the field again, trimmed.
                intentWeb.putExtra("amount", activity.amountInput.getText().toString().trim());
                activity.startActivityForResult(intentWeb, 1);
            } else
                activity.showRealNameDialog();
        } else
        {
            // Any login state other than 2 is sent to registration.
            Intent intent = new Intent(activity, RegisterActivity.class);
            intent.putExtra("where", 5);
            activity.startActivityForResult(intent, 5);
        }
    }
}
