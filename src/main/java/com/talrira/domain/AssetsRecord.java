/*
 * Gson target for one page of fund-flow records. The top level holds data and result, data holds
 * pageNo, total and rows, and each row holds only string fields. There are no setters, so values
 * come only from deserialization, and keys absent from the JSON leave their fields null.
 */
package com.talrira.domain;

import java.util.List;

/**
 * 资金流水列表
 */
public class AssetsRecord {

    private DataEntity data;
    private String result;

    public DataEntity getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public static class DataEntity {

        /**
         * pageNo and total arrive as strings and must be parsed before any arithmetic.
         */
        private String pageNo;
        private String total;
        private List<RowsEntity> rows;

        public String getPageNo() {
            return pageNo;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Returns null when the JSON has no rows key, so check it before iterating.
         */
        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {

            /**
             * Gson binds by field name, so renaming any field here, including changeValue2 or
             * valueAfter2, unbinds it from its key.
             */
            private String hisId;
            private String busType;
            private String changeTypeStr;
            private String changeValue2;
            private String frozenOrThaw;
            private String valueAfter2;
            private String changeTime;

            public String getHisId() {
                return hisId;
            }

            public String getBusType() {
                return busType;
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
        }
    }
}
