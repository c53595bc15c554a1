/*
 * Pull-to-refresh and load-more handler for the bidding list on the person financing details
 * screen; both send getLender requests driven by the activity's pageNo.
 */
package com.talrira.activity;

import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.BidInfoParser;
import com.talrira.widget.ListView;

class PersonRefreshListener implements ListView.RefreshListener
{
    final FinancingDetailsPersonActivity activity;

    PersonRefreshListener(FinancingDetailsPersonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.pageNo = 1;
        activity.initListeners();
        activity.biddingList.clear();
        activity.request(activity.lenderRequest, activity.lenderCallback);
    }

    @Override
    public void onLoadMore()
    {
        // pageNo is incremented before the request is built, so page 3 follows page 2; the rebuilt
        // request is stored back into lenderRequest, which onRefresh sends again.
        activity.pageNo++;
        activity.lenderRequest = new HttpRequest("https://app.lending.example/mobile-app/finance/getLender", activity
                , RequestParams.buildLoanApplicationPage(activity, activity.pageNo + "", activity.loanApplicationNo), new BidInfoParser());
        activity.request(activity.lenderRequest, activity.lenderCallback);
    }
}
