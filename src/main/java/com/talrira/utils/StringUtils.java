package com.talrira.utils;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Compares dotted versions number by number, so "1.10" is newer than "1.9". True when the
     * local version is not older than the server's.
     */
    public static boolean isLatestVersion(String localVersion, String serverVersion) {
        if (isEmpty(serverVersion)) {
            return true;
        }
        String[] local = (localVersion == null ? "" : localVersion).split("\\.");
        String[] server = serverVersion.split("\\.");
        for (int i = 0; i < Math.max(local.length, server.length); i++) {
            int l = i < local.length ? toInt(local[i]) : 0;
            int s = i < server.length ? toInt(server[i]) : 0;
            if (l != s) {
                return l > s;
            }
        }
        return true;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
