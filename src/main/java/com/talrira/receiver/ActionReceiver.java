/*
 * Writes the action of every broadcast it is registered for to the debug log under LogUtils' fixed
 * tag, and does nothing else.
 */
package com.talrira.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrira.utils.LogUtils;

/**
 * 亮屏广播; 代码中看不出亮屏后要做的事, 只记录日志。
 */
public class ActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log(intent.getAction());
    }
}
