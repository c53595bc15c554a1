/*
 * Fills the bid record list from one page of results: page 1 clears the items and installs a fresh
 * adapter, then the rows are appended and the paging controls are updated.
 */
package com.talrira.activity;

import com.talrira.adapter.InvestRecordAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.TouBiaoInfo;

class BaoLiLenderListCallback implements ActivityCallback<TouBiaoInfo> {
    final FinancingDetailsEnterpriseBaoLiActivity activity;


    BaoLiLenderListCallback(FinancingDetailsEnterpriseBaoLiActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(TouBiaoInfo response) {
        // Later pages append to the existing list and adapter, so a page-1 result must have set
        // the adapter up first.
        if (this.activity.pageIndex == 1) {
            this.activity.bidItems.clear();
            this.activity.listAdapter = new InvestRecordAdapter(this.activity, this.activity.bidItems);
            this.activity.listView.setAdapter(this.activity.listAdapter);
        }
        this.activity.bidItems.addAll(response.getData().getRows());
        this.activity.listAdapter.notifyDataSetChanged();
        // fewer rows than a full page means there is nothing more to load
        if (response.getData().getRows().size() < 10) {
            this.activity.listView.setPullLoadEnable(false);
            // The no-more-data footer shows only when the list holds at least one record.
            if (this.activity.listAdapter.getCount() != 0) {
                this.activity.listView.showNoMoreData();
            }
        } else {
            this.activity.listView.setPullLoadEnable(true);
        }
        // Both stop calls run on every result, ending whichever refresh or load-more made the
        // request.
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
    }
}
