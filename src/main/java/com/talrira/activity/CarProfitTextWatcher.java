package com.talrira.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrira.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Recomputes activity.profitText whenever the amount changes. It does nothing while profitText is
 * null or the text is empty.
 */
class CarProfitTextWatcher implements TextWatcher {

	final FinancingDetailsEnterpriseCarActivity	activity;

	CarProfitTextWatcher(FinancingDetailsEnterpriseCarActivity activity) {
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
		if (activity.profitText != null && !StringUtils.isEmpty(s.toString())) {
			if (s.toString().length() >= 3) {
				// The amount is divided by 100, then multiplied by expectProfit.
				// With expectProfit "1.5", 250 gives 2.5 × 1.5 = 3.75, and 350 gives 3.5 × 1.5 = 5.25.
				double ratingPrice = new BigDecimal(s.toString()).divide(new BigDecimal("100"))
																	.multiply(
																				new BigDecimal	(	activity.expectProfit)
																									).doubleValue();
				// Three decimals are formatted, then the last is cut, so 3.0 becomes "3.000" and
				// then "3.00". A value below 1 comes out as ".50" and gets a leading zero.
				DecimalFormat df = new DecimalFormat("#.000");
				String four = df.format(ratingPrice);
				String three = four.substring(0, four.length() - 1);
				if (three.startsWith(".")) {
					three = "0" + three;
				}
				activity.profitText.setText(three);
			} else {
				activity.profitText.setText("0.00");
			}
		}
	}

}
