/*
 * Application subclass that, once the platform calls onCreate, publishes itself and shared state
 * through static fields. These are a private "config" SharedPreferences with one shared editor,
 * the NetworkClient singleton, and the main thread's id and Handler. Until onCreate runs, these
 * statics stay null or -1. addActivity and removeActivity keep a list of activities, newest first.
 */
package com.talrira.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

public class MyApp extends Application {
	public static MyApp instance;
	public static SharedPreferences preferences;
	public static SharedPreferences.Editor preferencesEditor;

	public Context appContext;
	

	public NetworkClient taskExecutor;
	LinkedList<Activity> activities = new LinkedList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		this.instance = this;
		this.appContext = this.getApplicationContext();

		this.preferences = appContext.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		this.preferencesEditor = preferences.edit();

		taskExecutor = NetworkClient.getInstance();

		mainThreadId = android.os.Process.myTid();
		mainThread = Thread.currentThread();
		// This Handler is created inside onCreate, which runs on the main thread, so it is bound
		// to the main looper and posts its work to the UI thread.
		mainHandler = new Handler();
		mainLooper = getMainLooper();
		appInstance = this;
	}

	public void addActivity(final Activity activity) {
		activities.addFirst(activity);
	}

	public void removeActivity(final Activity activity) {
		activities.remove(activity);
	}

	
	
	private static int mainThreadId = -1;
	@SuppressWarnings("unused")
	private static Thread mainThread;
	private static Handler mainHandler;
	private static MyApp appInstance;
	@SuppressWarnings("unused")
	private static Looper mainLooper;

	/**
	 * 获取应用实例
	 */
	public static MyApp getInstance() {
		return appInstance;
	}

	/**
	 * 获取主线程ID
	 */
	public static int getMainThreadId() {
		return mainThreadId;
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}
}
