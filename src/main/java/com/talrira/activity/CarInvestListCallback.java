/*
 * Merges one page of investment records into the car activity's list. On page 1, bidRows is
 * cleared and a new InvestRecordAdapter is set over it. Every page then appends its rows. A page
 * with fewer than 10 rows turns pull-to-load off and, if the list has rows, shows the end marker.
 * Both the load and the refresh indicators are stopped on each result.
 */
package com.talrira.activity;

import com.talrira.adapter.InvestRecordAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.TouBiaoInfo;

class CarInvestListCallback implements ActivityCallback<TouBiaoInfo> {

	final FinancingDetailsEnterpriseCarActivity	activity;

	CarInvestListCallback(FinancingDetailsEnterpriseCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(TouBiaoInfo result) {
		if (activity.pageNumber == 1) {
			activity.bidRows.clear();
			activity.listAdapter = new InvestRecordAdapter(activity, activity.bidRows);
			activity.listView.setAdapter(activity.listAdapter);

		}
		activity.bidRows.addAll(result.getData().getRows());
		activity.listAdapter.notifyDataSetChanged();
		if (result.getData().getRows().size() < 10) {
			activity.listView.setPullLoadEnable(false);
			if (activity.listAdapter.getCount() != 0) {
				activity.listView.showNoMoreData();
			}
		} else {
			activity.listView.setPullLoadEnable(true);
		}

		activity.listView.stopLoadMore();
		activity.listView.stopRefresh();
	}

}
