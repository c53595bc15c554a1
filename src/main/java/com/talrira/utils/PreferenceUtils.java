/*
 * Reads and writes typed values through the preferences and editor that MyApp keeps in static
 * fields, so MyApp must have set them before any call. All puts share that one editor.
 */
package com.talrira.utils;

import com.talrira.net.MyApp;

/**
 * 读写配置文件 "config"，每次写入立即提交(解析器在工作线程里也会写)。
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static String getString(String key, String defValue) {
        return MyApp.preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here.
        MyApp.preferencesEditor.putString(key, value).commit();
    }

    /**
     * A key stored with another type makes the getter throw ClassCastException rather than return
     * the default.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return MyApp.preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        MyApp.preferencesEditor.putBoolean(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return MyApp.preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        MyApp.preferencesEditor.putInt(key, value).commit();
    }
}
