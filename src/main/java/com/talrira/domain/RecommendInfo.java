/*
 * Pairs a result string with a single DataEntity describing one loan item, with eleven string
 * fields and a setter and getter for each. Unlike FinancingInfo, which holds a list of rows, this
 * holds exactly one entry and no paging values. All numbers, including rates, amounts and counts,
 * stay as text and are neither parsed nor checked. Consistency between fields such as remain and
 * confirmBalance is left to whoever fills them.
 */
package com.talrira.domain;

public class RecommendInfo {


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
     * Shares several field names with FinancingInfo.DataEntity.RowsEntity, such as
     * loanApplicationId, annualRate and cycleCount, but the two are unrelated types, so values
     * must be copied field by field to move between them.
     */
    public static class DataEntity {

        private String startAmount;
        private String creditLevel;
        /**
         * ratePercent and annualRate are separate fields; nothing here derives one from the other.
         */
        private String ratePercent;
        private String confirmBalance;
        private String loanType;
        private String remain;
        private String cycleCount;
        private String loanApplicationTitle;
        private String rewardsPercent;
        private String loanApplicationId;
        private String annualRate;


        public void setStartAmount(String startAmount) {
            this.startAmount = startAmount;
        }

        public void setCreditLevel(String creditLevel) {
            this.creditLevel = creditLevel;
        }

        public void setRatePercent(String ratePercent) {
            this.ratePercent = ratePercent;
        }

        public void setConfirmBalance(String confirmBalance) {
            this.confirmBalance = confirmBalance;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public void setCycleCount(String cycleCount) {
            this.cycleCount = cycleCount;
        }

        public void setLoanApplicationTitle(String loanApplicationTitle) {
            this.loanApplicationTitle = loanApplicationTitle;
        }

        public void setRewardsPercent(String rewardsPercent) {
            this.rewardsPercent = rewardsPercent;
        }

        public void setLoanApplicationId(String loanApplicationId) {
            this.loanApplicationId = loanApplicationId;
        }

        public void setAnnualRate(String annualRate) {
            this.annualRate = annualRate;
        }

        public String getStartAmount() {
            return startAmount;
        }

        /**
         * setLoanType sits among the getters, apart from the other setters; member order does not
         * change behaviour.
         */
        public void setLoanType(String loanType) {
            this.loanType = loanType;
        }

        public String getLoanType() {
            return loanType;
        }

        public String getCreditLevel() {
            return creditLevel;
        }

        public String getRatePercent() {
            return ratePercent;
        }

        public String getConfirmBalance() {
            return confirmBalance;
        }

        public String getRemain() {
            return remain;
        }

        public String getCycleCount() {
            return cycleCount;
        }

        public String getLoanApplicationTitle() {
            return loanApplicationTitle;
        }

        public String getRewardsPercent() {
            return rewardsPercent;
        }

        public String getLoanApplicationId() {
            return loanApplicationId;
        }

        public String getAnnualRate() {
            return annualRate;
        }
    }
}
