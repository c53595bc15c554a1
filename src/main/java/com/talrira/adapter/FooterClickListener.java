/*
 * Forwards footer clicks to the adapter's footerClickListener, which is read at click time, so a
 * listener set later still applies and a null one makes the click do nothing.
 */
package com.talrira.adapter;

import android.view.View;

/**
 * 底部view的点击事件
 */
class FooterClickListener implements View.OnClickListener {

    final WealthVoucherAdapter adapter;

    FooterClickListener(WealthVoucherAdapter wealthVoucherAdapter) {
        adapter = wealthVoucherAdapter;
    }

    @Override
    public void onClick(View v) {
        if(adapter.footerClickListener != null){
            adapter.footerClickListener.onClick(v);
        }
    }
}
