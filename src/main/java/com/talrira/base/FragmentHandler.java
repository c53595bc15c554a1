/*
 * Delivers a FragmentTask outcome on the handler's thread, using the same codes as ActivityTask. A
 * 200 code passes the object to the callback, 1 logs a failure, and -1 shows a network toast.
 * Unlike the activity side, it does not touch a loading dialog.
 */
package com.talrira.base;

import android.os.Handler;
import android.os.Message;

import com.talrira.utils.LogUtils;
import com.talrira.utils.ToastUtils;

/**
 * fragment handler
 */
class FragmentHandler extends Handler {
    private FragmentCallback callback;
    final BaseFragment fragment;

    public FragmentHandler(BaseFragment fragment, FragmentCallback callback) {
        super();
        this.fragment = fragment;
        this.callback = callback;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 200:
                if (message.obj != null) {
                    // The callback is raw-typed, so the object is passed without a check; a
                    // callback expecting another type fails with ClassCastException here.
                    callback.onResult(message.obj);
                } else {
                    LogUtils.print(fragment.context, "请求成功,返回数据为null");
                }
                break;
            case 1:
                LogUtils.print(fragment.context, "获取数据失败");
                break;
            case -1:
                ToastUtils.show(fragment.context.getApplicationContext(), "请检查网络");
                break;
        }
        super.handleMessage(message);
    }
}
