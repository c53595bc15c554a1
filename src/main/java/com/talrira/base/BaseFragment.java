package com.talrira.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrira.net.HttpRequest;
import com.talrira.net.MyApp;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public View rootView;

    /**
     * The hooks run in the order views, listeners, requests, callbacks, data, so loadData finds
     * the views, requests and callbacks it uses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        bindListeners();
        initRequest();
        initCallback();
        loadData();
        return rootView;
    }

    // 布局id
    protected abstract int getLayoutId();

    // 初始化控件
    protected abstract void initViews();

    // 初始化监听器
    protected abstract void bindListeners();

    // 初始化请求
    protected abstract void initRequest();

    // 初始化回调
    protected abstract void initCallback();

    // 加载数据
    protected abstract void loadData();

    // 切换到本页时刷新
    public void refreshData() {
    }

    public void request(HttpRequest request, FragmentCallback<?> callback) {
        // Like BaseActivity.request, but with no loading dialog.
        FragmentHandler handler = new FragmentHandler(this, callback);
        MyApp.instance.taskExecutor.execute(new FragmentTask(this, handler, request));
    }
}
