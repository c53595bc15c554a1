/*
 * Holds a paged list of loan-application rows together with a result string, as plain mutable
 * beans with matching setters and getters. The outer object carries a DataEntity, which carries
 * the page number, page size, total and a list of RowsEntity. Each row carries text and numeric
 * fields for one application. Every value is stored and returned as given: nothing parses the
 * string numbers, checks ranges or copies the list. Callers therefore share the same List instance
 * and must expect null fields until each setter has run.
 */
package com.talrira.domain;

import java.util.List;

public class FinancingInfo {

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
     * Paging values are kept as strings, so any page arithmetic needs a parse by the caller;
     * nothing here ties total to the size of rows.
     */
    public static class DataEntity {
        private String pageNo;
        private String pageSize;

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public void setRows(List<RowsEntity> rows) {
            this.rows = rows;
        }

        private String total;
        /**
         * Stored by reference from setRows, so changes made through getRows or by the original
         * caller show up in both places.
         */
        private List<RowsEntity> rows;

        public String getPageSize() {
            return pageSize;
        }

        public String getTotal() {
            return total;
        }

        public String getPageNo() {
            return pageNo;
        }

        public List<RowsEntity> getRows() {
            return rows;
        }

        /**
         * One row of the page; apart from begin, popenTime and secondBetwween, every field is a
         * string, so amounts, rates and counts arrive unparsed.
         */
        public static class RowsEntity {

            private String startAmount;
            private String loanType;
            /**
             * Primitive fields default to false and 0 when their setters are never called, unlike
             * the string fields, which default to null.
             */
            private boolean begin;
            private String applicationState;
            private String cycleCount;
            private String loanApplicationTitle;
            private String annualRate;
            private String loanApplicationId;
            /**
             * popenTime and secondBetwween are the only long fields; the code gives them no unit
             * and no relation to each other.
             */
            private long popenTime;
            private String rewardsPercent;
            private String totalAmountOfLoan;
            private long secondBetwween;

            public void setLoanType(String loanType) {
                this.loanType = loanType;
            }

            public void setApplicationState(String applicationState) {
                this.applicationState = applicationState;
            }

            public void setStartAmount(String startAmount) {
                this.startAmount = startAmount;
            }

            public void setCycleCount(String cycleCount) {
                this.cycleCount = cycleCount;
            }

            public void setLoanApplicationTitle(String loanApplicationTitle) {
                this.loanApplicationTitle = loanApplicationTitle;
            }

            public void setLoanApplicationId(String loanApplicationId) {
                this.loanApplicationId = loanApplicationId;
            }

            public void setPopenTime(long popenTime) {
                this.popenTime = popenTime;
            }

            public void setSecondBetwween(long secondBetwween) {
                this.secondBetwween = secondBetwween;
            }

            public void setAnnualRate(String annualRate) {
                this.annualRate = annualRate;
            }

            public void setRewardsPercent(String rewardsPercent) {
                this.rewardsPercent = rewardsPercent;
            }

            public void setTotalAmountOfLoan(String totalAmountOfLoan) {
                this.totalAmountOfLoan = totalAmountOfLoan;
            }

            public void setBegin(boolean begin) {
                this.begin = begin;
            }


            public String getApplicationState() {
                return applicationState;
            }


            public String getLoanType() {
                return loanType;
            }

            public String getStartAmount() {
                return startAmount;
            }

            public String getCycleCount() {
                return cycleCount;
            }

            public String getLoanApplicationTitle() {
                return loanApplicationTitle;
            }

            public String getLoanApplicationId() {
                return loanApplicationId;
            }

            public long getPopenTime() {
                return popenTime;
            }

            public long getSecondBetwween() {
                return secondBetwween;
            }

            public String getAnnualRate() {
                return annualRate;
            }

            public String getRewardsPercent() {
                return rewardsPercent;
            }

            public String getTotalAmountOfLoan() {
                return totalAmountOfLoan;
            }

            /**
             * The boolean getter uses the is- prefix, while the long getters use get-.
             */
            public boolean isBegin() {
                return begin;
            }

        }

    }
}
