/*
 * Models one page of a list result: a total and rows, each an InvestmentInfo of string fields.
 * There are no setters or constructors, so values come only from deserialization, and an absent
 * rows stays null rather than empty.
 */
package com.talrira.domain;

import java.util.List;

/**
 * 我的投资 (finance/getCreditRightList 的 data)
 */
public class Investmet {

    /**
     * Kept as text, so parse it before any numeric use, such as comparing it with rows.size().
     */
    private String total;
    private List<InvestmentInfo> rows;

    public String getTotal() {
        return total;
    }

    public List<InvestmentInfo> getRows() {
        return rows;
    }

    public static class InvestmentInfo {

        private String creditorRightsId;
        private String creditorRightsName;
        private String rightsState;
        /**
         * expireDays and cycleCount are strings as received; no day or cycle arithmetic happens
         * here.
         */
        private String expireDays;
        private String cycleCount;
        /**
         * buyPrice and expectProfit are text, so sums or sorting by amount need parsing first.
         */
        private String buyPrice;
        private String expectProfit;

        public String getCreditorRightsId() {
            return creditorRightsId;
        }

        public String getCreditorRightsName() {
            return creditorRightsName;
        }

        public String getRightsState() {
            return rightsState;
        }

        public String getExpireDays() {
            return expireDays;
        }

        public String getCycleCount() {
            return cycleCount;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public String getExpectProfit() {
            return expectProfit;
        }
    }
}
