package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.FundManageInfo;

class AssetsRecordDetailCallback implements ActivityCallback<FundManageInfo> {
  final AssetsRecordDetailActivity activity;

  AssetsRecordDetailCallback(AssetsRecordDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(FundManageInfo obj) {
    activity.info = obj;
    if (activity.loadingDialog3.isShowing()) {
      activity.loadingDialog3.dismiss();
    }
    activity.bindInfo();
  }
}
