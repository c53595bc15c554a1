/*
 * Applies one page of asset records from the server to AssetsRecordActivity: page "1" replaces the
 * list with a new adapter, later pages are appended, and load-more is turned off once the list is
 * short or complete. Whatever the response, it then stops the list's refresh and load-more
 * indicators and dismisses the loading dialog.
 */
package com.talrira.activity;

import com.talrira.adapter.AssetsRecordAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.AssetsRecord;
import com.talrira.utils.ResourceUtils;

class AssetsRecordCallback implements ActivityCallback<AssetsRecord> {
  final AssetsRecordActivity activity;


  AssetsRecordCallback(AssetsRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(AssetsRecord obj) {
    if (obj != null) {
      if ("success".equals(obj.getResult())) {
        activity.pageNum = obj.getData().getPageNo();
        activity.totalCount = Integer.parseInt(obj.getData().getTotal());
        if (obj.getData().getRows().size() > 0) {
          activity.listView.setPullLoadEnable(true);
        }
        if ("1".equals(activity.pageNum)) {
          activity.records.clear();
          activity.recordsAdapter = new AssetsRecordAdapter(activity, activity.records);
          activity.listView.setAdapter(activity.recordsAdapter);
        }
        activity.records.addAll(obj.getData().getRows());
        activity.recordsAdapter.notifyDataSetChanged();
        // Example: after page 3 with total "45", the 45 rows equal the adapter count, so load-more
        // stops and the no-more-data footer shows. Fewer than 20 rows after page 1 also stops
        // load-more, but without the footer.
        if (activity.records.size() < 20 || activity.recordsAdapter.getCount() == Integer.parseInt(obj.getData().getTotal())) {
          activity.listView.setPullLoadEnable(false);
          if (!"1".equals(activity.pageNum)) {
            activity.listView.showNoMoreData();
          }
        }
        if (activity.recordsLoadingDialog.isShowing()) {
          activity.recordsLoadingDialog.dismiss();
        }
      } else {
        ResourceUtils.showToast("请求数据失败");
        // 失败的一页不算翻过: 页码回到已载入的页数(每页20条)
        activity.pageNum = activity.records.size() / 20 + "";
      }

    }
    activity.listView.stopRefresh();
    activity.listView.stopLoadMore();
    if (activity.recordsLoadingDialog.isShowing()) {
      activity.recordsLoadingDialog.dismiss();
    }
  }


}
