package com.talrira.utils;

import android.app.Activity;

/**
 * 网页中 window.Android 对应的对象; 这里的页面调用的方法在代码中看不到。
 */
public class JsBridge {

    public JsBridge(Activity activity) {
    }
}
