/*
 * Applies a flow-type choice from the filter popup: the clicked position sets the type on
 * AssetsRecordActivity, and the list is reloaded with load-more disabled until results arrive. The
 * popup then closes.
 */
package com.talrira.activity;

import android.view.View;
import android.widget.AdapterView;

class AssetsRecordItemClickListener implements AdapterView.OnItemClickListener {
  final AssetsRecordActivity activity;

  AssetsRecordItemClickListener(AssetsRecordActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    //1.按选择的位置设置类型
    activity. selectFlowType(position);
    //2.类型条件改变了,重新请求服务器获取数据
    activity.listView.setPullLoadEnable(false);
    activity.recordsLoadingDialog.show();
    activity.request(activity.request, activity.callback);

    //3.关闭窗口
    activity.popupWindow.dismiss();
  }

}
