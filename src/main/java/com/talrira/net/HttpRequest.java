package com.talrira.net;

import android.content.Context;

import com.talrira.base.ResponseParser;

import java.util.Map;

public class HttpRequest {

    public String url = null;
    public Context context;
    public Map<String, String> params;

    public ResponseParser<?> parser;
    /**
     * Public flag, separate from showLoading, which has its own accessors.
     */
    public boolean cancelled = false;
    private boolean showLoading = true;
    /**
     * No setter exists, so every request reports "post".
     */
    private String method = "post";

    /**
     * Leaves url, context, params and parser null.
     */
    public HttpRequest() {
    }

    /**
     * 初始化Request
     */
    public HttpRequest(String url, Context context, Map<String, String> params, ResponseParser<?> parser) {
        this.url = url;
        this.context = context;
        this.params = params;
        this.parser = parser;
    }

    /**
     * 获取请求方法 GET/POST
     */
    public String getMethod() {
        return method;
    }

    /**
     * 是否显示加载框
     */
    public boolean isShowLoading() {
        return showLoading;
    }

    /**
     * 设置是否显示加载框
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
