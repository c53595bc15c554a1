/*
 * Fills the person loan details screen from a FinancingDetail response. onResult copies titles,
 * rates, limits and borrower profile texts into the activity's views, and stores material, photo
 * and property values on activity fields. It then chooses a visual state from the begin flag and
 * application status, and finally maps coded fields such as sex, marital status, education and
 * guarantee type to display text. A null result does nothing, and a non-"success" result shows a
 * toast and disables the amount input.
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

class PersonDetailCallback implements ActivityCallback<FinancingDetail>
{
    final FinancingDetailsPersonActivity activity;

    PersonDetailCallback(FinancingDetailsPersonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(FinancingDetail result)
    {
        // A null result leaves the screen unchanged, with no toast and the amount input still
        // enabled.
        if (result != null)
        {
            // Putting the constant first means a null result code simply falls to the error branch
            // instead of throwing.
            if ( "success".equals(result.getResult()) )
            {
                activity.loanTitleText.setText(result.getData().getLoanApplicationTitle());
                activity.repayMethodText.setText(result.getData().getRepayMethod());
                activity.expectProfit = result.getData().getExpectProfit();
                activity.cycleText.setText(result.getData().getCycleCount() + "个月");
                activity.annualRateText.setText(result.getData().getAnnualRate());

                // Reward rate
                activity.rewardsPercent = result.getData().getRewardsPercent();
                // Empty or exactly "0" shows a bare "%"; otherwise a plus sign is prefixed, so
                // "1.5" shows "+1.5%".
                if (StringUtils.isEmpty(activity.rewardsPercent) || "0".equals(activity.rewardsPercent) )
                {
                    activity.rewardsText.setText("%");
                }
                else
                {
                    activity.rewardsText.setText("+" + activity.rewardsPercent + "%");
                }
                // Both values are kept on the activity as raw strings; nothing here parses or
                // validates them.
                activity.remainAmount = result.getData().getRemain();
                activity.maxBuyBalance = result.getData().getMaxBuyBalanceNow();
                activity.amountInput.setHint("起投资金 : " + result.getData().getStartAmount() + "元");
                activity.maxBuyText.setText(result.getData().getMaxBuyBalanceNow());
                activity.loanUsageText.setText("借款用途 : " + result.getData().getLoanUseage());
                activity.usageDescText.setText("用途描述 : " + result.getData().getUseageDesc());
                activity.biddingTabText.setText(result.getData().getDesc());
                activity.confirmBalanceText.setText(result.getData().getConfirmBalance());

                // Address, credit value and monthly income are written only when non-empty, so the
                // layout's default text stays in place for missing values.
                if (!StringUtils.isEmpty(result.getData().getAddress()))
                {
                    activity.addressText.setText(result.getData().getAddress());
                }

                if (!StringUtils.isEmpty(result.getData().getMaxCreditValue()))
                {
                    activity.creditText.setText(result.getData().getMaxCreditValue());
                }

                if (!StringUtils.isEmpty(result.getData().getMonthlyIncome()))
                {
                    activity.incomeText.setText(result.getData().getMonthlyIncome());
                }
                // Kept as text here and parsed only in the not-yet-begun branch below.
                String restTime = result.getData().getSecondBetwween();

                activity.materialList = new ArrayList<>();
                activity.materialList = (ArrayList)result.getData().getAuthInfo();
                activity.pledgeType = result.getData().getToken();
                // Raw casts: each getter must return an ArrayList or null, otherwise
                // ClassCastException stops the update before the status views are set.
                activity.photoUrls = (ArrayList)result.getData().getCustomerThumbnail();
                activity.photoTitles = (ArrayList)result.getData().getCustomerFileName();
                // Property and pledge details are stored on activity fields rather than displayed
                // by this method.
                activity.propertyAddress = result.getData().getHouseAddress();
                activity.propertyType = result.getData().getMortgageType();
                activity.propertyArea = result.getData().getHourseSize();
                activity.propertyValue = result.getData().getAssessValue();
                activity.propertyNote = result.getData().getHourseDesc();
                activity.pledgeAddress = result.getData().getMarketValue();

                // A missing or non-numeric rate percent throws here and skips every later step,
                // including the status layout and the sex, marriage and education labels.
                double ratePercent = Double.parseDouble(result.getData().getRatePercent());
                DecimalFormat df = new DecimalFormat("0");
                // Maps the percentage onto 0 to 360: "25" gives 90.0, which DecimalFormat "0"
                // rounds half-even to "90", plain digits with no grouping separators, for
                // parseInt.
                double max = ratePercent / 100 * 360;
                int maxAmount = Integer.parseInt(df.format(max));

                String applicationStatus = result.getData().getApplicationState();

                // isBegin decides between the live bidding layouts and the preheat countdown
                // layout.
                if (result.getData().isBegin())
                {
                    // A null status throws NullPointerException from the String switch; unlisted
                    // codes leave the state, progress and button views as they were.
                    switch (applicationStatus)
                    {
                        case "3" :
                            // A scaled rate that rounds to 0, such as "0.1" giving 0.36, hides
                            // both the progress bar and the state text instead of setting a zero
                            // maximum.
                            if (maxAmount == 0)
                            {
                                activity.progressBar.setVisibility(View.GONE);
                                activity.stateText.setVisibility(View.GONE);
                                activity.remainText.setText(result.getData().getRemain());
                                activity.expandLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                            }
                            else
                            {
                                activity.progressBar.setVisibility(View.VISIBLE);
                                activity.progressBar.setProgressMax(maxAmount);
                                activity.stateText.setVisibility(View.GONE);
                                activity.remainText.setText(result.getData().getRemain());
                                activity.expandLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                            }

                            break;
                        // 已满标
                        case "4" :
                        case "5" :
                        case "6" :
                            // The full, settled and failed states all hide the remaining amount
                            // and progress, switch to the grey background and grey the submit
                            // button; disabling both the ripple view and the button blocks any new
                            // bid.
                            activity.confirmUnitText.setVisibility(View.GONE);
                            activity.stateText.setText("已满标");
                            activity.remainText.setVisibility(View.GONE);
                            activity.expandLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            activity.progressBar.setVisibility(View.GONE);
                            activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            activity.rippleView.setEnabled(false);
                            activity.submitButton.setEnabled(false);
                            break;
                        // 已结清
                        case "7" :
                        case "8" :
                            activity.stateText.setText("已结清");
                            activity.confirmUnitText.setVisibility(View.GONE);
                            activity.remainText.setVisibility(View.GONE);
                            activity.expandLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            activity.progressBar.setVisibility(View.GONE);
                            activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            activity.rippleView.setEnabled(false);
                            activity.submitButton.setEnabled(false);
                            break;
                        // 已流标
                        case "A" :
                            activity.confirmUnitText.setVisibility(View.GONE);
                            activity.stateText.setText("已流标");
                            activity.remainText.setVisibility(View.GONE);
                            activity.expandLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gray_gradient));
                            activity.progressBar.setVisibility(View.GONE);
                            activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                            activity.rippleView.setEnabled(false);
                            activity.submitButton.setEnabled(false);
                            break;
                    }
                }
                else
                {
                    // Preheat: the countdown text replaces the state label, bidding is disabled,
                    // and the confirm-balance label, value and unit are hidden.
                    activity.stateText.setText("预热倒计时");
                    activity.autoTextView.setVisibility(View.VISIBLE);
                    // Seconds to milliseconds: "90" gives 90000, written as text into
                    // autoTextView; negative values pass through unclamped, and null or
                    // non-numeric text throws from Long.parseLong.
                    long endTime = (Long.parseLong(restTime)) * 1000;
                    activity.autoTextView.setText(endTime + "");
                    activity.remainText.setVisibility(View.GONE);
                    activity.progressBar.setVisibility(View.GONE);
                    activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.gray_c1));
                    activity.expandLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.orange_gradient));
                    activity.rippleView.setEnabled(false);
                    activity.submitButton.setEnabled(false);

                    activity.confirmLabelText.setVisibility(View.GONE);
                    activity.confirmBalanceText.setVisibility(View.GONE);
                    activity.confirmUnitText.setVisibility(View.GONE);
                }

                // Only "1" and "0" are mapped; any other non-empty code leaves sexText unchanged.
                if (!StringUtils.isEmpty(result.getData().getSex()))
                {
                    switch (result.getData().getSex())
                    {
                        case "1" : // 男
                            activity.sexText.setText("男");
                            break;
                        case "0" : // 女
                            activity.sexText.setText("女");
                            break;
                    }
                }

                // Defaults to empty so the marriage label still renders; for example, married with
                // no known child status shows the married text followed by a lone slash.
                String childInfo = "";
                if (!StringUtils.isEmpty(result.getData().getChildStatus()))
                {
                    switch (result.getData().getChildStatus())
                    {
                        case "1" : // 无子女
                            childInfo =  "无子女";
                            break;
                        case "2" : // 有子女
                            childInfo =  "有子女";
                            break;
                    }
                }

                // Each marital code from 1 to 4 is shown as its label, a slash, then the child
                // text built above; status "2" with child status "2" joins the unmarried and
                // has-children labels.
                if (!StringUtils.isEmpty(result.getData().getIsMarried()))
                {
                    switch (result.getData().getIsMarried())
                    {
                        case "1" : // 已婚
                            activity.marriageText.setText("已婚" + "/" + childInfo);
                            break;

                        case "2" : // 未婚
                            activity.marriageText.setText("未婚" + "/" + childInfo);
                            break;

                        case "3" : // 离异
                            activity.marriageText.setText("离异" + "/" + childInfo);
                            break;

                        case "4" : // 丧偶
                            activity.marriageText.setText("丧偶" + "/" + childInfo);
                            break;
                    }
                }

                // Education codes 1 to 6 run from the highest degree to the lowest; an unknown
                // code leaves educationText as it was.
                if (!StringUtils.isEmpty(result.getData().getEducation()))
                {
                    switch (result.getData().getEducation())
                    {
                        case "1" : // 博士及以上
                            activity.educationText.setText("博士及以上");
                            break;
                        case "2" : // 硕士
                            activity.educationText.setText("硕士");
                            break;
                        case "3" : // 本科
                            activity.educationText.setText("本科");
                            break;
                        case "4" : // 大专
                            activity.educationText.setText("大专");
                            break;
                        case "5" : // 高中及中专
                            activity.educationText.setText("高中及中专");
                            break;
                        case "6" : // 初中及以下
                            activity.educationText.setText("初中及以下");
                            break;
                    }
                }

                // This switch has no empty check, so a null guarantee type throws
                // NullPointerException; codes other than "0" and "1" change nothing.
                switch (result.getData().getGuaranteeType())
                {
                    case "0" : // 本息
                        activity.guaranteeText.setText("本息保障");
                        break;
                    case "1" : // 本金
                        activity.guaranteeText.setText("本金保障");
                        break;
                }
            }
            else
            {
                // Disabling the amount input stops an amount being entered on a screen whose
                // details did not load.
                ResourceUtils.showToast("获取数据失败");
                activity.amountInput.setEnabled(false);
            }
        }
    }
}
