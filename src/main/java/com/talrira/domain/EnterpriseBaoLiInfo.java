/*
 * Holds the reply for an enterprise loan application: a result string plus a nested DataEntity
 * with the application's details. Both classes only store and return values. Each setter assigns
 * its argument to one field and each getter returns that field unchanged, with no logic or checks
 * anywhere. Nearly every detail is kept as a String, with one long, one boolean, one Object and
 * four string lists, so callers must parse or cast values themselves and must handle nulls.
 */
package com.talrira.domain;

import java.util.List;

/**
 * The outer holder links one result string to one DataEntity. The two are independent, so a result
 * can be set while data stays null, or the other way round.
 */
public class EnterpriseBaoLiInfo {

    /**
     * Stays null until setData is called, so callers must check for null before reading any nested
     * field through getData.
     */
    private DataEntity data;
    /**
     * Stored as given; nothing here compares it against known values or ties it to the state of
     * data.
     */
    private String result;

    /**
     * Keeps the reference it is given rather than a copy, so later changes made through that same
     * DataEntity object show up here too.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored object itself, so changes made through the returned value change this
     * holder's data as well.
     */
    public DataEntity getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    /**
     * Static, so it holds no link to an EnterpriseBaoLiInfo instance. Every value is stored as
     * given, with no parsing, trimming or checks, and any field never set reads as null, false or 0.
     */
    public static class DataEntity {
        /**
         * Kept as text, so any arithmetic on the percentage requires parsing first, which fails on
         * empty or non-numeric strings.
         */
        private String rewardsPercent;//酬金点数
        private String expectProfit;//酬金
        private String applicationState;//申请件状态
        private String desc;//申请描述
        /**
         * Like most fields below, this is a String even where the name suggests a number or
         * amount. The class enforces no format, so callers decide how to parse, for example with
         * new BigDecimal(s), which throws NumberFormatException on text such as "" or "n/a".
         */
        private String maxBuyBalanceNow;
        private String jmOrganizationCode;
        private String operatingPeriod;
        private String jmEnterpriseName;
        private String registeredCapital;
        private String hourseSize;
        private String ratePercent;
        private String startAmount;
        private String assessValue;
        private String moneyRiskAssessment;
        private String confirmBalance;
        private String token;
        /**
         * This is the only long field. An unset instance reads 0, so a stored 0 cannot be told
         * apart from a value that was never set.
         */
        private long secondBetwween;
        /**
         * Declared as Object, so any value, of any type, can be stored here. Readers must test its
         * type before casting, or risk a ClassCastException.
         */
        private Object hourseDesc;
        private String loanApplicationTitle;
        private String loanType;
        private String repayMethod;
        /**
         * The accessors use this exact spelling. Any code that maps properties by accessor name
         * sees it under that name, so renaming it changes the property name as well.
         */
        private String projectComprehensiveEvaluati;
        private String useageDesc;
        private String loanUseage;
        private String financingAmount;
        private String fieldAdjustmentValue;
        private String information;
        private String accountReceivableDescription;
        private String cycleCount;
        private String enterpriseName;
        private String annualRate;
        private String repaymentGuaranteeValue;
        private String loanBalance;
        /**
         * A primitive, so it reads false until set. Its accessor is isBegin rather than getBegin,
         * which follows the JavaBeans convention for boolean properties.
         */
        private boolean begin;
        private String guaranteeType;
        private String remain;
        private String companyNameStr;
        private String aidFundValue;
        private String marketValue;
        /**
         * The four list fields below hold the list object they are given. Any of them may be null
         * or contain null entries, and nothing checks their contents.
         */
        private List<String> enterpriseThumbnail;
        private List<String> customerThumbnail;
        /**
         * Nothing links this list to enterpriseThumbnail. Their lengths and order are not checked
         * to match, so code that pairs them by index must check that itself.
         */
        private List<String> enterpriseFileName;
        private List<String> customerFileName;

        public void setRewardsPercent(String rewardsPercent) {
            this.rewardsPercent = rewardsPercent;
        }

        public String getRewardsPercent() {
            return rewardsPercent;
        }

        public String getExpectProfit() {
            return expectProfit;
        }

        public void setApplicationState(String applicationState) {
            this.applicationState = applicationState;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setMaxBuyBalanceNow(String maxBuyBalanceNow) {
            this.maxBuyBalanceNow = maxBuyBalanceNow;
        }

        public void setOperatingPeriod(String operatingPeriod) {
            this.operatingPeriod = operatingPeriod;
        }

        public void setJmEnterpriseName(String jmEnterpriseName) {
            this.jmEnterpriseName = jmEnterpriseName;
        }

        public void setRegisteredCapital(String registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public void setHourseSize(String hourseSize) {
            this.hourseSize = hourseSize;
        }

        public void setRatePercent(String ratePercent) {
            this.ratePercent = ratePercent;
        }

        public void setStartAmount(String startAmount) {
            this.startAmount = startAmount;
        }

        public void setAssessValue(String assessValue) {
            this.assessValue = assessValue;
        }

        public void setMoneyRiskAssessment(String moneyRiskAssessment) {
            this.moneyRiskAssessment = moneyRiskAssessment;
        }

        public void setConfirmBalance(String confirmBalance) {
            this.confirmBalance = confirmBalance;
        }

        /**
         * Stores the value as plain text in a field, and getToken returns it unchanged.
         */
        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Accepts any long, including negative values and 0, without a range check.
         */
        public void setSecondBetwween(long secondBetwween) {
            this.secondBetwween = secondBetwween;
        }

        /**
         * Accepts any object or null. The stored type is whatever the caller passes in, so readers
         * cannot assume a fixed type.
         */
        public void setHourseDesc(Object hourseDesc) {
            this.hourseDesc = hourseDesc;
        }

        public void setLoanApplicationTitle(String loanApplicationTitle) {
            this.loanApplicationTitle = loanApplicationTitle;
        }

        public void setLoanType(String loanType) {
            this.loanType = loanType;
        }

        public void setRepayMethod(String repayMethod) {
            this.repayMethod = repayMethod;
        }

        public void setProjectComprehensiveEvaluati(String projectComprehensiveEvaluati) {
            this.projectComprehensiveEvaluati = projectComprehensiveEvaluati;
        }

        public void setUseageDesc(String useageDesc) {
            this.useageDesc = useageDesc;
        }

        public void setLoanUseage(String loanUseage) {
            this.loanUseage = loanUseage;
        }

        public void setFinancingAmount(String financingAmount) {
            this.financingAmount = financingAmount;
        }

        public void setFieldAdjustmentValue(String fieldAdjustmentValue) {
            this.fieldAdjustmentValue = fieldAdjustmentValue;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public void setAccountReceivableDescription(String accountReceivableDescription) {
            this.accountReceivableDescription = accountReceivableDescription;
        }

        public void setCycleCount(String cycleCount) {
            this.cycleCount = cycleCount;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setAnnualRate(String annualRate) {
            this.annualRate = annualRate;
        }

        public void setRepaymentGuaranteeValue(String repaymentGuaranteeValue) {
            this.repaymentGuaranteeValue = repaymentGuaranteeValue;
        }

        public void setLoanBalance(String loanBalance) {
            this.loanBalance = loanBalance;
        }

        /**
         * Setting false is indistinguishable from never calling this setter, because the field's
         * default is also false.
         */
        public void setBegin(boolean begin) {
            this.begin = begin;
        }

        public void setGuaranteeType(String guaranteeType) {
            this.guaranteeType = guaranteeType;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public void setCompanyNameStr(String companyNameStr) {
            this.companyNameStr = companyNameStr;
        }

        public void setAidFundValue(String aidFundValue) {
            this.aidFundValue = aidFundValue;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setJmOrganizationCode(String jmOrganizationCode) {
            this.jmOrganizationCode = jmOrganizationCode;
        }

        /**
         * Stores the list reference, so the caller and this object share one list, and adding to
         * or clearing it on either side affects both.
         */
        public void setEnterpriseThumbnail(List<String> enterpriseThumbnail) {
            this.enterpriseThumbnail = enterpriseThumbnail;
        }

        public void setCustomerThumbnail(List<String> customerThumbnail) {
            this.customerThumbnail = customerThumbnail;
        }

        public void setEnterpriseFileName(List<String> enterpriseFileName) {
            this.enterpriseFileName = enterpriseFileName;
        }

        public void setCustomerFileName(List<String> customerFileName) {
            this.customerFileName = customerFileName;
        }

        public String getApplicationState() {
            return applicationState;
        }

        public String getDesc() {
            return desc;
        }

        public String getMaxBuyBalanceNow() {
            return maxBuyBalanceNow;
        }

        public String getOperatingPeriod() {
            return operatingPeriod;
        }

        public String getJmEnterpriseName() {
            return jmEnterpriseName;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public String getHourseSize() {
            return hourseSize;
        }

        public String getRatePercent() {
            return ratePercent;
        }

        public String getStartAmount() {
            return startAmount;
        }

        public String getAssessValue() {
            return assessValue;
        }

        public String getMoneyRiskAssessment() {
            return moneyRiskAssessment;
        }

        public String getConfirmBalance() {
            return confirmBalance;
        }

        public String getToken() {
            return token;
        }

        /**
         * Returns 0 both for an explicit 0 and for an instance where the setter was never called.
         */
        public long getSecondBetwween() {
            return secondBetwween;
        }

        /**
         * Returns the Object as stored. The caller must check the runtime type before treating it
         * as text or any other type.
         */
        public Object getHourseDesc() {
            return hourseDesc;
        }

        public String getLoanApplicationTitle() {
            return loanApplicationTitle;
        }

        public String getLoanType() {
            return loanType;
        }

        public String getRepayMethod() {
            return repayMethod;
        }

        public String getProjectComprehensiveEvaluati() {
            return projectComprehensiveEvaluati;
        }

        public String getUseageDesc() {
            return useageDesc;
        }

        public String getLoanUseage() {
            return loanUseage;
        }

        public String getFinancingAmount() {
            return financingAmount;
        }

        public String getFieldAdjustmentValue() {
            return fieldAdjustmentValue;
        }

        public String getInformation() {
            return information;
        }

        public String getAccountReceivableDescription() {
            return accountReceivableDescription;
        }

        public String getCycleCount() {
            return cycleCount;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getAnnualRate() {
            return annualRate;
        }

        public String getRepaymentGuaranteeValue() {
            return repaymentGuaranteeValue;
        }

        public String getLoanBalance() {
            return loanBalance;
        }

        /**
         * Returns false when the flag was never set, as well as when it was set to false.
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

        public String getCompanyNameStr() {
            return companyNameStr;
        }

        public String getAidFundValue() {
            return aidFundValue;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public String getJmOrganizationCode() {
            return jmOrganizationCode;
        }

        /**
         * Returns the live list, not a copy, so changes made by a caller alter the state of this
         * object.
         */
        public List<String> getEnterpriseThumbnail() {
            return enterpriseThumbnail;
        }

        public List<String> getCustomerThumbnail() {
            return customerThumbnail;
        }

        public List<String> getEnterpriseFileName() {
            return enterpriseFileName;
        }

        /**
         * May return null when the setter was never called, so check for null before iterating.
         */
        public List<String> getCustomerFileName() {
            return customerFileName;
        }
    }
}
