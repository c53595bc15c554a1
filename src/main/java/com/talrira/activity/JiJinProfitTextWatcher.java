/*
 * Recomputes the expected profit shown in the JiJin activity's profitText after each change to the
 * amount text, scaling the amount per 100 by expectProfit. Amounts shorter than three characters
 * show "0.00". A null profitText or empty text leaves the display unchanged.
 */
package com.talrira.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrira.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class JiJinProfitTextWatcher implements TextWatcher {

	final FinancingDetailsEnterpriseJiJinActivity	activity;

	JiJinProfitTextWatcher(FinancingDetailsEnterpriseJiJinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.profitText != null) {

		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Does nothing while profitText is null or the text is empty.
		if (activity.profitText != null && !StringUtils.isEmpty(s.toString())) {
			// 保留两位小数

			if (s.toString().length() >= 3) {
				// The amount is divided by 100, then multiplied by expectProfit. With "0.08", 1234
				// gives 12.34 × 0.08 = 0.9872, then ".987", ".98" and finally "0.98".
				double profitNumber = new BigDecimal(s.toString()).divide(new BigDecimal("100"))
																	.multiply(
																				new BigDecimal(	activity.expectProfit)
																									)
																	.doubleValue();
				// Pattern "#.000" always gives three decimals but drops the leading zero below 1,
				// which the prefix step below puts back.
				DecimalFormat df = new DecimalFormat("#.000");
				String four = df.format(profitNumber);
				// Cutting the last character turns three decimals into two without further
				// rounding, e.g. "5.258" becomes "5.25".
				String three = four.substring(0, four.length() - 1);
				if (three.startsWith(".")) {
					three = "0" + three;
				}
				activity.profitText.setText(three);
			} else {
				// One- or two-character amounts such as "99" show this fixed text.
				activity.profitText.setText("0.00");
			}
		}
	}

}
