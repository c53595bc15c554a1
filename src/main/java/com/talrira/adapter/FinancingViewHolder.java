/*
 * Holds the views of one item_financing row, including the AutoTextView countdown and the reward
 * icon, stored as the row tag for reuse.
 */
package com.talrira.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.talrira.widget.AutoTextView;

class FinancingViewHolder {
    final FinancingInfoAdapter adapter;
    TextView loanAmount;
    TextView loanTypeText;
    TextView cycleCount;
    TextView annualRate;
    TextView stateButton;
    AutoTextView timeLeft;
    TextView rewardsText;
    ImageView badge;
    ImageView rewardIcon;

    FinancingViewHolder(FinancingInfoAdapter financingInfoAdapter) {
        this.adapter = financingInfoAdapter;
    }
}
