/*
 * Binds loan products to item_financing rows, reusing views through a FinancingViewHolder kept in
 * the row tag. Each bind sets the amount, cycle and rate text, then shows or hides the reward
 * badge. It also shows either a state button, once the loan has begun, or a countdown before that.
 * Last, it maps the loan type code to a label.
 */
package com.talrira.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.domain.FinancingInfo;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;
import com.talrira.widget.AutoTextView;

import java.util.ArrayList;

public class FinancingInfoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FinancingInfo.DataEntity.RowsEntity> items;

    public FinancingInfoAdapter(Context context, ArrayList<FinancingInfo.DataEntity.RowsEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        FinancingViewHolder financingViewHolder;
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_financing, null);
            financingViewHolder = new FinancingViewHolder(this);
            financingViewHolder.loanTypeText = (TextView) convertView.findViewById(R.id.loan_type_text);
            financingViewHolder.loanAmount = (TextView) convertView.findViewById(R.id.amount);
            financingViewHolder.cycleCount = (TextView) convertView.findViewById(R.id.time_text);
            financingViewHolder.annualRate = (TextView) convertView.findViewById(R.id.rate_text);
            financingViewHolder.rewardsText = (TextView) convertView.findViewById(R.id.reward_text);
            financingViewHolder.stateButton = (TextView) convertView.findViewById(R.id.state_button);
            financingViewHolder.timeLeft = (AutoTextView) convertView.findViewById(R.id.time_left);
            financingViewHolder.badge = (ImageView) convertView.findViewById(R.id.badge);
            financingViewHolder.rewardIcon = (ImageView) convertView.findViewById(R.id.reward_icon);
            convertView.setTag(financingViewHolder);
        } else {
            financingViewHolder = (FinancingViewHolder) convertView.getTag();
        }
        FinancingInfo.DataEntity.RowsEntity entity = this.items.get(position);
        // A total of "50000" reads "借款金额50000元".
        financingViewHolder.loanAmount.setText("借款金额" + entity.getTotalAmountOfLoan() + "元");
        financingViewHolder.cycleCount.setText(entity.getCycleCount());
        financingViewHolder.annualRate.setText(entity.getAnnualRate());
        // The reward text and icon show only when the percent is non-empty and parses to a
        // positive integer: "3" gives "+3%", while "0" or "" hides both. A non-integer such as
        // "3.5" makes parseInt throw NumberFormatException. Every branch sets both views, so a
        // recycled row does not keep an old reward.
        if (!StringUtils.isEmpty(entity.getRewardsPercent())) {
            if (Integer.parseInt(entity.getRewardsPercent()) > 0) {
                financingViewHolder.rewardsText.setVisibility(View.VISIBLE);
                financingViewHolder.rewardsText.setText("+" + entity.getRewardsPercent() + "%");
                financingViewHolder.rewardIcon.setVisibility(View.VISIBLE);
            } else {
                financingViewHolder.rewardsText.setVisibility(View.GONE);
                financingViewHolder.rewardIcon.setVisibility(View.GONE);
            }
        } else {
            financingViewHolder.rewardsText.setVisibility(View.GONE);
            financingViewHolder.rewardIcon.setVisibility(View.GONE);
        }
        String loanType = entity.getLoanType();
        // Seconds to milliseconds.
        long leftMillis = entity.getSecondBetwween() * 1000L;
        String state = entity.getApplicationState();
        // Hidden first; only the not-yet-begun branch shows it again.
        financingViewHolder.timeLeft.setVisibility(View.GONE);
        // A loan that has begun shows the button, styled by its state. "3" is open, "4" to "6" are
        // full, "7" and "8" are settled, and "A" has failed. Any other value leaves the button's
        // text and style unchanged, and a null state throws NullPointerException in the string
        // switch.
        if (entity.isBegin()) {
            financingViewHolder.stateButton.setVisibility(View.VISIBLE);
            switch (state) {
                case "3":
                    financingViewHolder.stateButton.setBackgroundResource(R.drawable.loan_state_open_bg);
                    financingViewHolder.stateButton.setText("立即投资");
                    financingViewHolder.stateButton.setTextColor(ResourceUtils.getColor(R.color.loan_state_open_text));
                    break;
                case "4":
                case "5":
                case "6":
                    financingViewHolder.stateButton.setBackgroundResource(R.drawable.loan_state_closed_bg);
                    financingViewHolder.stateButton.setText("已满标");
                    financingViewHolder.stateButton.setTextColor(ResourceUtils.getColor(R.color.loan_state_closed_text));
                    break;
                case "7":
                case "8":
                    financingViewHolder.stateButton.setBackgroundResource(R.drawable.loan_state_closed_bg);
                    financingViewHolder.stateButton.setText("已结清");
                    financingViewHolder.stateButton.setTextColor(ResourceUtils.getColor(R.color.loan_state_closed_text));
                    break;
                case "A":
                    financingViewHolder.stateButton.setBackgroundResource(R.drawable.loan_state_closed_bg);
                    financingViewHolder.stateButton.setText("已流标");
                    financingViewHolder.stateButton.setTextColor(ResourceUtils.getColor(R.color.loan_state_closed_text));
                    break;
            }
        } else {
            financingViewHolder.stateButton.setVisibility(View.GONE);
            // The countdown gets the milliseconds as plain digits: 90 seconds becomes "90000".
            financingViewHolder.timeLeft.setText(leftMillis + "");
            financingViewHolder.timeLeft.setVisibility(View.VISIBLE);
        }
        // Codes "0" to "5" each set a label; any other code leaves the label text unchanged, and a
        // null code throws NullPointerException.
        switch (loanType) {
            case "0":
                financingViewHolder.loanTypeText.setText("个人信用");
                break;
            case "1":
                financingViewHolder.loanTypeText.setText("个人房抵");
                break;
            case "2":
                financingViewHolder.loanTypeText.setText("企业质押");
                break;
            case "3":
                financingViewHolder.loanTypeText.setText("企业信用");
                break;
            case "4":
                financingViewHolder.loanTypeText.setText("保理标");
                break;
            case "5":
                financingViewHolder.loanTypeText.setText("基金标");
                break;
        }
        return convertView;
    }
}
