/*
 * Drives paging of the lender list for the BaoLi activity. A refresh restarts at page 1 and
 * empties bidItems, while load-more advances pageIndex and builds a new lender request for that
 * page. Both send through the activity's request method with lenderCallback.
 */
package com.talrira.activity;

import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.BidInfoParser;
import com.talrira.widget.ListView;

class BaoLiLenderPagingListener implements ListView.RefreshListener {
    final FinancingDetailsEnterpriseBaoLiActivity activity;

    BaoLiLenderPagingListener(FinancingDetailsEnterpriseBaoLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageIndex = 1;
        // initListeners runs before the list is cleared and the stored lenderRequest is sent
        // again.
        this.activity.initListeners();
        this.activity.bidItems.clear();
        this.activity.request(this.activity.lenderRequest, this.activity.lenderCallback);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is built, so the first load-more after a refresh asks for
        // page "2".
        this.activity.pageIndex++;
        this.activity.lenderRequest = new HttpRequest("https://app.lending.example/app/finance/getLender", this.activity, RequestParams.buildLoanApplicationPage(this.activity, "" + this.activity.pageIndex, this.activity.loanApplicationNo), new BidInfoParser());
        this.activity.request(this.activity.lenderRequest, this.activity.lenderCallback);
    }
}
