package com.talrira.net;

import android.content.Context;

import com.talrira.base.ResponseParser;

import java.util.Map;

public class HttpRequest {

    public String url = null;
    public Context context;
    public Map<String, String> params;

    public ResponseParser<?> callback;
    /**
     * Public flag, separate from enabled, which has its own accessors.
     */
    public boolean cancelled = false;
    private boolean enabled = true;
    /**
     * No setter exists, so every request reports "post".
     */
    private String method = "post";

    /**
     * Leaves url, context, params and callback null.
     */
    public HttpRequest() {
    }

    /**
     * 初始化Request
     */
    public HttpRequest(String url, Context context, Map<String, String> params, ResponseParser<?> callback) {
        this.url = url;
        this.context = context;
        this.params = params;
        this.callback = callback;
    }

    /**
     * 获取请求方法 GET/POST
     */
    public String getMethod() {
        return method;
    }

    /**
     * 是否可用
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置是否可用
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
