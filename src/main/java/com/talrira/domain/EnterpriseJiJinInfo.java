/*
 * Holds another enterprise record shape with the same layout: a wrapper with a result string and a
 * DataEntity payload, both reached through plain accessors. Beyond the fields shared with
 * EnterpriseInfo, the payload adds link fields such as attachmentUrl, riskTipUrl, tradeBookUrl and
 * disclaimerUrl, date fields such as paymentDate and lastRepaymentDate, and investmentTypeName and
 * coltdCompanyName. Each setter stores its argument as given and each getter returns it, with no
 * validation or conversion. All four file and thumbnail lists are wildcard lists here, so their
 * element types are never checked when they are stored.
 */
package com.talrira.domain;

import java.util.List;

/**
 * Both fields start as null, so a new wrapper reports null for data and result until they are set.
 */
public class EnterpriseJiJinInfo {

    /**
     * Held by reference. Calling setData again replaces the link to the earlier entity without
     * clearing or copying that entity.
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
     * Static nested, so it can be built without a wrapper. It declares no equals, hashCode or
     * toString, so comparison is by identity and printing one shows only the class name and a
     * hash.
     */
    public static class DataEntity {

        private String annualRate;
        private String applicationState;
        private String assessValue;
        /**
         * Link fields are plain strings. Nothing here checks that they parse as URLs or are
         * non-empty, so an empty or malformed value passes straight through to the reader.
         */
        private String attachmentUrl;
        /**
         * Primitive, so it is false until setBegin runs.
         */
        private boolean begin;
        private String coltdCompanyName;
        private String confirmBalance;
        private String cycleCount;
        private String desc;
        private String enterpriseName;
        private String expectProfit;
        private String guaranteeType;
        private String hourseSize;
        private String information;
        private String investmentTypeName;
        private String jmEnterpriseName;
        private String jmOrganizationCode;
        /**
         * Dates are held as text, not as date types, so sorting them or computing with them
         * requires the caller to parse them in whatever format they were stored.
         */
        private String lastRepaymentDate;
        private String loanApplicationTitle;
        private String loanType;
        private String marketValue;
        private String maxBuyBalanceNow;
        private String operatingPeriod;
        private String paymentDate;
        private String ratePercent;
        private String registeredCapital;
        private String remain;
        private String repayMethod;
        private String rewardsPercent;
        private String riskTipUrl;
        /**
         * Primitive long defaulting to 0, unlike the String fields, which default to null.
         */
        private long secondBetwween;
        private String startAmount;
        private String token;
        private String tradeBookUrl;
        /**
         * Declared as List<?>, so any list fits the setters and elements read back as Object.
         * EnterpriseInfo types its two enterprise lists as List<String> instead.
         */
        private List<?> customerFileName;
        private List<?> customerThumbnail;
        private List<?> enterpriseFileName;
        private List<?> enterpriseThumbnail;
        private String disclaimerUrl;

        /**
         * Stored as text, so a value such as "1.5" is kept verbatim and never checked against any
         * range.
         */
        public void setRewardsPercent(String rewardsPercent) {
            this.rewardsPercent = rewardsPercent;
        }

        public String getRewardsPercent() {
            return rewardsPercent;
        }

        public void setAnnualRate(String annualRate) {
            this.annualRate = annualRate;
        }

        public void setApplicationState(String applicationState) {
            this.applicationState = applicationState;
        }

        public void setAssessValue(String assessValue) {
            this.assessValue = assessValue;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setBegin(boolean begin) {
            this.begin = begin;
        }

        public void setColtdCompanyName(String coltdCompanyName) {
            this.coltdCompanyName = coltdCompanyName;
        }

        public void setConfirmBalance(String confirmBalance) {
            this.confirmBalance = confirmBalance;
        }

        public void setCycleCount(String cycleCount) {
            this.cycleCount = cycleCount;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        /**
         * This class does have a setter for expectProfit, so the value can be filled through the
         * accessors, unlike in EnterpriseInfo.
         */
        public void setExpectProfit(String expectProfit) {
            this.expectProfit = expectProfit;
        }

        public void setGuaranteeType(String guaranteeType) {
            this.guaranteeType = guaranteeType;
        }

        public void setHourseSize(String hourseSize) {
            this.hourseSize = hourseSize;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public void setInvestmentTypeName(String investmentTypeName) {
            this.investmentTypeName = investmentTypeName;
        }

        public void setJmEnterpriseName(String jmEnterpriseName) {
            this.jmEnterpriseName = jmEnterpriseName;
        }

        public void setJmOrganizationCode(String jmOrganizationCode) {
            this.jmOrganizationCode = jmOrganizationCode;
        }

        public void setLastRepaymentDate(String lastRepaymentDate) {
            this.lastRepaymentDate = lastRepaymentDate;
        }

        public void setLoanApplicationTitle(String loanApplicationTitle) {
            this.loanApplicationTitle = loanApplicationTitle;
        }

        public void setLoanType(String loanType) {
            this.loanType = loanType;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setMaxBuyBalanceNow(String maxBuyBalanceNow) {
            this.maxBuyBalanceNow = maxBuyBalanceNow;
        }

        public void setOperatingPeriod(String operatingPeriod) {
            this.operatingPeriod = operatingPeriod;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public void setRatePercent(String ratePercent) {
            this.ratePercent = ratePercent;
        }

        public void setRegisteredCapital(String registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public void setRepayMethod(String repayMethod) {
            this.repayMethod = repayMethod;
        }

        public void setRiskTipUrl(String riskTipUrl) {
            this.riskTipUrl = riskTipUrl;
        }

        /**
         * Takes a primitive, so null cannot be passed, and a field that was never set looks the
         * same as one set to 0.
         */
        public void setSecondBetwween(long secondBetwween) {
            this.secondBetwween = secondBetwween;
        }

        public void setStartAmount(String startAmount) {
            this.startAmount = startAmount;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTradeBookUrl(String tradeBookUrl) {
            this.tradeBookUrl = tradeBookUrl;
        }

        /**
         * The reference is kept as given, so changes the caller later makes to this list are
         * visible through getCustomerFileName.
         */
        public void setCustomerFileName(List<?> customerFileName) {
            this.customerFileName = customerFileName;
        }

        public void setCustomerThumbnail(List<?> customerThumbnail) {
            this.customerThumbnail = customerThumbnail;
        }

        public void setEnterpriseFileName(List<?> enterpriseFileName) {
            this.enterpriseFileName = enterpriseFileName;
        }

        /**
         * A null argument is stored as it is, and getDisclaimerUrl then returns null.
         */
        public void setDisclaimerUrl(String disclaimerUrl) {
            this.disclaimerUrl = disclaimerUrl;
        }

        public String getDisclaimerUrl() {
            return disclaimerUrl;
        }

        public void setEnterpriseThumbnail(List<?> enterpriseThumbnail) {
            this.enterpriseThumbnail = enterpriseThumbnail;
        }

        public String getAnnualRate() {
            return annualRate;
        }

        public String getApplicationState() {
            return applicationState;
        }

        public String getAssessValue() {
            return assessValue;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        /**
         * Named with the is prefix because the field is a primitive boolean.
         */
        public boolean isBegin() {
            return begin;
        }

        public String getColtdCompanyName() {
            return coltdCompanyName;
        }

        public String getConfirmBalance() {
            return confirmBalance;
        }

        public String getCycleCount() {
            return cycleCount;
        }

        public String getDesc() {
            return desc;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getExpectProfit() {
            return expectProfit;
        }

        public String getGuaranteeType() {
            return guaranteeType;
        }

        public String getHourseSize() {
            return hourseSize;
        }

        public String getInformation() {
            return information;
        }

        public String getInvestmentTypeName() {
            return investmentTypeName;
        }

        public String getJmEnterpriseName() {
            return jmEnterpriseName;
        }

        public String getJmOrganizationCode() {
            return jmOrganizationCode;
        }

        public String getLastRepaymentDate() {
            return lastRepaymentDate;
        }

        public String getLoanApplicationTitle() {
            return loanApplicationTitle;
        }

        public String getLoanType() {
            return loanType;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public String getMaxBuyBalanceNow() {
            return maxBuyBalanceNow;
        }

        public String getOperatingPeriod() {
            return operatingPeriod;
        }

        /**
         * Returns the stored text unchanged, or null if setPaymentDate was never called.
         */
        public String getPaymentDate() {
            return paymentDate;
        }

        public String getRatePercent() {
            return ratePercent;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public String getRemain() {
            return remain;
        }

        public String getRepayMethod() {
            return repayMethod;
        }

        public String getRiskTipUrl() {
            return riskTipUrl;
        }

        public long getSecondBetwween() {
            return secondBetwween;
        }

        public String getStartAmount() {
            return startAmount;
        }

        public String getToken() {
            return token;
        }

        public String getTradeBookUrl() {
            return tradeBookUrl;
        }

        /**
         * Returns the stored list itself, or null if it was never set. Because the type is a
         * wildcard, a caller can read elements as Object or remove them, but can add nothing
         * except null.
         */
        public List<?> getCustomerFileName() {
            return customerFileName;
        }

        public List<?> getCustomerThumbnail() {
            return customerThumbnail;
        }

        public List<?> getEnterpriseFileName() {
            return enterpriseFileName;
        }

        /**
         * No copy is made here either, so edits through the returned list change this entity's own
         * state.
         */
        public List<?> getEnterpriseThumbnail() {
            return enterpriseThumbnail;
        }
    }
}
