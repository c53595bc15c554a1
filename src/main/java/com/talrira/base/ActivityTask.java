package com.talrira.base;

import android.os.Message;

import com.talrira.net.HttpRequest;
import com.talrira.net.HttpUtil;

/**
 * Performs one HTTP request on the executor thread and reports the outcome to an ActivityHandler
 * as a Message code. The code is 200 with the response object, 1 when the response is null or
 * anything throws, and -1 when no network is available.
 */
public class ActivityTask implements Runnable {
    final BaseActivity activity;
    private ActivityHandler handler;
    private HttpRequest request;

    public ActivityTask(BaseActivity activity, ActivityHandler handler, HttpRequest request) {
        super();
        this.activity = activity;
        this.handler = handler;
        this.request = request;
    }

    public void run() {
        Message message = Message.obtain();
        // The network check is inside the try, so an exception from it is also reported as code 1.
        try {
            if (HttpUtil.isNetworkAvailable(activity)) {
                Object obj = HttpUtil.request(request);
                if (obj != null) {
                    message.obj = obj;
                    message.what = 200;
                } else {
                    message.what = 1;
                }
            } else {
                message.what = -1;
            }
        } catch(Exception e){
            message.what = 1;
            e.printStackTrace();
        }
        handler.sendMessage(message);
    }
}
