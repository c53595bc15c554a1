/*
 * Pairs a result string with a DataEntity of six string account values, each set and read
 * unchanged. Amounts stay as text, so any sum or comparison needs parsing by the caller. No field
 * is derived from another: netAsset is not computed from the other values here.
 */
package com.talrira.domain;

public class Overview {

    private DataEntity data;
    private String result;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataEntity getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    /**
     * Every field starts as null until its setter runs, and each getter returns whatever was last
     * set, including null.
     */
    public static class DataEntity {
        private String frozeValue2;
        private String availValue2;
        private String capitalRecive;
        private String netAsset;
        /**
         * allProfit also appears in IndexInfo.DataEntity, but the two classes share no state; each
         * holds its own copy.
         */
        private String allProfit;
        private String voucherValue;


        public void setFrozeValue2(String frozeValue2) {
            this.frozeValue2 = frozeValue2;
        }

        public void setAvailValue2(String availValue2) {
            this.availValue2 = availValue2;
        }

        public void setCapitalRecive(String capitalRecive) {
            this.capitalRecive = capitalRecive;
        }

        public void setNetAsset(String netAsset) {
            this.netAsset = netAsset;
        }

        public void setAllProfit(String allProfit) {
            this.allProfit = allProfit;
        }

        public void setVoucherValue(String voucherValue) {
            this.voucherValue = voucherValue;
        }

        public String getFrozeValue2() {
            return frozeValue2;
        }

        public String getAvailValue2() {
            return availValue2;
        }

        public String getCapitalRecive() {
            return capitalRecive;
        }

        public String getNetAsset() {
            return netAsset;
        }

        public String getAllProfit() {
            return allProfit;
        }

        public String getVoucherValue() {
            return voucherValue;
        }
    }
}
