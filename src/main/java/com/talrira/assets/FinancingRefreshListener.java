/*
 * Handles the list's pull gestures by setting the owner's page and sending a fresh request for it;
 * the results go to the shared FinancingListCallback.
 */
package com.talrira.assets;

import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.FinancingInfoParser;
import com.talrira.widget.ListView.RefreshListener;

class FinancingRefreshListener implements RefreshListener {
	final FinancingListFragment owner;

	FinancingRefreshListener(FinancingListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onRefresh() {
		// Page 1 makes the callback clear the old rows before adding the new ones.
		owner.page = 1;
		owner.request = new HttpRequest("https://app.lending.example/lending-app/finance/loanList", 
				owner.context, RequestParams.buildPageRequest(owner.getActivity(), owner.page + ""), new FinancingInfoParser());
		owner.request(owner.request, owner.callback);
	}

	@Override
	public void onLoadMore() {
		// For example, from page 2 a load-more requests page 3, and the callback appends its rows.
		owner.page++;
		owner.request = new HttpRequest("https://app.lending.example/lending-app/finance/loanList", 
				owner.context, RequestParams.buildPageRequest(owner.getActivity(), owner.page + ""), new FinancingInfoParser());
		owner.request(owner.request, owner.callback);
	}
}
