/*
 * Pages the lender list on FinancingDetailsEnterpriseActivity. Pull-down resets pageNo to 1,
 * clears biddingRows and resends the current lenderRequest. Pull-up increments pageNo, then builds
 * and sends a new request for that page.
 */
package com.talrira.activity;

import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.BidInfoParser;
import com.talrira.widget.ListView;

class FinancingDetailsRefreshListener implements ListView.RefreshListener {
	final FinancingDetailsEnterpriseActivity activity;

	FinancingDetailsRefreshListener(FinancingDetailsEnterpriseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		//刷新是下拉刷新
		activity.pageNo = 1;
		activity.initListeners();
		// Clearing the rows before the request means the old rows are gone before page 1 comes
		// back.
		activity.biddingRows.clear();
		activity.request(activity.lenderRequest, activity.lenderCallback);
	}

	@Override
	public void onLoadMore() {
		//加载更多是上拉加载
		activity.pageNo += 1;
		// The page number goes into the request parameters when the request is built, so each new
		// page needs a new request. For example, pageNo 1 becomes 2, and the request asks for page
		// "2" of loanApplicationNo.
		activity.lenderRequest = new HttpRequest("https://app.finapp.example/fin-app/finance/getLender", activity, RequestParams.buildLoanApplicationPage(activity, activity.pageNo + "", activity.loanApplicationNo), new BidInfoParser());
		activity.request(activity.lenderRequest, activity.lenderCallback);
	}
}
