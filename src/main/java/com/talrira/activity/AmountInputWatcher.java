/*
 * Recomputes the expected-profit preview each time the amount field changes and writes it into the
 * activity's profitText view, using the expectProfit value the activity holds as the multiplier.
 * Only afterTextChanged does any work.
 */
package com.talrira.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrira.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class AmountInputWatcher implements TextWatcher {
    final FinancingDetailsEnterpriseBaoLiActivity activity;

    AmountInputWatcher(FinancingDetailsEnterpriseBaoLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
        if (this.activity.profitText != null) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.activity.profitText != null && !StringUtils.isEmpty(s.toString())) {
            // Inputs shorter than three characters, such as "50", show "0.00" instead of a
            // computed value.
            if (s.toString().length() >= 3) {
                double amountHint = new BigDecimal(s.toString()).divide(new BigDecimal("100")).multiply(new BigDecimal(this.activity.expectProfit)).doubleValue();
                DecimalFormat decimalFormat = new DecimalFormat("#.000");
                String str = decimalFormat.format(amountHint);
                // drop the third decimal digit
                String result = str.substring(0, str.length() - 1);
                // Dropping the last of three decimals truncates rather than rounds. For example,
                // "500" with expectProfit 8 gives 40.000 and then "40.00". A result below one
                // formats as ".500", so a leading zero is added to give "0.50".
                if (result.startsWith(".")) {
                    result = "0" + result;
                }
                this.activity.profitText.setText(result);
                return;
            }
            this.activity.profitText.setText("0.00");
        }
    }
}
