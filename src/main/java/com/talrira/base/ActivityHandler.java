package com.talrira.base;

import android.os.Handler;
import android.os.Message;

import com.talrira.utils.LogUtils;
import com.talrira.utils.ToastUtils;

/**
 * Delivers an ActivityTask outcome on the handler's thread. A 200 code passes the result object to
 * the callback, 1 logs a failure, and -1 shows a network toast.
 */
class ActivityHandler extends Handler {
    private ActivityCallback callback;
    final BaseActivity activity;
    
    public ActivityHandler(BaseActivity activity, ActivityCallback callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public void handleMessage(Message message) {
        // Hidden before the switch so the dialog closes for every outcome, failures and unknown
        // codes included.
        activity.hideLoading();
        switch (message.what) {
        case 200:
            if (message.obj != null) {
                callback.onResult(message.obj);
            } else {
                LogUtils.print(activity.context, "请求成功,返回数据为null");
            }
            break;
        case 1:
            LogUtils.print(activity.context, "获取数据失败");
            break;
        case -1:
            ToastUtils.show(activity.getApplicationContext(), "请检查网络");
            break;
        }
        super.handleMessage(message);
    }
}
