/*
 * Fills FinancingDetailsEnterpriseCarActivity from one EnterpriseCarInfo response. Labels,
 * amounts, car and photo lists and company details are copied into the activity's views and
 * fields. The status circle and the buttons are then set from isBegin and the application state.
 * Other classes in the package read these fields later: CarInvestClickListener checks amounts
 * against remainAmount and maxBuyBalance, and CarProfitTextWatcher scales by expectProfit. A
 * result other than "success" shows a toast and disables the amount input. Every value comes from
 * getData(), which must be non-null on success.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.EnterpriseCarInfo;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

class CarDetailCallback implements ActivityCallback<EnterpriseCarInfo> {

	final FinancingDetailsEnterpriseCarActivity	activity;

	CarDetailCallback(FinancingDetailsEnterpriseCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(EnterpriseCarInfo result) {
		// A null result returns at once and leaves every view and field as it was.
		if (result == null) {
			return;
		}
		if ("success".equals(result.getResult())) {
			activity.loanTitleText.setText(result.getData().getLoanApplicationTitle());
			activity.repayMethodText.setText(result.getData().getRepayMethod());// 还款方式
			activity.expectProfit = result.getData().getExpectProfit();// 期望盈利
			activity.cycleText.setText(result.getData().getCycleCount() + "个月");
			activity.annualRateText.setText(result.getData().getAnnualRate());
			activity.rewardsPercent = result.getData().getRewardsPercent();// 奖励
			// Empty or "0" rewards show only "%". Any other value gets a plus sign, so "1.5" shows
			// "+1.5%".
			if (StringUtils.isEmpty(activity.rewardsPercent) || "0".equals(activity.rewardsPercent)) {
				activity.rewardsText.setText("%");
			} else {
				activity.rewardsText.setText("+" + activity.rewardsPercent + "%");
			}
			// Both limits stay as text and are parsed as ints when an amount is checked against
			// them.
			activity.remainAmount = result.getData().getRemain();
			activity.maxBuyBalance = result.getData().getMaxBuyBalanceNow();
			activity.tabOneHint.setText(result.getData().getDesc());
			activity.maxBuyText.setText((result.getData().getMaxBuyBalanceNow()));// 金额
			activity.confirmBalanceText.setText((result.getData().getConfirmBalance()));// 已投

			// Only the not-yet-begun branch below uses this value.
			long secondBetwween = result.getData().getSecondBetwween();// 预热倒计时

			// Each successful response starts riskTags as a new empty list, so tags from an
			// earlier response are dropped.
			activity.riskTags = new ArrayList<String>();

			activity.amountInput.setHint("起投资金 : " + result.getData().getStartAmount() + "元");

			// The cast needs the parsed list to be an ArrayList; any other List type throws
			// ClassCastException here.
			activity.carList = (ArrayList<EnterpriseCarInfo.DataEntity.CarListsEntity>) result.getData().getCarLists();// 车辆列表
			activity.carTotal = result.getData().getTotalPrice();// 车辆总额
			activity.creditLimit = result.getData().getCreditLimit();// 授信额度
			activity.creditRatio = result.getData().getCreditLimitRate();// 授信比例
			activity.carDescription = result.getData().getMortgageDescription();// 抵押描述
			activity.loanPurpose = result.getData().getLoanUseage();// 借款用途
			activity.projectArea = result.getData().getAddress();// 地址
			activity.internalRating = result.getData().getInternalRating();// 内部评级
			activity.usageDescription = result.getData().getUseageDesc();// 用途说明
			activity.projectDescription = result.getData().getProjectDescription();// 项目描述
			activity.riskControlInfo = result.getData().getRiskControlInformation();// 风控信息

			// Same ArrayList cast rule as carList. The two url and title pairs are filled from the
			// customer and the enterprise getters.
			activity.photoUrls = (ArrayList<String>) result.getData().getCustomerThumbnail();// 缩略图
			activity.photoTitles = (ArrayList<String>) result.getData().getCustomerFileName();// 标题
			activity.photoUrls2 = (ArrayList<String>) result.getData().getEnterpriseThumbnail();// 缩略图2
			activity.photoTitles2 = (ArrayList<String>) result.getData().getEnterpriseFileName();// 标题2

			// 公司信息
			activity.enterpriseName = result.getData().getJmEnterpriseName();// 企业名称
			activity.orgCode = result.getData().getJmOrganizationCode();// 组织代码
			activity.operatingYears = result.getData().getOperatingPeriod();// 营业期限
			activity.registeredCapital = result.getData().getRegisteredCapital();// 注册资本
			activity.enterpriseInfo = result.getData().getInformation();// 企业简介

			// state picks the status display in the switch below, but only once the project has
			// begun.
			String state = result.getData().getApplicationState();

			// Pattern "0" formats with no decimals and rounds half to even, so the result is
			// whole-number text.
			DecimalFormat df = new DecimalFormat("0");

			// The percentage becomes a share of 360. For example "50" gives 0.5 × 360 = 180, and
			// "25.5" gives 91.8, formatted "92" and parsed to 92. Non-numeric text throws.
			double ratePercent = Double.parseDouble(result.getData().getRatePercent());
			int ratePercentInt = Integer.parseInt(df.format(ratePercent / 100 * 360));

			// When isBegin is false, the preheat countdown is shown instead of the state display.
			if (result.getData().isBegin()) {

				// States other than 3 to 8 and A match no case, so the status views keep their
				// earlier settings. A null state throws.
				switch (state) {
					case "3":
						// A zero share hides both the progress bar and the status text and shows
						// only the remaining amount.
						if (ratePercentInt == 0) {
							activity.progressBar.setVisibility(View.GONE);
							activity.statusText.setVisibility(View.GONE);
							activity.subtitleText.setText(result.getData().getRemain());

							activity.statusLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.circle_typea));
						} else {

							// ratePercentInt is already whole, so formatting and parsing it again
							// gives the same number, e.g. 180 stays 180.
							activity.progressBar.setProgressMax((Integer.parseInt(df.format(ratePercentInt))));

							activity.statusText.setVisibility(View.GONE);
							activity.subtitleText.setText(result.getData().getRemain());
							activity.progressBar.setVisibility(View.VISIBLE);
							activity.statusLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.circle_typea));
						}

						break;
					// States 4, 5 and 6 show the full-bid label on circle type b, hide the
					// progress bar and disable both the submit and the ripple buttons.
					case "4":
					case "5":
					case "6":
						activity.confirmUnitText.setVisibility(View.GONE);
						activity.statusText.setText("已满标");
						activity.subtitleText.setVisibility(View.GONE);

						activity.statusLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.circle_typeb));
						activity.progressBar.setVisibility(View.GONE);

						activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.button_typeb));
						activity.submitButton.setEnabled(false);
						activity.rippleButton.setEnabled(false);
						break;
					// States 7 and 8 reuse the same disabled layout, with the settled label.
					case "7":
					case "8":
						activity.confirmUnitText.setVisibility(View.GONE);
						activity.statusText.setText("已结清");
						activity.subtitleText.setVisibility(View.GONE);
						activity.statusLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.circle_typeb));
						activity.progressBar.setVisibility(View.GONE);
						activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.button_typeb));
						activity.submitButton.setEnabled(false);
						activity.rippleButton.setEnabled(false);
						break;
					// State A reuses that layout again, with the failed-bid label.
					case "A":
						activity.confirmUnitText.setVisibility(View.GONE);
						activity.statusText.setText("已流标");
						activity.subtitleText.setVisibility(View.GONE);
						activity.statusLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.circle_typeb));
						activity.progressBar.setVisibility(View.GONE);
						activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.button_typeb));
						activity.submitButton.setEnabled(false);
						activity.rippleButton.setEnabled(false);
						break;
				}
			} else {
				// Before begin, the countdown replaces the state display, and both buttons are
				// disabled as in the closed states.
				activity.statusText.setText("预热倒计时");
				activity.autoText.setVisibility(View.VISIBLE);
				// autoText gets the value times 1000 as text, e.g. 90 becomes "90000".
				activity.autoText.setText(secondBetwween * 1000 + "");

				activity.subtitleText.setVisibility(View.GONE);
				activity.progressBar.setVisibility(View.GONE);

				activity.submitButton.setBackgroundColor(ResourceUtils.getColor(R.color.button_typeb));
				activity.submitButton.setEnabled(false);
				activity.rippleButton.setEnabled(false);

				activity.statusLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.circle_typea));
				// The confirmed-amount row is hidden while the countdown shows.
				activity.confirmLabelText.setVisibility(View.GONE);
				activity.confirmBalanceText.setVisibility(View.GONE);
				activity.confirmUnitText.setVisibility(View.GONE);
			}

			// Only "0" and "1" set guaranteeText. Other values leave it as it was, and null throws.
			switch (result.getData().getGuaranteeType()) {
				case "0":
					activity.guaranteeText.setText("本息保障");
					break;
				case "1":
					activity.guaranteeText.setText("本金保障");
					break;

			}

		} else {
			// On failure nothing else is filled in, and the amount input is disabled.
			ResourceUtils.showToast("获取数据失败");
			activity.amountInput.setEnabled(false);
		}
	}

}
