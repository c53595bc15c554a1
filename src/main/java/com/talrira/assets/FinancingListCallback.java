/*
 * Merges one page of loan rows into the fragment's shared list and updates the pull-to-load state.
 */
package com.talrira.assets;

import com.talrira.base.FragmentCallback;
import com.talrira.domain.FinancingInfo;

class FinancingListCallback implements FragmentCallback<FinancingInfo> {
	final FinancingListFragment owner;

	FinancingListCallback(FinancingListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onResult(FinancingInfo response) {
		// Page 1 means a fresh load or a refresh, so the earlier rows are dropped before the new
		// ones are appended.
		if (owner.page == 1) {
			owner.rows.clear();
		}
		owner.rows.addAll(response.getData().getRows());
		
		// A page with fewer than 20 rows is treated as the last one; for example, 12 rows turns
		// load-more off.
		if (response.getData().getRows().size() < 20) {
			owner.listView.setPullLoadEnable(false);
			owner.listView.showNoMoreData();
		} else {
			owner.listView.setPullLoadEnable(true);
		}
		
		owner.adapter.notifyDataSetChanged();
		owner.listView.stopRefresh();
		owner.listView.stopLoadMore();
	}
}
