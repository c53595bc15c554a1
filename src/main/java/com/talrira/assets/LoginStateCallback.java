/*
 * Applies the same summary update as IndexCallback on a "success" reply, and also tracks login in
 * MainActivity.selectedIndex. A logged-in reply sets it to 0. A logged-out reply clears the
 * fragment's user info, and sets the index to -1 only when it was 0 and the main pager shows page
 * 0.
 */
package com.talrira.assets;

import android.view.View;

import com.talrira.activity.MainActivity;
import com.talrira.base.FragmentCallback;
import com.talrira.domain.IndexInfo;
import com.talrira.utils.ScreenUtils;

/**
 * 判断是否登录回调
 */
class LoginStateCallback implements FragmentCallback<IndexInfo> {
    final HomeFragment fragment;
    LoginStateCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(IndexInfo info) {
        if ((info != null) && ("success".equals(info.getResult()))) {
            if (info.getData().getIsLogined()) {
                MainActivity.selectedIndex = 0;
                fragment.assetsLayout.setVisibility(View.VISIBLE);
                fragment.registerButton.setVisibility(View.GONE);
                String text = "[用户累计出借金额" + info.getData().getAllBuyBalance() +"]";
                fragment.totalLentView.setText(ScreenUtils.highlight(text , 9, text.length()-1));
            } else {
                fragment.userInfo.clear();
                // Requiring both to be 0 leaves a selection made while another pager page is
                // showing in place.
                if ((MainActivity.selectedIndex == 0)
                        && (MainActivity.viewPager.getCurrentItem() == 0)) {
                    MainActivity.selectedIndex = -1;
                }
                fragment.assetsLayout.setVisibility(View.GONE);
                fragment.registerButton.setVisibility(View.VISIBLE);
                String text = "[平台累计出借金额" + info.getData().getAllBuyBalance() + "]";
                fragment.totalLentView.setText(ScreenUtils.highlight(text, 9, text.length()-1));
            }
            fragment.totalProfitView.setText(info.getData().getAllProfit());
        }
    }
}
