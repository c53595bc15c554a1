/*
 * Fills the bidding-record list of FinancingDetailsEnterpriseActivity one page at a time. The list
 * is reset on page 1, and load-more is switched off once a page comes back with fewer than 10
 * rows.
 */
package com.talrira.activity;

import com.talrira.adapter.InvestRecordAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.TouBiaoInfo;

class TouBiaoInfoCallback implements ActivityCallback<TouBiaoInfo> {
	final FinancingDetailsEnterpriseActivity enterpriseActivity;
	TouBiaoInfoCallback(FinancingDetailsEnterpriseActivity enterpriseActivity) {
		this.enterpriseActivity = enterpriseActivity;
	}

	@Override
	public void onResult(TouBiaoInfo data) {
		
		// Page 1 means a fresh load: the shared row list is emptied and a new adapter is bound, so
		// rows from earlier loads do not remain.
		if (enterpriseActivity.pageNo == 1)
		{
			enterpriseActivity.biddingRows.clear();
			enterpriseActivity.listAdapter = new InvestRecordAdapter(enterpriseActivity,enterpriseActivity.biddingRows);
			enterpriseActivity.listViewFrame.setAdapter(enterpriseActivity.listAdapter);
		}

		// 判断是否还有更多数据，决定上拉时要不要重新获取
		if (data.getData().getRows().size() < 10) {
			enterpriseActivity.biddingRows.addAll(data.getData().getRows());
			enterpriseActivity.listAdapter.notifyDataSetChanged();
			enterpriseActivity.listViewFrame.setPullLoadEnable(false);
			if(enterpriseActivity.listAdapter.getCount() != 0){
				enterpriseActivity.listViewFrame.showNoMoreData();
			}
		} else {
			enterpriseActivity.biddingRows.addAll(data.getData().getRows());
			enterpriseActivity.listAdapter.notifyDataSetChanged();
			enterpriseActivity.listViewFrame.setPullLoadEnable(true);
		}

		// Both indicators are stopped on every reply, whether a refresh or a load-more triggered
		// it.
		enterpriseActivity.listViewFrame.stopRefresh();
		enterpriseActivity.listViewFrame.stopLoadMore();
	}

}
