/*
 * Pairs a result string with a DataEntity holding two string totals and a boolean, each stored and
 * returned unchanged through setters and getters.
 */
package com.talrira.domain;

public class IndexInfo {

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

    public static class DataEntity {
        private String allProfit;
        private String allBuyBalance;
        /**
         * Defaults to false when setIsLogined is never called; nothing links it to
         * UserInfo.getLoginState, which reads stored preferences instead.
         */
        private boolean isLogined;

        public void setAllProfit(String allProfit) {
            this.allProfit = allProfit;
        }

        public void setAllBuyBalance(String allBuyBalance) {
            this.allBuyBalance = allBuyBalance;
        }

        public void setIsLogined(boolean isLogined) {
            this.isLogined = isLogined;
        }

        public String getAllProfit() {
            return allProfit;
        }

        public String getAllBuyBalance() {
            return allBuyBalance;
        }

        /**
         * Named getIsLogined to match setIsLogined, rather than the usual is- form for a boolean.
         */
        public boolean getIsLogined() {
            return isLogined;
        }
    }
}
