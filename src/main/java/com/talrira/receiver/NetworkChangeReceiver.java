/*
 * On each broadcast, checks the active network, and only when no connected network exists shows a
 * short toast asking the user to check the network.
 */
package com.talrira.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrira.net.HttpUtil;
import com.talrira.utils.ToastUtils;

/**
 * 网络断开时提示
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastUtils.show(context, "请检查网络");
        }
    }
}
