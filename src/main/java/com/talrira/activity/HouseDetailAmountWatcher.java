/*
 * Recomputes the expected profit shown in activity.profitText after each edit of the amount; only
 * afterTextChanged does any work.
 */
package com.talrira.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrira.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class HouseDetailAmountWatcher implements TextWatcher
{
    final FinancingDetailsPersonHouseActivity activity;

    HouseDetailAmountWatcher(FinancingDetailsPersonHouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (activity.profitText != null)
        {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // A missing label or an empty field leaves the last shown profit in place.
        if (activity.profitText == null || StringUtils.isEmpty(s.toString()))
            return;
        // Inputs under three characters, such as "99", show 0.00 without any computing.
        if (s.toString().length() < 3)
        {
            activity.profitText.setText("0.00");
        } else
        {
            BigDecimal bgInput = new BigDecimal(s.toString());
            // The profit is amount / 100 × expectProfit, the yield per hundred; for example, 500
            // with expectProfit "1.2" gives 6.0.
            BigDecimal profit = (bgInput.divide(new BigDecimal("100")))
                    .multiply(new BigDecimal(activity.expectProfit));
            double result = profit.doubleValue();
            // The pattern gives three decimals and drops a leading zero, so 6.0 becomes "6.000"
            // and 0.5 becomes ".500".
            DecimalFormat df = new DecimalFormat("#.000");
            String profitValue = df.format(result);
            // keep two decimal places by cutting off the third
            profitValue = profitValue.substring(0, profitValue.length() - 1);
            // Puts back the zero the # pattern drops, so ".50" shows as "0.50".
            if (profitValue.startsWith("."))
                profitValue = "0" + profitValue;
            activity.profitText.setText(profitValue);
        }
    }
}
