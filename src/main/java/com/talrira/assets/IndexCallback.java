/*
 * Updates the home page summary when the index reply says "success" and all four target views
 * exist. Logged-in users see the assets layout and a user total-lent label; others see the
 * register button and a platform total-lent label. Both cases also get the total profit text.
 */
package com.talrira.assets;

import android.view.View;

import com.talrira.base.FragmentCallback;
import com.talrira.domain.IndexInfo;
import com.talrira.utils.ScreenUtils;

/**
 * 首页回调
 */
class IndexCallback implements FragmentCallback<IndexInfo> {
    final HomeFragment fragment;
    IndexCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(IndexInfo result) {
        if ((result != null) && ("success".equals(result.getResult()))
                && ((fragment.assetsLayout != null) && (fragment.registerButton != null)) && ((fragment.totalLentView != null) && (fragment.totalProfitView != null))) {
            if (result.getData().getIsLogined()) {
                fragment.assetsLayout.setVisibility(View.VISIBLE);
                fragment.registerButton.setVisibility(View.GONE);
                String text = "[用户累计出借金额" + result.getData().getAllBuyBalance() +"]";
                // "[" plus eight characters makes a nine-character prefix, so the range 9 to
                // length-1 covers only the amount. For an amount of "1000" the text is 14 long,
                // giving 9 to 13 and leaving out the closing "]".
                fragment.totalLentView.setText(ScreenUtils.highlight(text, 9, text.length()-1));
            } else {
                fragment.assetsLayout.setVisibility(View.GONE);
                fragment.registerButton.setVisibility(View.VISIBLE);
                String text = "[平台累计出借金额" + result.getData().getAllBuyBalance() +"]";
                fragment.totalLentView.setText(ScreenUtils.highlight(text, 9, text.length()-1));
            }
            fragment.totalProfitView.setText(result.getData().getAllProfit());
        }
    }
}
