/*
 * Holds one enterprise record as a plain mutable object. An outer wrapper pairs a result string
 * with a DataEntity payload, and DataEntity keeps each attribute in a private field reached
 * through a getter or a setter. A caller builds a DataEntity, fills it through setters, attaches
 * it with setData, and later reads everything back through getters. No method validates, converts
 * or computes anything, so the object returns exactly what was last stored. Nothing is
 * synchronized, so an instance should be fully filled before other threads read it.
 */
package com.talrira.domain;

import java.util.List;

/**
 * Neither field is initialized, so a freshly built wrapper reports null for both data and result
 * until their setters run. Readers must expect null here, because no accessor checks for it.
 */
public class EnterpriseInfo {

    /**
     * Held by reference: a DataEntity returned by getData is the same object this wrapper holds,
     * so changes made through it show up for every other reader of this wrapper.
     */
    private DataEntity data;
    /**
     * Free text. Nothing in this class compares it against a fixed set of values or gives it a
     * default.
     */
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
     * Static nested, so a DataEntity can be built and filled on its own and attached later through
     * setData, and it keeps no link back to any wrapper. It overrides neither equals nor hashCode,
     * so two entities with identical field values are still unequal.
     */
    public static class DataEntity {

        /**
         * Rates, amounts, counts and states are all held as text exactly as set. A value such as
         * "8.5", " 8.5" or an empty string is kept as it is, and any conversion to a number is
         * left to the code that reads it.
         */
        private String annualRate;
        private String applicationState;
        private String assessValue;
        /**
         * Primitive, so it reads false until setBegin is called, while the String fields read null
         * until set.
         */
        private boolean begin;
        private String confirmBalance;
        private String cycleCount;
        private String desc;
        private String enterpriseName;
        private String expectProfit;
        private String guaranteeType;
        /**
         * Declared as Object rather than String, so the setter accepts a value of any type and
         * whoever reads it must check its runtime type before casting.
         */
        private Object hourseDesc;
        private String hourseSize;
        private String information;
        private String internalRating;
        private String jmEnterpriseName;
        private String jmOrganizationCode;
        private String loanApplicationTitle;
        private String loanType;
        private String loanUseage;
        private String marketValue;
        private String maxBuyBalanceNow;
        private String operatingPeriod;
        private String projectDescription;
        private String ratePercent;
        private String registeredCapital;
        private String remain;
        private String repayMethod;
        private String rewardsPercent;
        private String riskControlInformation;
        private String startAmount;
        private String token;
        /**
         * These two wildcard lists accept a list of any element type, and readers get the elements
         * only as Object. The two enterprise lists below are typed List<String> instead.
         */
        private List<?> customerFileName;
        private List<?> customerThumbnail;
        private List<String> enterpriseFileName;
        private List<String> enterpriseThumbnail;
        /**
         * Primitive long, so it reads 0 until set. Unlike the amount fields, it is held as a
         * number.
         */
        private long secondBetwween;
        private String address;
        private String useageDesc;

        /**
         * This class declares no setExpectProfit, so none of its methods assign this field, and an
         * entity filled only through these setters returns null here.
         */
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

        public void setConfirmBalance(String confirmBalance) {
            this.confirmBalance = confirmBalance;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Takes a primitive, so null cannot be passed, and a value that was never set cannot be
         * told apart from an explicit 0 afterwards.
         */
        public void setSecondBetwween(long secondBetwween) {
            this.secondBetwween = secondBetwween;
        }

        /**
         * Accepts any object, including null, and stores it with no type check.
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

        public void setUseageDesc(String useageDesc) {
            this.useageDesc = useageDesc;
        }

        public void setLoanUseage(String loanUseage) {
            this.loanUseage = loanUseage;
        }


        public void setRiskControlInformation(String riskControlInformation) {
            this.riskControlInformation = riskControlInformation;
        }

        public void setInformation(String information) {
            this.information = information;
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

        public void setRewardsPercent(String rewardsPercent) {
            this.rewardsPercent = rewardsPercent;
        }

        public String getRewardsPercent() {
            return rewardsPercent;
        }

        public void setBegin(boolean begin) {
            this.begin = begin;
        }

        public void setGuaranteeType(String guaranteeType) {
            this.guaranteeType = guaranteeType;
        }

        public void setInternalRating(String internalRating) {
            this.internalRating = internalRating;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setJmOrganizationCode(String jmOrganizationCode) {
            this.jmOrganizationCode = jmOrganizationCode;
        }

        /**
         * Stores the caller's list itself, not a copy, so elements later added or removed on that
         * list show up through getEnterpriseThumbnail, and the reverse also holds.
         */
        public void setEnterpriseThumbnail(List<String> enterpriseThumbnail) {
            this.enterpriseThumbnail = enterpriseThumbnail;
        }

        /**
         * The parameter is List<?>, so a list of any element type fits here, whereas
         * setEnterpriseThumbnail above needs a List<String>.
         */
        public void setCustomerThumbnail(List<?> customerThumbnail) {
            this.customerThumbnail = customerThumbnail;
        }

        public void setEnterpriseFileName(List<String> enterpriseFileName) {
            this.enterpriseFileName = enterpriseFileName;
        }

        public void setCustomerFileName(List<?> customerFileName) {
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

        public String getConfirmBalance() {
            return confirmBalance;
        }

        public String getToken() {
            return token;
        }

        public long getSecondBetwween() {
            return secondBetwween;
        }

        /**
         * Returns the raw Object. Casting it to String fails at run time if a value of another
         * type was stored through setHourseDesc.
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

        public String getUseageDesc() {
            return useageDesc;
        }

        public String getLoanUseage() {
            return loanUseage;
        }


        public String getRiskControlInformation() {
            return riskControlInformation;
        }

        public String getInformation() {
            return information;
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

        /**
         * Named with the is prefix because the field is a primitive boolean.
         */
        public boolean isBegin() {
            return begin;
        }

        public String getGuaranteeType() {
            return guaranteeType;
        }


        public String getInternalRating() {
            return internalRating;
        }

        public String getRemain() {
            return remain;
        }

        public String getAddress() {
            return address;
        }


        public String getProjectDescription() {
            return projectDescription;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public String getJmOrganizationCode() {
            return jmOrganizationCode;
        }

        /**
         * Returns the live stored list, or null if none was set. Edits made through the returned
         * list change this entity.
         */
        public List<String> getEnterpriseThumbnail() {
            return enterpriseThumbnail;
        }

        public List<?> getCustomerThumbnail() {
            return customerThumbnail;
        }

        public List<String> getEnterpriseFileName() {
            return enterpriseFileName;
        }

        /**
         * Elements come back typed as Object because the field is declared with a wildcard.
         */
        public List<?> getCustomerFileName() {
            return customerFileName;
        }
    }
}
