/*
 * Fills the bid record list from one page of results: page 1 clears the items and installs a fresh
 * adapter on listFrame, then the rows are appended and the paging controls are set.
 */
package com.talrira.activity;

import com.talrira.adapter.InvestRecordAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.TouBiaoInfo;

class HouseDetailLenderCallback implements ActivityCallback<TouBiaoInfo>
{
    final FinancingDetailsPersonHouseActivity activity;

    HouseDetailLenderCallback(FinancingDetailsPersonHouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(TouBiaoInfo result)
    {
        // Pages after the first reuse the adapter made on page 1.
        if (activity.currentPage == 1)
        {
            activity.bidItems.clear();
            activity.listAdapter = new InvestRecordAdapter(activity, activity.bidItems);
            activity.listFrame.setAdapter(activity.listAdapter);
        }
        activity.bidItems.addAll(result.getData().getRows());
        activity.listAdapter.notifyDataSetChanged();
        // A page under 10 rows ends paging; for example, 7 rows turns load-more off.
        if (result.getData().getRows().size() < 10)
        {
            activity.listFrame.setPullLoadEnable(false);
            // The footer is skipped when the list holds no records.
            if (activity.listAdapter.getCount() != 0)
            {
                activity.listFrame.showNoMoreData();
            }
        }
        else
        {
            activity.listFrame.setPullLoadEnable(true);
        }
        // Runs after every result to end the pending refresh or load-more.
        activity.listFrame.stopRefresh();
        activity.listFrame.stopLoadMore();
    }
}
