/*
 * Recomputes the expected profit shown in profitText after each change to the investment amount
 * field, treating the activity's expectProfit as income per hundred units of the amount.
 */
package com.talrira.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrira.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class InvestAmountWatcher implements TextWatcher {
	final FinancingDetailsEnterpriseActivity activity;


	InvestAmountWatcher(FinancingDetailsEnterpriseActivity activity) {
		this.activity = activity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.profitText != null) {
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void afterTextChanged(Editable s) {
		if (activity.profitText != null) {
			// An empty field leaves the previous profit text unchanged.
			if (StringUtils.isEmpty(s.toString())) {
				return;
			}
			// Amounts shorter than three characters show 0.00 instead of being computed.
			if (s.toString().length() >= 3) {
				// 金额除以一百后乘以每百元收益,再截取两位小数
				double value = new BigDecimal(s.toString()).divide(new BigDecimal("100")).multiply(new BigDecimal(activity.expectProfit)).doubleValue();
				DecimalFormat df = new DecimalFormat("#.000");
				String str = df.format(value);
				// Formatting to three decimals and dropping the last character cuts the value to
				// two decimals: amount "250" with expectProfit "1.5" gives 3.75, formatted "3.750"
				// and shown as "3.75".
				String income = str.substring(0, str.length() - 1);
				// "#.000" has no required integer digit, so 0.456 formats as ".456", is cut to
				// ".45" and is shown as "0.45".
				if (income.startsWith(".")) {
					income = 0 + income;
				}
				activity.profitText.setText(income);
			} else {
				activity.profitText.setText("0.00");
			}
		}
	}
}
