/*
 * Pages one repayment period per entry. getPageTitle builds a padded "回款N期" tab title from the
 * section code. instantiateItem inflates item_repayment with the application instance from MyApp
 * and fills eight text views from the entry: planned date, capital, interest, default interest,
 * fee, total due, amount paid and state. It adds the page at index 0, and destroyItem removes the
 * same view. These are the PagerAdapter overloads that take a View container.
 */
package com.talrira.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.domain.CreditRightDetail.DataEntity.RepaymentListEntity;
import com.talrira.net.MyApp;

import java.util.ArrayList;

public class RepaymentPagerAdapter extends PagerAdapter {
    private ArrayList<RepaymentListEntity> repayments;

    public RepaymentPagerAdapter(ArrayList<RepaymentListEntity> repayments) {
        this.repayments = repayments;
    }

    @Override // android.support.v4.view.PagerAdapter
    public CharSequence getPageTitle(int position) {
        // Section code 2 gives "   回款2期   ", with three spaces on each side.
        return "   回款" + this.repayments.get(position).getSectionCode() + "期   ";
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(View container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(View container, int position) {
        // Inflated with the application context from MyApp rather than the container's context.
        View view = View.inflate(MyApp.getInstance(), R.layout.item_repayment, null);
        RepaymentListEntity repayment = this.repayments.get(position);
        TextView planRepay = (TextView) view.findViewById(R.id.repay_date);
        TextView remained = (TextView) view.findViewById(R.id.repay_capital);
        TextView reward = (TextView) view.findViewById(R.id.repay_interest);
        TextView overduePromise = (TextView) view.findViewById(R.id.repay_default_interest);
        TextView serviceFee = (TextView) view.findViewById(R.id.repay_fee);
        TextView totalPlanRepay = (TextView) view.findViewById(R.id.repay_total);
        TextView actualRepay = (TextView) view.findViewById(R.id.repay_actual);
        TextView state = (TextView) view.findViewById(R.id.repay_state);
        planRepay.setText(repayment.getRepaymentDayPlanned());
        remained.setText(repayment.getShouldCapital2());
        reward.setText(repayment.getShouldInterest2());
        overduePromise.setText(repayment.getDefaultInterest());
        serviceFee.setText(repayment.getShouldFee());
        totalPlanRepay.setText(repayment.getAllBackMoney());
        actualRepay.setText(repayment.getFactMoney());
        state.setText(repayment.getRightsDetailState());
        ((ViewPager) container).addView(view, 0);
        // The page key is the view itself, which is why isViewFromObject compares identity.
        return view;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.repayments.size();
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
