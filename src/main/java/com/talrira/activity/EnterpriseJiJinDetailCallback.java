/*
 * Fills the fund-style financing details screen from an EnterpriseJiJinInfo response. onResult
 * writes straight into the activity's package-visible views and fields: it copies texts, stores
 * URLs, notes and photo lists on the activity, then picks a visual state from the begin flag and
 * the application status code, and finally sets the guarantee label. A null result does nothing,
 * and a result whose code is not "success" shows a toast and locks the amount input. Everything
 * happens in one call, so the activity's views must already be bound before the callback fires.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.EnterpriseJiJinInfo;
import com.talrira.utils.LogUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

class EnterpriseJiJinDetailCallback implements ActivityCallback<EnterpriseJiJinInfo>
{
    final FinancingDetailsEnterpriseJiJinActivity activity;

    EnterpriseJiJinDetailCallback(FinancingDetailsEnterpriseJiJinActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(EnterpriseJiJinInfo result)
    {
        // A null result is ignored: no toast, no view change, and the amount input stays enabled.
        if (result != null)
        {
            // Only the exact string "success" counts as a good response; any other value,
            // including null, goes to the error branch.
            if ( "success".equals(result.getResult()) )
            {
                activity.borrowerNameText.setText(result.getData().getLoanApplicationTitle());
                activity.amountText.setText(result.getData().getRepayMethod());
                activity.expectProfit = result.getData().getExpectProfit();
                activity.rateText.setText(result.getData().getCycleCount() + "个月");
                activity.startDateText.setText(result.getData().getAnnualRate());

                // Reward rate
                activity.rewardsPercent = result.getData().getRewardsPercent();
                // An empty reward or the exact text "0" shows a bare "%"; anything else gets a
                // plus sign, so "2" becomes "+2%" and "0.0" becomes "+0.0%".
                if (StringUtils.isEmpty(activity.rewardsPercent) || "0".equals(activity.rewardsPercent) )
                {
                    activity.statusLabel.setText("%");
                }
                else
                {
                    activity.statusLabel.setText("+" + activity.rewardsPercent + "%");
                }

                // Remaining amount and current maximum buy balance are kept as the raw strings
                // from the response; nothing here parses or range-checks them.
                activity.remainAmount = result.getData().getRemain();
                activity.maxBuyBalance = result.getData().getMaxBuyBalanceNow();
                activity.endDateText.setText(result.getData().getMaxBuyBalanceNow());
                // The four document URLs are stored on the activity and not shown by this method;
                // only the contract URL is logged.
                activity.contractUrl = result.getData().getAttachmentUrl();
                LogUtils.log(activity.contractUrl);
                activity.guaranteeUrl = result.getData().getRiskTipUrl();
                activity.agreementUrl = result.getData().getTradeBookUrl();
                activity.serviceUrl = result.getData().getDisclaimerUrl();
                activity.tabOneContent.setText(result.getData().getDesc());
                activity.interestText.setText(result.getData().getConfirmBalance());
                activity.amountInput.setHint("起投资金 : " + result.getData().getStartAmount() + "元");
                activity.platformText.setText(result.getData().getAnnualRate() + "%");

                // 资金筹集完成时间
                if (StringUtils.isEmpty(result.getData().getPaymentDate()))
                {
                    activity.loanTypeText.setText("资金筹集完成时间");
                }
                else
                {
                    activity.loanTypeText.setText(result.getData().getPaymentDate());
                }

                if (StringUtils.isEmpty(result.getData().getLastRepaymentDate()))
                {
                    activity.statusText.setText("资金筹集完成后显示");
                    activity.riskLevelText.setText("资金筹集完成后显示");
                }
                else
                {
                    activity.statusText.setText(result.getData().getLastRepaymentDate());
                    activity.riskLevelText.setText(result.getData().getLastRepaymentDate());
                }
                activity.repayMethodText.setText(result.getData().getCycleCount() + "个月");
                activity.progressRateText.setText(result.getData().getInvestmentTypeName());

                // The seconds value is read here but used only in the not-yet-begun branch below,
                // where it becomes a millisecond count.
                long restTime = result.getData().getSecondBetwween();
                activity.attachmentTitles = new ArrayList<>();
                activity.contractNote = result.getData().getLoanType();
                activity.riskNote = result.getData().getToken();
                // These raw casts require each getter to return an ArrayList or null; any other
                // List implementation throws ClassCastException and stops the rest of the update.
                activity.photoUrlsOne = (ArrayList) result.getData().getCustomerThumbnail();
                activity.photoTitlesOne = (ArrayList) result.getData().getCustomerFileName();
                activity.photoUrlsTwo = (ArrayList) result.getData().getEnterpriseThumbnail();
                activity.photoTitlesTwo = (ArrayList) result.getData().getEnterpriseFileName();

                // Double.parseDouble throws NumberFormatException on non-numeric text and
                // NullPointerException on null, which skips every view update below, including the
                // status layout.
                double ratePercent = Double.parseDouble(result.getData().getRatePercent());
                DecimalFormat df = new DecimalFormat("0");
                // Scales the percentage onto a 0 to 360 range: ratePercent "50" gives 50 / 100 *
                // 360 = 180.0, and "100" gives 360.0.
                double max = ratePercent / 100 * 360;
                // DecimalFormat "0" rounds half-even to a whole number without grouping
                // separators, so 180.0 becomes "180", and 0.36 (from "0.1") becomes "0", before
                // parseInt.
                int maxAmount = Integer.parseInt(df.format(max));

                String applicationStatus = result.getData().getApplicationState();

                // Before the start flag is set, the screen shows a countdown and a disabled bid
                // button; after it, the status code decides the layout.
                if (result.getData().isBegin())
                {
                    // Switching on a String throws NullPointerException when the status is null; a
                    // code not listed here leaves the progress, notice and button views unchanged.
                    switch (applicationStatus)
                    {
                        case "3" :
                            // When the scaled rate rounds to 0, for example ratePercent "0.1", the
                            // progress bar is hidden instead of being given a zero maximum; the
                            // remaining amount is shown either way.
                            if (maxAmount == 0)
                            {
                                activity.progressBar.setVisibility(View.GONE);
                                activity.noticeText.setVisibility(View.GONE);
                                activity.remainAmountText.setText(result.getData().getRemain());
                                activity.bidRecordLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                            }
                            else
                            {
                                activity.progressBar.setProgressMax(maxAmount);
                                activity.noticeText.setVisibility(View.GONE);
                                activity.remainAmountText.setText(result.getData().getRemain());
                                activity.progressBar.setVisibility(View.VISIBLE);
                                activity.bidRecordLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                            }

                            break;
                        // 已满标
                        case "4" :
                        case "5" :
                        case "6" :
                            // The full, settled and failed states share one pattern: hide the fee,
                            // remaining and progress views, grey the background and button, and
                            // disable both the ripple and the submit button so no bid can be
                            // started.
                            activity.feeText.setVisibility(View.GONE);
                            activity.noticeText.setText("已满标");
                            activity.remainAmountText.setVisibility(View.GONE);
                            activity.bidRecordLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            activity.progressBar.setVisibility(View.GONE);
                            activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            activity.bidRipple.setEnabled(false);
                            activity.submitButton.setEnabled(false);
                            break;
                        // 已结清
                        case "7" :
                        case "8" :
                            activity.feeText.setVisibility(View.GONE);
                            activity.noticeText.setText("已结清");
                            activity.remainAmountText.setVisibility(View.GONE);
                            activity.bidRecordLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            activity.progressBar.setVisibility(View.GONE);
                            activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            activity.bidRipple.setEnabled(false);
                            activity.submitButton.setEnabled(false);
                            break;
                        // 已流标
                        case "A" :
                            activity.feeText.setVisibility(View.GONE);
                            activity.noticeText.setText("已流标");
                            activity.remainAmountText.setVisibility(View.GONE);
                            activity.bidRecordLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            activity.progressBar.setVisibility(View.GONE);
                            activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            activity.bidRipple.setEnabled(false);
                            activity.submitButton.setEnabled(false);
                            break;
                    }
                }
                else
                {
                    // Not started yet: the notice becomes the preheat countdown label, bidding is
                    // disabled, and the remaining, progress, cash, interest and fee views are
                    // hidden.
                    activity.noticeText.setText("预热倒计时");
                    activity.descriptionText.setVisibility(View.VISIBLE);
                    // Converts seconds to milliseconds and clamps negatives: 90 gives "90000",
                    // while -5 gives -5000, which is raised to 0; the number is written as plain
                    // text.
                    long endTime = restTime * 1000;
                    if (endTime < 0) endTime = 0;
                    activity.descriptionText.setText(endTime + "");

                    activity.remainAmountText.setVisibility(View.GONE);
                    activity.progressBar.setVisibility(View.GONE);
                    activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                    activity.bidRipple.setEnabled(false);
                    activity.submitButton.setEnabled(false);
                    activity.bidRecordLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));

                    activity.cashText.setVisibility(View.GONE);
                    activity.interestText.setVisibility(View.GONE);
                    activity.feeText.setVisibility(View.GONE);
                }

                // Only "0" and "1" set termText; other codes leave it unchanged, and a null type
                // throws NullPointerException from the String switch.
                switch (result.getData().getGuaranteeType())
                {
                    case "0" : // 本息
                        activity.termText.setText("本息保障");
                        break;
                    case "1" : // 本金
                        activity.termText.setText("本金保障");
                        break;
                }
            }
            else
            {
                // Disabling the amount input stops an amount being typed on a screen whose details
                // failed to load.
                ResourceUtils.showToast("获取数据失败");
                activity.amountInput.setEnabled(false);
            }
        }
    }
}
