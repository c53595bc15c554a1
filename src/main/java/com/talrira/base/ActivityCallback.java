/*
 * Receives the non-null result of a successful request from ActivityHandler.
 */
package com.talrira.base;

/**
 * 请求服务器成功后返回数据回调
 */
public interface ActivityCallback<T> {
    void onResult(T result);
}
