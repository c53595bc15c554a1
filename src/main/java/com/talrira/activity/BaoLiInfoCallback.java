/*
 * Applies a detail response for one financing item to the BaoLi activity. On a "success" result it
 * fills views and stores the remaining fields on the activity for later use. It then styles the
 * status area from the begin flag and application state, and sets the guarantee label. Any other
 * result shows a toast and disables the amount input, and a null response changes nothing. The
 * expectProfit stored here is what AmountInputWatcher reads for its profit preview.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.EnterpriseBaoLiInfo;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

class BaoLiInfoCallback implements ActivityCallback<EnterpriseBaoLiInfo> {
    final FinancingDetailsEnterpriseBaoLiActivity activity;

    BaoLiInfoCallback(FinancingDetailsEnterpriseBaoLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(EnterpriseBaoLiInfo response) {
        // A null response is dropped without a toast or any view change.
        if (response != null) {
            String state;
            long time;
            double rate;
            int MaxProgress;
            // Only the exact string "success" counts. Any other result, null included, goes to the
            // toast and disables the amount input.
            if ("success".equals(response.getResult())) {
                this.activity.amountView.setText(response.getData().getLoanApplicationTitle());
                this.activity.rateView.setText(response.getData().getRepayMethod());
                // Stored as given. AmountInputWatcher multiplies the typed amount divided by 100
                // by this value.
                this.activity.expectProfit = response.getData().getExpectProfit();
                this.activity.grantedAmountView.setText(response.getData().getCycleCount() + "个月");
                this.activity.annualRateView.setText(response.getData().getAnnualRate());
                this.activity.rewardsPercent = response.getData().getRewardsPercent();
                // An empty or "0" reward shows just "%". Otherwise, for example, "1.5" is shown as
                // "+1.5%".
                if (StringUtils.isEmpty(this.activity.rewardsPercent) || "0".equals(this.activity.rewardsPercent)) {
                    this.activity.rewardHintView.setText("%");
                } else {
                    this.activity.rewardHintView.setText("+" + this.activity.rewardsPercent + "%");
                }
                // remainAmount and maxBuyBalance are kept on the activity; this callback does not
                // read them back.
                this.activity.remainAmount = response.getData().getRemain();
                this.activity.maxBuyBalance = response.getData().getMaxBuyBalanceNow();
                this.activity.tabHintView.setText(response.getData().getDesc());
                this.activity.repaymentSourceView.setText(response.getData().getMaxBuyBalanceNow());
                this.activity.loanStartView.setText(response.getData().getConfirmBalance());
                // Multiplied by 1000 in the not-yet-begun branch before it is shown.
                time = response.getData().getSecondBetwween();
                // Replaced with a new empty list on every successful response, so entries from an
                // earlier response do not remain.
                this.activity.imageList = new ArrayList();
                this.activity.amountInput.setHint("起投资金 : " + response.getData().getStartAmount() + "元");
                this.activity.riskReportTitle = response.getData().getFieldAdjustmentValue();
                this.activity.riskReportContent = response.getData().getRepaymentGuaranteeValue();
                this.activity.riskReportEnding = response.getData().getAidFundValue();
                this.activity.receivableDescription = response.getData().getAccountReceivableDescription();
                this.activity.riskEvaluation = response.getData().getMoneyRiskAssessment();
                this.activity.overallEvaluation = response.getData().getProjectComprehensiveEvaluati();
                this.activity.loanPurpose = response.getData().getLoanUseage();
                this.activity.loanPurposeDescription = response.getData().getUseageDesc();
                this.activity.creditAmount = response.getData().getLoanBalance();
                this.activity.repaymentSource = response.getData().getEnterpriseName();
                this.activity.financingAmount = response.getData().getFinancingAmount();
                this.activity.financierName = response.getData().getCompanyNameStr();
                // Raw casts: each of these four lists must be an ArrayList at runtime, or a
                // ClassCastException is thrown.
                this.activity.businessLicensePhotos = (ArrayList) response.getData().getCustomerThumbnail();
                this.activity.businessLicenseTitles = (ArrayList) response.getData().getCustomerFileName();
                this.activity.businessContractPhotos = (ArrayList) response.getData().getEnterpriseThumbnail();
                this.activity.businessContractTitles = (ArrayList) response.getData().getEnterpriseFileName();
                this.activity.enterpriseName = response.getData().getJmEnterpriseName();
                this.activity.orgCode = response.getData().getJmOrganizationCode();
                this.activity.operatingYears = response.getData().getOperatingPeriod();
                this.activity.registeredCapitalAmount = response.getData().getRegisteredCapital();
                this.activity.enterpriseDescription = response.getData().getInformation();
                state = response.getData().getApplicationState();
                // ratePercent must be a decimal string that Double.parseDouble accepts; this runs
                // before any state styling is applied.
                rate = Double.parseDouble(response.getData().getRatePercent());
                // progress expressed as degrees of a full circle
                MaxProgress = Integer.parseInt(new DecimalFormat("0").format((rate / 100.0d) * 360.0d));
                // A begun item is styled by its application state. Otherwise the countdown branch
                // runs and buying is disabled.
                if (response.getData().isBegin()) {
                    // The String switch needs a non-null state. Codes other than those listed
                    // leave the views as the layout set them.
                    switch (state) {
                        case "3":
                            // Rates under about 0.14 round to 0, and then the progress bar is
                            // hidden instead of being given a zero maximum.
                            if (MaxProgress != 0) {
                                this.activity.loadingBar.setProgressMax(MaxProgress);
                                this.activity.contactView.setVisibility(View.GONE);
                                this.activity.companyNameView.setText(response.getData().getRemain());
                                this.activity.loadingBar.setVisibility(View.VISIBLE);
                                this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                                break;
                            }
                            this.activity.loadingBar.setVisibility(View.GONE);
                            this.activity.contactView.setVisibility(View.GONE);
                            this.activity.companyNameView.setText(response.getData().getRemain());
                            this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                            break;
                        // This group and the "7"/"8" and "A" groups share the same closed styling:
                        // gray background, hidden bar, and disabled submit and ripple buttons.
                        // They differ only in the label text.
                        case "4":
                        case "5":
                        case "6":
                            this.activity.deadlineView.setVisibility(View.GONE);
                            this.activity.contactView.setText("已满标");
                            this.activity.companyNameView.setVisibility(View.GONE);
                            this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            this.activity.loadingBar.setVisibility(View.GONE);
                            this.activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            this.activity.submitButton.setEnabled(false);
                            this.activity.rippleButton.setEnabled(false);
                            break;
                        case "7":
                        case "8":
                            this.activity.deadlineView.setVisibility(View.GONE);
                            this.activity.contactView.setText("已结清");
                            this.activity.companyNameView.setVisibility(View.GONE);
                            this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            this.activity.loadingBar.setVisibility(View.GONE);
                            this.activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            this.activity.submitButton.setEnabled(false);
                            this.activity.rippleButton.setEnabled(false);
                            break;
                        case "A":
                            this.activity.deadlineView.setVisibility(View.GONE);
                            this.activity.contactView.setText("已流标");
                            this.activity.companyNameView.setVisibility(View.GONE);
                            this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            this.activity.loadingBar.setVisibility(View.GONE);
                            this.activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            this.activity.submitButton.setEnabled(false);
                            this.activity.rippleButton.setEnabled(false);
                            break;
                        default:
                            break;
                    }
                } else {
                    this.activity.contactView.setText("预热倒计时");
                    this.activity.descriptionView.setVisibility(View.VISIBLE);
                    // Negative values are clamped, so time -5 shows "0" while time 90 shows
                    // "90000". The number is written as plain text.
                    long mTempTime = 1000 * time;
                    if (mTempTime < 0) {
                        mTempTime = 0;
                    }
                    this.activity.descriptionView.setText("" + mTempTime);
                    this.activity.companyNameView.setVisibility(View.GONE);
                    this.activity.loadingBar.setVisibility(View.GONE);
                    this.activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                    this.activity.submitButton.setEnabled(false);
                    this.activity.rippleButton.setEnabled(false);
                    this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                    this.activity.createTimeView.setVisibility(View.GONE);
                    this.activity.loanStartView.setVisibility(View.GONE);
                    this.activity.deadlineView.setVisibility(View.GONE);
                }
                // Only "0" and "1" set a label; any other type leaves purposeView unchanged.
                switch (response.getData().getGuaranteeType()) {
                    case "0":
                        this.activity.purposeView.setText("本息保障");
                        break;
                    case "1":
                        this.activity.purposeView.setText("本金保障");
                        break;
                    default:
                        break;
                }
                // Returns so that the failure path below runs only for non-success results.
                return;
            }
            ResourceUtils.showToast("获取数据失败");
            this.activity.amountInput.setEnabled(false);
        }
    }
}
