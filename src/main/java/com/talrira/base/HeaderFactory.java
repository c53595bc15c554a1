package com.talrira.base;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class HeaderFactory {
    public HeaderFactory() {
        super();
    }

    /**
     * Returns a new, empty map on every call; context is not read.
     */
    public static Map<String, String> createHeaders(Context context) {
        return new HashMap<>();
    }
}
