/*
 * Applies a detail response for one financing item to the Enterprise activity. On a "success"
 * result it fills views and stores the remaining fields on the activity. It then styles the status
 * area from the begin flag and application state, and sets the guarantee label. Any other result
 * disables the amount input and shows a toast, and a null response changes nothing. Every write
 * goes to fields or views of the activity passed at construction.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.EnterpriseInfo;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

class EnterpriseDetailsCallback implements ActivityCallback<EnterpriseInfo> {
    final FinancingDetailsEnterpriseActivity activity;

    EnterpriseDetailsCallback(FinancingDetailsEnterpriseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(EnterpriseInfo response) {
        // A null response is dropped without a toast or any view change.
        if (response != null) {
            String state;
            long time;
            double rate;
            int maxProgress;
            // Only the exact string "success" counts. Any other result, null included, goes to the
            // failure path.
            if ("success".equals(response.getResult())) {
                this.activity.tvLenderCount.setText(response.getData().getLoanApplicationTitle());
                this.activity.tvTotalAmount.setText(response.getData().getRepayMethod());
                // Stored as given on the activity alongside the other values copied below.
                this.activity.expectProfit = response.getData().getExpectProfit();
                this.activity.tvRepayMethod.setText(response.getData().getCycleCount() + "个月");
                this.activity.tvMinAmount.setText(response.getData().getAnnualRate());
                this.activity.rewardsPercent = response.getData().getRewardsPercent();
                // An empty or "0" reward shows just "%". Otherwise, for example, "2" becomes
                // "+2%".
                if (StringUtils.isEmpty(this.activity.rewardsPercent) || "0".equals(this.activity.rewardsPercent)) {
                    this.activity.tvBackTitle.setText("%");
                } else {
                    this.activity.tvBackTitle.setText("+" + this.activity.rewardsPercent + "%");
                }
                // remainAmount and maxBuyBalance are kept on the activity; this callback does not
                // read them back.
                this.activity.remainAmount = response.getData().getRemain();
                this.activity.maxBuyBalance = response.getData().getMaxBuyBalanceNow();
                this.activity.tvEmptyHint.setText(response.getData().getDesc());
                this.activity.amountInput.setHint("起投资金 : " + response.getData().getStartAmount() + "元");
                this.activity.tvMaxAmount.setText(response.getData().getMaxBuyBalanceNow());
                this.activity.tvRewardsLabel.setText(response.getData().getConfirmBalance());
                // Multiplied by 1000 in the not-yet-begun branch before it is shown.
                time = response.getData().getSecondBetwween();
                // Replaced with a new empty list on each successful response.
                this.activity.riskPhotos = new ArrayList();
                this.activity.loanPurpose = response.getData().getLoanUseage();
                this.activity.projectRegion = response.getData().getAddress();
                this.activity.internalRating = response.getData().getInternalRating();
                this.activity.usageDescription = response.getData().getUseageDesc();
                this.activity.projectDescription = response.getData().getProjectDescription();
                this.activity.riskInfo = response.getData().getRiskControlInformation();
                // Raw casts: each of these four lists must be an ArrayList at runtime, or a
                // ClassCastException is thrown.
                this.activity.photoUrls1 = (ArrayList) response.getData().getCustomerThumbnail();
                this.activity.photoTitles1 = (ArrayList) response.getData().getCustomerFileName();
                this.activity.photoUrls2 = (ArrayList) response.getData().getEnterpriseThumbnail();
                this.activity.photoTitles2 = (ArrayList) response.getData().getEnterpriseFileName();
                this.activity.enterpriseName = response.getData().getJmEnterpriseName();
                this.activity.orgCode = response.getData().getJmOrganizationCode();
                this.activity.operatingYears = response.getData().getOperatingPeriod();
                this.activity.registeredCapital = response.getData().getRegisteredCapital();
                this.activity.enterpriseInfo = response.getData().getInformation();
                state = response.getData().getApplicationState();
                // ratePercent must be a decimal string that Double.parseDouble accepts; this runs
                // before any state styling is applied.
                rate = Double.parseDouble(response.getData().getRatePercent());
                // progress expressed as degrees of a full circle
                maxProgress = Integer.parseInt(new DecimalFormat("0").format((rate / 100.0d) * 360.0d));
                // A begun item is styled by its application state. Otherwise the countdown branch
                // runs and buying is disabled.
                if (response.getData().isBegin()) {
                    // The String switch needs a non-null state. Codes other than those listed
                    // leave the views as the layout set them.
                    switch (state) {
                        case "3":
                            // Rates under about 0.14 round to 0, and then the progress bar is
                            // hidden instead of being given a zero maximum.
                            if (maxProgress != 0) {
                                this.activity.progressBar.setProgressMax(maxProgress);
                                this.activity.tvDescription.setVisibility(View.GONE);
                                this.activity.tvRemark.setText(response.getData().getRemain());
                                this.activity.progressBar.setVisibility(View.VISIBLE);
                                this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                                break;
                            }
                            this.activity.progressBar.setVisibility(View.GONE);
                            this.activity.tvDescription.setVisibility(View.GONE);
                            this.activity.tvRemark.setText(response.getData().getRemain());
                            this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                            break;
                        // This group and the "7"/"8" and "A" groups share the same closed styling:
                        // gray background, hidden bar, and disabled submit and ripple buttons.
                        // They differ only in the label text.
                        case "4":
                        case "5":
                        case "6":
                            this.activity.tvBidLabel.setVisibility(View.GONE);
                            this.activity.tvDescription.setText("已满标");
                            this.activity.tvRemark.setVisibility(View.GONE);
                            this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            this.activity.progressBar.setVisibility(View.GONE);
                            this.activity.btnSubmit.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            this.activity.btnSubmit.setEnabled(false);
                            this.activity.rippleButton.setEnabled(false);
                            break;
                        case "7":
                        case "8":
                            this.activity.tvBidLabel.setVisibility(View.GONE);
                            this.activity.tvDescription.setText("已结清");
                            this.activity.tvRemark.setVisibility(View.GONE);
                            this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            this.activity.progressBar.setVisibility(View.GONE);
                            this.activity.btnSubmit.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            this.activity.btnSubmit.setEnabled(false);
                            this.activity.rippleButton.setEnabled(false);
                            break;
                        case "A":
                            this.activity.tvBidLabel.setVisibility(View.GONE);
                            this.activity.tvDescription.setText("已流标");
                            this.activity.tvRemark.setVisibility(View.GONE);
                            this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            this.activity.progressBar.setVisibility(View.GONE);
                            this.activity.btnSubmit.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            this.activity.btnSubmit.setEnabled(false);
                            this.activity.rippleButton.setEnabled(false);
                            break;
                        default:
                            break;
                    }
                } else {
                    this.activity.tvDescription.setText("预热倒计时");
                    this.activity.autoDescription.setVisibility(View.VISIBLE);
                    // No clamp is applied here, so time 90 shows "90000" and time -5 shows
                    // "-5000".
                    this.activity.autoDescription.setText((1000 * time) + "");
                    this.activity.tvRemark.setVisibility(View.GONE);
                    this.activity.progressBar.setVisibility(View.GONE);
                    this.activity.btnSubmit.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                    this.activity.btnSubmit.setEnabled(false);
                    this.activity.rippleButton.setEnabled(false);
                    this.activity.statusView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                    this.activity.tvAgreementLabel.setVisibility(View.GONE);
                    this.activity.tvRewardsLabel.setVisibility(View.GONE);
                    this.activity.tvBidLabel.setVisibility(View.GONE);
                }
                // Only "0" and "1" set a label; any other type leaves tvTermMonths unchanged.
                switch (response.getData().getGuaranteeType()) {
                    case "0":
                        this.activity.tvTermMonths.setText("本息保障");
                        break;
                    case "1":
                        this.activity.tvTermMonths.setText("本金保障");
                        break;
                    default:
                        break;
                }
                // Returns so that the failure path below runs only for non-success results.
                return;
            }
            // On failure the input is disabled first, then the toast is shown.
            this.activity.amountInput.setEnabled(false);
            ResourceUtils.showToast("获取数据失败");
        }
    }
}
