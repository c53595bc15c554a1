/*
 * Pull-to-refresh and load-more handler for the lender list on the house financing details screen;
 * both actions page through the getLender endpoint using the activity's currentPage counter.
 */
package com.talrira.activity;

import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.BidInfoParser;
import com.talrira.widget.ListView;

class HouseRefreshListener implements ListView.RefreshListener
{
    final FinancingDetailsPersonHouseActivity activity;

    HouseRefreshListener(FinancingDetailsPersonHouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.currentPage = 1;
        activity.initListeners();
        activity.bidItems.clear();
        activity.request(activity.lenderRequest, activity.lenderCallback);
    }

    @Override
    public void onLoadMore()
    {
        // The counter is bumped before the request is built, so after page 1 the next request asks
        // for page "2"; the new request replaces lenderRequest.
        activity.currentPage++;
        activity.lenderRequest = new HttpRequest("https://app.lending.example/mobile-app/finance/getLender", activity
                , RequestParams.buildLoanApplicationPage(activity, activity.currentPage + "", activity.loanApplicationNo), new BidInfoParser());
        activity.request(activity.lenderRequest, activity.lenderCallback);
    }
}
