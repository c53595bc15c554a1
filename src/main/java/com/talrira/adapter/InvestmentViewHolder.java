/*
 * Holds the views of one item_investment row, covering status, due-date label and count, name,
 * cycle, price and profit, stored as the row tag.
 */
package com.talrira.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class InvestmentViewHolder {
    final InvestmentAdapter adapter;
    RelativeLayout container;
    TextView statusText;
    TextView overdueLabel;
    TextView overdueDays;
    TextView dueLabel;
    TextView creditorName;
    TextView cycleCount;
    TextView buyPrice;
    TextView expectProfit;

    InvestmentViewHolder(InvestmentAdapter investmentAdapter) {
        this.adapter = investmentAdapter;
    }
}
