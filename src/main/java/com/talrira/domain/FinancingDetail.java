/*
 * Holds one financing detail record in the same wrapper layout: a result string and a DataEntity
 * payload whose attributes are read and written through plain accessors. Besides the loan and
 * amount fields, the payload carries personal attributes such as sex, education, isMarried,
 * childStatus and monthlyIncome, along with three string lists for authInfo and the customer
 * files. Values pass through unchanged, with no parsing or validation anywhere.
 */
package com.talrira.domain;

import java.util.List;

/**
 * Both fields are uninitialized, so a new instance returns null from getData and getResult until
 * they are set.
 */
public class FinancingDetail {

    /**
     * The payload is stored by reference, so any holder of this wrapper sees edits made to the
     * DataEntity it returns.
     */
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
     * Static nested and without equality overrides, so instances can be built independently and
     * compare by identity only.
     */
    public static class DataEntity {

        private String address;
        private String annualRate;
        private String applicationState;
        private String assessValue;
        /**
         * The only primitive field in this entity, so it reads false until setBegin runs, while
         * every other field reads null.
         */
        private boolean begin;
        private String childStatus;
        private String confirmBalance;
        private String cycleCount;
        private String desc;
        private String education;
        private String expectProfit;
        private String guaranteeType;
        /**
         * Typed String here, whereas EnterpriseInfo keeps a field with the same name as Object.
         */
        private String hourseDesc;
        private String hourseSize;
        private String houseAddress;
        /**
         * Held as a String rather than a boolean, so whatever text was stored comes back unchanged
         * and the reader must interpret it.
         */
        private String isMarried;
        private String loanApplicationTitle;
        private String loanType;
        private String loanUseage;
        private String marketValue;
        private String maxBuyBalanceNow;
        private String maxCreditValue;
        /**
         * Income, credit and amount values are text, so a value such as "12,000" keeps its
         * separators and must be parsed by the reader.
         */
        private String monthlyIncome;
        private String mortgageType;
        private String ratePercent;
        private String remain;
        private String repayMethod;
        private String rewardsPercent;
        /**
         * A String here, while the other two classes use a long. It defaults to null rather than 0
         * and holds whatever text was set.
         */
        private String secondBetwween;
        private String sex;
        /**
         * All three lists are typed List<String>, so elements read back as strings without a cast,
         * and each list is null until its setter runs.
         */
        private List<String> authInfo;
        private List<String> customerFileName;
        private List<String> customerThumbnail;
        private String token;
        private String startAmount;
        private String useageDesc;

        public void setRewardsPercent(String rewardsPercent) {
            this.rewardsPercent = rewardsPercent;
        }

        public String getRewardsPercent() {
            return rewardsPercent;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setApplicationState(String applicationState) {
            this.applicationState = applicationState;
        }

        public void setMaxBuyBalanceNow(String maxBuyBalanceNow) {
            this.maxBuyBalanceNow = maxBuyBalanceNow;
        }

        public void setMonthlyIncome(String monthlyIncome) {
            this.monthlyIncome = monthlyIncome;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setHourseSize(String hourseSize) {
            this.hourseSize = hourseSize;
        }

        public void setAssessValue(String assessValue) {
            this.assessValue = assessValue;
        }

        public void setStartAmount(String startAmount) {
            this.startAmount = startAmount;
        }

        public void setRatePercent(String ratePercent) {
            this.ratePercent = ratePercent;
        }

        public void setConfirmBalance(String confirmBalance) {
            this.confirmBalance = confirmBalance;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * The parameter is a String, so a caller holding a number must convert it first. For
         * example, 120 is stored as "120".
         */
        public void setSecondBetwween(String secondBetwween) {
            this.secondBetwween = secondBetwween;
        }

        public void setLoanType(String loanType) {
            this.loanType = loanType;
        }

        public void setLoanApplicationTitle(String loanApplicationTitle) {
            this.loanApplicationTitle = loanApplicationTitle;
        }

        public void setExpectProfit(String expectProfit) {
            this.expectProfit = expectProfit;
        }

        public void setHourseDesc(String hourseDesc) {
            this.hourseDesc = hourseDesc;
        }

        public void setRepayMethod(String repayMethod) {
            this.repayMethod = repayMethod;
        }

        public void setUseageDesc(String useageDesc) {
            this.useageDesc = useageDesc;
        }

        public void setLoanUseage(String loanUseage) {
            this.loanUseage = loanUseage;
        }


        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public void setMaxCreditValue(String maxCreditValue) {
            this.maxCreditValue = maxCreditValue;
        }

        /**
         * The accessor pair keeps the field name as it stands, which gives setIsMarried and
         * getIsMarried.
         */
        public void setIsMarried(String isMarried) {
            this.isMarried = isMarried;
        }

        public void setMortgageType(String mortgageType) {
            this.mortgageType = mortgageType;
        }

        public void setCycleCount(String cycleCount) {
            this.cycleCount = cycleCount;
        }

        public void setChildStatus(String childStatus) {
            this.childStatus = childStatus;
        }

        public void setAnnualRate(String annualRate) {
            this.annualRate = annualRate;
        }

        public void setBegin(boolean begin) {
            this.begin = begin;
        }

        public void setGuaranteeType(String guaranteeType) {
            this.guaranteeType = guaranteeType;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        /**
         * Stores the caller's list directly, so the caller and this entity share one list object
         * from then on.
         */
        public void setCustomerThumbnail(List<String> customerThumbnail) {
            this.customerThumbnail = customerThumbnail;
        }

        public void setAuthInfo(List<String> authInfo) {
            this.authInfo = authInfo;
        }

        public void setCustomerFileName(List<String> customerFileName) {
            this.customerFileName = customerFileName;
        }

        public String getSex() {
            return sex;
        }

        public String getDesc() {
            return desc;
        }

        public String getApplicationState() {
            return applicationState;
        }

        public String getMaxBuyBalanceNow() {
            return maxBuyBalanceNow;
        }

        public String getMonthlyIncome() {
            return monthlyIncome;
        }

        public String getEducation() {
            return education;
        }

        public String getHourseSize() {
            return hourseSize;
        }

        public String getAssessValue() {
            return assessValue;
        }

        public String getStartAmount() {
            return startAmount;
        }

        public String getRatePercent() {
            return ratePercent;
        }

        public String getConfirmBalance() {
            return confirmBalance;
        }

        public String getToken() {
            return token;
        }

        /**
         * Returns the stored text or null. Parsing it to a number is left to the caller and fails
         * on text that is not numeric.
         */
        public String getSecondBetwween() {
            return secondBetwween;
        }

        public String getLoanType() {
            return loanType;
        }

        public String getLoanApplicationTitle() {
            return loanApplicationTitle;
        }

        public String getExpectProfit() {
            return expectProfit;
        }

        public String getHourseDesc() {
            return hourseDesc;
        }

        public String getRepayMethod() {
            return repayMethod;
        }

        public String getUseageDesc() {
            return useageDesc;
        }

        public String getLoanUseage() {
            return loanUseage;
        }


        public String getHouseAddress() {
            return houseAddress;
        }

        public String getMaxCreditValue() {
            return maxCreditValue;
        }

        public String getIsMarried() {
            return isMarried;
        }

        public String getMortgageType() {
            return mortgageType;
        }

        public String getCycleCount() {
            return cycleCount;
        }

        public String getChildStatus() {
            return childStatus;
        }

        public String getAnnualRate() {
            return annualRate;
        }

        /**
         * Named with the is prefix because the field is a primitive boolean.
         */
        public boolean isBegin() {
            return begin;
        }

        public String getGuaranteeType() {
            return guaranteeType;
        }


        public String getRemain() {
            return remain;
        }

        public String getAddress() {
            return address;
        }


        public String getMarketValue() {
            return marketValue;
        }

        /**
         * Returns the shared list, so adding or removing elements through it changes this entity.
         */
        public List<String> getCustomerThumbnail() {
            return customerThumbnail;
        }

        /**
         * Returns the same list given to setAuthInfo, or null if it was never set.
         */
        public List<String> getAuthInfo() {
            return authInfo;
        }

        /**
         * Returns null when setCustomerFileName was never called, so callers should check for null
         * before iterating.
         */
        public List<String> getCustomerFileName() {
            return customerFileName;
        }


    }
}
