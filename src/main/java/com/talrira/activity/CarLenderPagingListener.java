/*
 * Drives paging of the lender list for the Car activity. A refresh restarts at page 1 and empties
 * bidRows, while load-more advances pageNumber and builds a new lender request for that page. Both
 * send through the activity's request method with lenderCallback.
 */
package com.talrira.activity;

import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.BidInfoParser;
import com.talrira.widget.ListView;

class CarLenderPagingListener implements ListView.RefreshListener {
    final FinancingDetailsEnterpriseCarActivity activity;

    CarLenderPagingListener(FinancingDetailsEnterpriseCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageNumber = 1;
        // initListeners runs before the list is cleared and the stored lenderRequest is sent
        // again.
        this.activity.initListeners();
        this.activity.bidRows.clear();
        this.activity.request(this.activity.lenderRequest, this.activity.lenderCallback);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is built, so the first load-more after a refresh requests
        // page "2".
        this.activity.pageNumber = this.activity.pageNumber + 1;
        this.activity.lenderRequest = new HttpRequest("https://app.lending.example/app/finance/getLender", this.activity, RequestParams.buildLoanApplicationPage(this.activity, "" + this.activity.pageNumber, this.activity.loanApplicationNo), new BidInfoParser());
        this.activity.request(this.activity.lenderRequest, this.activity.lenderCallback);
    }
}
