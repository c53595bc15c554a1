/*
 * Pages the asset records list: pull-down restarts at page "1" and pull-up moves to the next page.
 * Both re-run initListeners and resend the activity's request.
 */
package com.talrira.activity;

import com.talrira.widget.ListView;

class AssetsRecordRefreshListener implements ListView.RefreshListener {
  final AssetsRecordActivity activity;

  AssetsRecordRefreshListener(AssetsRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.pageNum = "1";
    activity.initListeners();
    activity.request(activity.request, activity.callback);
  }

  @Override
  public void onLoadMore() {
    // pageNum is stored as text, so it is parsed, incremented and turned back into a string: "2"
    // becomes "3".
    activity.pageNum = (Integer.parseInt(activity.pageNum) + 1) + "";
    activity.initListeners();
    activity.request(activity.request, activity.callback);
  }
}
