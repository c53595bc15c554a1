/*
 * Handles pull-to-refresh and load-more for the JiJin activity's lender list by setting pageIndex
 * and then sending lenderRequest to lenderCallback. Refresh starts again from page 1. Load-more
 * moves to the next page and builds a new request for it. JiJinInvestListCallback then appends the
 * rows, because the page is no longer 1.
 */
package com.talrira.activity;

import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.BidInfoParser;
import com.talrira.widget.ListView;

class JiJinRefreshListener implements ListView.RefreshListener {

	final FinancingDetailsEnterpriseJiJinActivity	activity;

	JiJinRefreshListener(FinancingDetailsEnterpriseJiJinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Refresh sets page 1, rebuilds the page-1 request and clears the rows before it requests.
		activity.pageIndex = 1;
		activity.initListeners();
		activity.bidRows.clear();
		activity.request(activity.lenderRequest, activity.lenderCallback);
	}

	@Override
	public void onLoadMore() {
		// The index goes up before the request is built, so the first load-more after a refresh
		// asks for page 2, sent as the text "2".
		activity.pageIndex++;
		activity.lenderRequest = new HttpRequest	(	"https://app.lending-portal.example/portal-app/finance/getLender",
														activity,
														RequestParams.buildLoanApplicationPage	(	activity,
																				activity.pageIndex
																						+ "",
																				activity.loanApplicationNo),
														new BidInfoParser());

		activity.request(activity.lenderRequest, activity.lenderCallback);
	}

}
