/*
 * Receives the fund detail response for AssetsRecordDetailActivity and stores it in the activity's
 * info field even when it is null. It then dismisses the loading dialog, and binds the details
 * only when the response carries data; otherwise it shows a failure toast.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.FundManageInfo;
import com.talrira.utils.ResourceUtils;

class AssetsRecordDetailCallback implements ActivityCallback<FundManageInfo> {
  final AssetsRecordDetailActivity activity;

  AssetsRecordDetailCallback(AssetsRecordDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(FundManageInfo obj) {
    activity.info = obj;
    if (activity.detailLoadingDialog.isShowing()) {
      activity.detailLoadingDialog.dismiss();
    }
    // 请求被拒(如登录过期)时没有 data, 不能填充
    if (obj != null && obj.getData() != null) {
      activity.bindInfo();
    } else {
      ResourceUtils.showToast("请求数据失败");
    }
  }
}
