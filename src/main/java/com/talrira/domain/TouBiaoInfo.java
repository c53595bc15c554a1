/*
 * Wraps bid records as data.rows, each giving lender name, amount and time as strings. Either
 * level may be null when the input lacks it, so readers check data and rows in turn.
 */
package com.talrira.domain;

import java.util.List;

/**
 * 投标记录
 */
public class TouBiaoInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {

            private String lenderName;
            /**
             * lendAmount and lendTime keep the received text, with no parsing or formatting.
             */
            private String lendAmount;
            private String lendTime;

            public String getLenderName() {
                return lenderName;
            }

            public String getLendAmount() {
                return lendAmount;
            }

            public String getLendTime() {
                return lendTime;
            }
        }
    }
}
