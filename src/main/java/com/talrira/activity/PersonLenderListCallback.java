/*
 * Adds one page of lender rows to the personal loan detail list. On page 1 the list is cleared and
 * a new adapter installed first, so a refresh replaces rows instead of appending them.
 */
package com.talrira.activity;

import com.talrira.adapter.InvestRecordAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.TouBiaoInfo;

class PersonLenderListCallback implements ActivityCallback<TouBiaoInfo>
{
    final FinancingDetailsPersonActivity activity;

    PersonLenderListCallback(FinancingDetailsPersonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(TouBiaoInfo result)
    {
        if (activity.pageNo == 1)
        {
            activity.biddingList.clear();
            activity.biddingAdapter = new InvestRecordAdapter(activity, activity.biddingList);
            activity.listViewFrame.setAdapter(activity.biddingAdapter);
        }
        activity.biddingList.addAll(result.getData().getRows());
        activity.biddingAdapter.notifyDataSetChanged();
        // A short page ends paging: 7 rows disable pull-to-load, while exactly 10 keep it on. The
        // refresh and load-more indicators stop in both cases.
        if (result.getData().getRows().size() < 10)
        {
            activity.listViewFrame.setPullLoadEnable(false);
            if (activity.biddingAdapter.getCount() != 0)
            {
                activity.listViewFrame.showNoMoreData();
            }
        }
        else
        {
            activity.listViewFrame.setPullLoadEnable(true);
        }
        activity.listViewFrame.stopRefresh();
        activity.listViewFrame.stopLoadMore();
    }
}
