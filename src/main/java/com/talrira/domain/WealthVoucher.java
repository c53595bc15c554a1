/*
 * Wraps voucher records as data.rows, each with status, usage scenario, amount, remark and two
 * dates. All of them are strings. data and rows stay null when absent, so readers check both
 * levels.
 */
package com.talrira.domain;

import java.util.List;

/**
 * 财富券
 */
public class WealthVoucher {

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

            /**
             * status is raw text; this class maps it to no state.
             */
            private String status;
            private String usageScenario;
            private String amount;
            private String remark;
            /**
             * createDate and endDate keep the server's text, so comparing them to the current time
             * needs parsing in the caller's format.
             */
            private String createDate;
            private String endDate;

            public String getStatus() {
                return status;
            }

            public String getUsageScenario() {
                return usageScenario;
            }

            public String getAmount() {
                return amount;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getEndDate() {
                return endDate;
            }
        }
    }
}
