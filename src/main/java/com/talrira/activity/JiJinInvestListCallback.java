/*
 * Adds one page of lender records to the JiJin activity's list. When pageIndex is 1, bidRows is
 * cleared and a new InvestRecordAdapter is set over it. Each page is then appended and the adapter
 * is notified. A page with fewer than 10 rows ends pull-to-load and shows the end marker only if
 * the list has rows.
 */
package com.talrira.activity;

import com.talrira.adapter.InvestRecordAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.TouBiaoInfo;

class JiJinInvestListCallback implements ActivityCallback<TouBiaoInfo> {

	final FinancingDetailsEnterpriseJiJinActivity	activity;

	JiJinInvestListCallback(FinancingDetailsEnterpriseJiJinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(TouBiaoInfo result) {
		if (activity.pageIndex == 1) {
			activity.bidRows.clear();
			activity.bidAdapter = new InvestRecordAdapter(
					activity, activity.bidRows);
			activity.listView.setAdapter(activity.bidAdapter);
		}
		activity.bidRows.addAll(result.getData().getRows());
		activity.bidAdapter.notifyDataSetChanged();

		if (result.getData().getRows().size() < 10) {
			activity.listView.setPullLoadEnable(false);
			if (activity.bidAdapter.getCount() != 0) {
				activity.listView.showNoMoreData();
			}
		} else {
			activity.listView.setPullLoadEnable(true);
		}

		// Both indicators are stopped on every result, whichever gesture started the load.
		activity.listView.stopLoadMore();
		activity.listView.stopRefresh();

	}

}
