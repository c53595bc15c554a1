/*
 * Fills the house-pledge loan screen from a FinancingDetail response. A null response is ignored,
 * and any result other than "success" shows a toast and disables the amount field. On success, the
 * terms, amounts and pledge data are copied into activity fields and views. The stored
 * expectProfit, maxBuyBalance and remainAmount are the values HouseDetailAmountWatcher and
 * HouseDetailInvestListener read later. The progress bar, status label and buy buttons are then
 * set from whether bidding has begun and from the application state code.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.FinancingDetail;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

class HouseDetailBiddingCallback implements ActivityCallback<FinancingDetail>
{
    final FinancingDetailsPersonHouseActivity activity;

    HouseDetailBiddingCallback(FinancingDetailsPersonHouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(FinancingDetail result)
    {
        if (result == null)
            return;
        // Any result text other than exactly "success" counts as a failure.
        if (!"success".equals(result.getResult()))
        {
            ResourceUtils.showToast("获取数据失败");
            activity.amountInput.setEnabled(false);
            return;
        }
        FinancingDetail.DataEntity data = result.getData();
        activity.titleTextView.setText(data.getLoanApplicationTitle());
        activity.loanTypeView.setText(data.getRepayMethod());
        activity.termView.setText(data.getCycleCount() + "个月");
        activity.rateView.setText(data.getAnnualRate());
        activity.rewardsPercent = data.getRewardsPercent();
        // An empty or "0" reward shows just "%"; otherwise, for example, "1.5" shows as "+1.5%".
        if (StringUtils.isEmpty(activity.rewardsPercent) || "0".equals(activity.rewardsPercent))
            activity.rewardLabel.setText("%");
        else
            activity.rewardLabel.setText("+" + activity.rewardsPercent + "%");
        activity.expectProfit = data.getExpectProfit(); // 每百元预期收益
        activity.maxBuyBalance = data.getMaxBuyBalanceNow(); // 最大可投金额
        activity.remainAmount = data.getRemain(); // 剩余金额
        activity.amountInput.setHint("起投资金 : " + data.getStartAmount() + "元");
        activity.amountView.setText(data.getMaxBuyBalanceNow());
        activity.purposeView.setText("借款用途 : " + data.getLoanUseage());
        activity.tabDetailText.setText("用途描述 : " + data.getUseageDesc());
        activity.tabDetailContent.setText(data.getDesc());
        activity.pledgeCountView.setText(data.getConfirmBalance());

        // 抵押物
        activity.pledgeTypeCodes = (ArrayList<String>) data.getAuthInfo();
        // These casts need the data object to return ArrayList instances; any other List type
        // would throw ClassCastException.
        activity.photoUrls = (ArrayList<String>) data.getCustomerThumbnail();
        activity.photoTitles = (ArrayList<String>) data.getCustomerFileName();
        activity.pledgeType = data.getMortgageType();
        activity.pledgeAddress = data.getHouseAddress();
        activity.pledgeArea = data.getHourseSize();
        activity.pledgeValuation = data.getAssessValue();
        activity.pledgeDescription = data.getHourseDesc();
        activity.pledgeTypeView.setText(activity.pledgeType);
        activity.addressView.setText(activity.pledgeAddress);
        activity.areaView.setText(activity.pledgeArea);
        activity.valuationView.setText(activity.pledgeValuation);
        activity.pledgeNoteView.setText(activity.pledgeDescription);

        // ratePercent / 100 × 360, rounded to a whole number by the "0" pattern, becomes the
        // progress maximum; for example, "50" gives 180.
        int maxAmount = Integer.parseInt(new DecimalFormat("0")
                .format(Double.parseDouble(data.getRatePercent()) / 100 * 360));
        if (data.isBegin())
        {
            // state stays null for code "3" and for any unlisted code, which leaves the buttons as
            // they were.
            String state = null;
            switch (data.getApplicationState())
            {
                // Open for bidding: the bar is hidden when the computed maximum is 0, and the
                // label shows the remaining amount.
                case "3" :
                    activity.progressBar.setVisibility(maxAmount == 0 ? View.GONE : View.VISIBLE);
                    activity.progressBar.setProgressMax(maxAmount);
                    activity.statusView.setVisibility(View.GONE);
                    activity.progressLabel.setText(data.getRemain());
                    activity.progressLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                    break;
                // Codes 4, 5 and 6 share one label, 7 and 8 share another, and A has its own.
                case "4" :
                case "5" :
                case "6" :
                    state = "已满标";
                    break;
                case "7" :
                case "8" :
                    state = "已结清";
                    break;
                case "A" :
                    state = "已流标";
                    break;
            }
            // Any closed state greys the layout and the button and disables both the ripple and
            // the button, so no investment can start.
            if (state != null)
            {
                activity.statusView.setText(state);
                activity.progressLabel.setVisibility(View.GONE);
                activity.progressLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                activity.progressBar.setVisibility(View.GONE);
                activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                activity.rippleButton.setEnabled(false);
                activity.submitButton.setEnabled(false);
            }
        }
        else
        {
            // Before bidding begins, the buy controls are disabled and a countdown is shown.
            activity.statusView.setText("预热倒计时");
            activity.scrollingTextView.setVisibility(View.VISIBLE);
            // The server gives seconds, and the view gets milliseconds; for example, "90" becomes
            // "90000".
            activity.scrollingTextView.setText(Long.parseLong(data.getSecondBetwween()) * 1000 + "");
            activity.progressLabel.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            activity.pledgeCountView.setVisibility(View.GONE);
            activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
            activity.progressLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
            activity.rippleButton.setEnabled(false);
            activity.submitButton.setEnabled(false);
        }

        // Any guarantee type other than "0" or "1" leaves the view unchanged.
        if ("0".equals(data.getGuaranteeType()))
            activity.pledgeStatusView.setText("本息保障");
        else if ("1".equals(data.getGuaranteeType()))
            activity.pledgeStatusView.setText("本金保障");
    }
}
