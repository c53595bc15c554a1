/*
 * Carries a version-check reply: a result string beside data, which holds version, download URL
 * and upgrade, all as strings.
 */
package com.talrira.domain;

/**
 * 版本信息
 */
public class VersionInfo {

    private DataEntity data;
    private String result;

    public DataEntity getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public static class DataEntity {

        private String version;
        private String downloadUrl;
        /**
         * A string, not a boolean; this class gives its values no meaning.
         */
        private String upgrade;

        public String getVersion() {
            return version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getUpgrade() {
            return upgrade;
        }
    }
}
