/*
 * Lists investments in item_investment rows, reusing views through an InvestmentViewHolder kept in
 * the row tag. The rights state picks the row background, the status text and whether due-date
 * information appears. The name, cycle, buy price and expected profit are set for every row.
 */
package com.talrira.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.domain.Investmet;

import java.util.ArrayList;

public class InvestmentAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Investmet.InvestmentInfo> investments;

    public InvestmentAdapter(Context context, ArrayList<Investmet.InvestmentInfo> investments) {
        this.context = context;
        this.investments = investments;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.investments.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.investments.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        InvestmentViewHolder viewHolder;
        Investmet.InvestmentInfo info = this.investments.get(position);
        if (convertView == null) {
            viewHolder = new InvestmentViewHolder(this);
            convertView = View.inflate(this.context, R.layout.item_investment, null);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.investment_container);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.investment_status);
            viewHolder.overdueLabel = (TextView) convertView.findViewById(R.id.investment_due_label);
            viewHolder.overdueDays = (TextView) convertView.findViewById(R.id.investment_days);
            viewHolder.dueLabel = (TextView) convertView.findViewById(R.id.investment_days_unit);
            viewHolder.creditorName = (TextView) convertView.findViewById(R.id.investment_name);
            viewHolder.cycleCount = (TextView) convertView.findViewById(R.id.investment_cycle);
            viewHolder.buyPrice = (TextView) convertView.findViewById(R.id.investment_price);
            viewHolder.expectProfit = (TextView) convertView.findViewById(R.id.investment_profit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (InvestmentViewHolder) convertView.getTag();
        }
        String state = info.getRightsState();
        // Parsed before the state is checked, so a non-numeric or null value makes parseInt throw
        // NumberFormatException for a row in any state.
        int expireDays = Integer.parseInt(info.getExpireDays());
        // Only a repaying investment shows the day-unit label and a due count. An expiry of -3
        // days reads "已逾期" with "3", and 5 days reads "距到期" with "5". A state that matches none of
        // the three branches changes none of these views.
        if ("回款中".equals(state)) {
            viewHolder.dueLabel.setVisibility(View.VISIBLE);
            viewHolder.container.setBackgroundResource(R.drawable.investment_repaying_bg);
            if (expireDays < 0) {
                // Overdue: show the number of days past due as a positive value.
                viewHolder.overdueLabel.setText("已逾期");
                viewHolder.overdueDays.setText(-expireDays + "");
            } else {
                viewHolder.overdueLabel.setText("距到期");
                viewHolder.overdueDays.setText(expireDays + "");
            }
            viewHolder.statusText.setText(info.getRightsState());
        } else if ("已结清".equals(state)) {
            viewHolder.dueLabel.setVisibility(View.GONE);
            viewHolder.container.setBackgroundResource(R.drawable.investment_settled_bg);
            viewHolder.statusText.setText("已结清");
            viewHolder.overdueLabel.setText("");
            viewHolder.overdueDays.setText("");
        } else if ("提前结清".equals(state)) {
            viewHolder.dueLabel.setVisibility(View.GONE);
            viewHolder.container.setBackgroundResource(R.drawable.investment_settled_bg);
            viewHolder.statusText.setText("已结清");
            viewHolder.overdueLabel.setText("");
            viewHolder.overdueDays.setText("");
        }
        // These four fields are set whatever the state.
        viewHolder.creditorName.setText(info.getCreditorRightsName());
        viewHolder.cycleCount.setText(info.getCycleCount());
        viewHolder.buyPrice.setText(info.getBuyPrice());
        viewHolder.expectProfit.setText(info.getExpectProfit());
        return convertView;
    }
}
