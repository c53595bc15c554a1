/*
 * Returns a new, empty HashMap on each call, so callers never share one parameter map.
 */
package com.talrira.base;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BaseParams {
    public BaseParams() {
        super();
    }

    public static Map<String, String> createParams(Context context) {
        return new HashMap<>();
    }
}
