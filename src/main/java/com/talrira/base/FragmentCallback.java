/*
 * Receives the non-null result of a successful fragment request from FragmentHandler.
 */
package com.talrira.base;

/**
 * Fragment回调
 */
public interface FragmentCallback<T> {
    void onResult(T result);
}
