/*
 * Runs one HTTP request for a fragment on the executor and posts a code to its FragmentHandler.
 * The code is 200 with the response, 1 for a null response or an exception from the request, and
 * -1 when the fragment's activity reports no network.
 */
package com.talrira.base;

import android.os.Message;

import com.talrira.net.HttpRequest;
import com.talrira.net.HttpUtil;

class FragmentTask implements Runnable {
    private HttpRequest request;
    final BaseFragment fragment;
    private FragmentHandler handler;

    public FragmentTask(BaseFragment fragment, FragmentHandler handler, HttpRequest request) {
        super();
        this.fragment = fragment;
        this.handler = handler;
        this.request = request;
    }

    public void run() {
        Message message = Message.obtain();
        // The network check sits outside the try, so only exceptions from the request itself
        // become code 1.
        if (HttpUtil.isNetworkAvailable(fragment.getActivity())) {
            try {
                message.obj = HttpUtil.request(request);
                if (message.obj == null) {
                    message.what = 1;
                } else {
                    message.what = 200;
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = 1;
            }
        } else {
            message.what = -1;
        }
        handler.sendMessage(message);
    }
}
