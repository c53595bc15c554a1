/*
 * For each page URL, decides whether a WebView exposes a JsBridge as window.Android by comparing
 * only the page host with the host of home.
 */
package com.talrira.utils;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

/**
 * 网页中 window.Android 对应的对象; 这里的页面调用的方法在代码中看不到。
 */
public class JsBridge {

    public JsBridge(Activity activity) {
    }

    /**
     * 只有本平台的页面(与打开本页的网址 home 同一主机)带着 Android 接口, 别的网站的页面拿不到它
     */
    public static void attachFor(WebView view, Activity activity, String home, String url) {
        String host = Uri.parse(url).getHost();
        // Only hosts are compared, so scheme and port are ignored. A URL without a host, such as a
        // file path, gets the interface removed.
        if (host != null && host.equals(Uri.parse(home).getHost())) {
            view.addJavascriptInterface(new JsBridge(activity), "Android");
        } else {
            view.removeJavascriptInterface("Android");
        }
    }
}
