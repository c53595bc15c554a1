/*
 * Holds one fund-flow entry read from a response whose payload sits under data. Every value,
 * including the amount fields, stays a String. There are no setters or constructors, so only the
 * deserializer fills the fields.
 */
package com.talrira.domain;

/**
 * 资金流水详情
 */
public class FundManageInfo {

    /**
     * Stays null unless the input carried a data object, so callers check it before reading the
     * entry.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String busTypeStr;
        private String changeTypeStr;
        /**
         * changeValue2 and valueAfter2 keep the received text, so arithmetic or formatting needs
         * parsing first.
         */
        private String changeValue2;
        private String frozenOrThaw;
        private String valueAfter2;
        private String changeTime;
        private String desc;

        public String getBusTypeStr() {
            return busTypeStr;
        }

        public String getChangeTypeStr() {
            return changeTypeStr;
        }

        public String getChangeValue2() {
            return changeValue2;
        }

        public String getFrozenOrThaw() {
            return frozenOrThaw;
        }

        public String getValueAfter2() {
            return valueAfter2;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public String getDesc() {
            return desc;
        }
    }
}
