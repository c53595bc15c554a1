/*
 * Passes clicks on the finish button of the guide's last page to the adapter's startMainActivity.
 */
package com.talrira.adapter;

import android.view.View;

/**
 * "完成"按钮的点击事件
 */
class StartClickListener implements View.OnClickListener {
    final SplashPagerAdapter adapter;

    StartClickListener(SplashPagerAdapter splashPagerAdapter) {
        adapter = splashPagerAdapter;
    }

    @Override
    public void onClick(View v) {
//                    进入后跳转主页面
        adapter.startMainActivity();
    }
}
