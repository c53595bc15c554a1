/*
 * Gives activities shared services and a fixed startup order. onCreate hides the title, takes the
 * executor and preferences from MyApp, registers the activity with MyApp, and runs the five init
 * hooks. It then registers a connectivity receiver, which onDestroy removes. request pairs an
 * ActivityTask with an ActivityHandler, so the work runs on the executor and the result returns to
 * the callback, optionally behind a loading dialog. onResume and onPause keep a static reference
 * to the visible activity and report page timing to MobclickAgent.
 */
package com.talrira.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talrira.net.HttpRequest;
import com.talrira.net.MyApp;
import com.talrira.net.NetworkClient;
import com.talrira.receiver.NetworkChangeReceiver;
import com.talrira.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 基类
 */
@SuppressLint("HandlerLeak")
public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected NetworkClient requestClient;
    protected SharedPreferences prefs;
    protected Context context;
    protected SharedPreferences.Editor prefsEditor;
    protected LoadingDialog loadingDialog;// 加载dialog
    private static BaseActivity currentActivity = null;// 当前正在时显示的activity对象
    private NetworkChangeReceiver networkReceiver;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A window feature must be requested before any content is set, which is why this comes
        // before initViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        requestClient = MyApp.instance.taskExecutor;
        MyApp.instance.addActivity(this);
        prefs = MyApp.preferences;
        prefsEditor = MyApp.preferencesEditor;
        // The hooks run in this order, so initData already sees the views from initViews, and
        // initListeners sees both.
        initViews();
        initData();
        initListeners();
        initAdapters();
        initExtra();
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Each activity registers its own connectivity receiver and unregisters it in onDestroy.
        this.registerReceiver(networkReceiver, intentFilter);
    }

    // 初始化控件
    protected abstract void initViews();

    // 初始化数据
    protected abstract void initData();

    // 初始化监听器
    protected abstract void initListeners();

    // 初始化adapter
    protected abstract void initAdapters();

    // 初始化Extra
    public abstract void initExtra();

    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        MyApp.instance.removeActivity(this);
    }

    /**
     * 显示dialog
     */
    protected void showLoading() {
        // The dialog is created once, and only while the activity is not finishing; later calls
        // reuse it.
        if (!isFinishing() && (loadingDialog == null)) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void request(HttpRequest request, ActivityCallback<?> callback) {
        // Handler() binds to the calling thread's Looper, so the callback runs on whichever thread
        // called request.
        ActivityHandler handler = new ActivityHandler(this, callback);
        ActivityTask task = new ActivityTask(this, handler, request);
        if (request.isShowLoading()) {
            showLoading();
        }
        requestClient.execute(task);
    }

    protected void onResume() {
        super.onResume();
        currentActivity = this;
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        // Cleared on pause, so getCurrentActivity returns null while no BaseActivity is in the
        // foreground.
        currentActivity = null;
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }


    /**
     * 获取当前正在时显示的activity对象
     */
    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

}
