/*
 * Gson target for a car loan detail response. data carries the loan's title, terms, amounts,
 * descriptive texts, image name lists, enterprise fields and a list of cars, and result holds the
 * outcome text. Nearly every value is a String, so callers must parse amounts and rates before
 * comparing them. Only secondBetwween (long) and begin (boolean) are typed.
 */
package com.talrira.domain;

import java.util.List;

/**
 * 车贷标详情
 */
public class EnterpriseCarInfo {

    /**
     * Null when the response has no data key, so every getter chain should start with a check.
     */
    private DataEntity data;
    private String result;

    public DataEntity getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public static class DataEntity {

        /**
         * Gson matches JSON keys to these field names exactly, including loanUseage and
         * secondBetwween. Renaming a field leaves it null after parsing.
         */
        private String loanApplicationTitle;
        private String repayMethod;
        private String expectProfit;
        private String cycleCount;
        /**
         * Rates such as annualRate and ratePercent are strings, so "10.5" must be parsed before
         * any arithmetic.
         */
        private String annualRate;
        private String rewardsPercent;
        /**
         * remain and maxBuyBalanceNow are strings. A numeric check like remain > amount needs both
         * sides parsed, and a blank value throws in Integer.parseInt.
         */
        private String remain;
        private String maxBuyBalanceNow;
        private String desc;
        private String confirmBalance;
        /**
         * A primitive long: it stays 0 when the key is missing, and a non-numeric value makes Gson
         * fail the whole parse.
         */
        private long secondBetwween;
        private String startAmount;
        /**
         * One entry per car; null when the JSON has no carLists key.
         */
        private List<CarListsEntity> carLists;
        private String totalPrice;
        private String creditLimit;
        private String creditLimitRate;
        private String mortgageDescription;
        private String loanUseage;
        private String address;
        private String internalRating;
        private String useageDesc;
        private String projectDescription;
        private String riskControlInformation;
        /**
         * Thumbnails and file names are four separate lists. Nothing here keeps each pair the same
         * length, so pairing them by index depends on the response.
         */
        private List<String> customerThumbnail;
        private List<String> customerFileName;
        private List<String> enterpriseThumbnail;
        private List<String> enterpriseFileName;
        private String jmEnterpriseName;
        private String jmOrganizationCode;
        private String operatingPeriod;
        private String registeredCapital;
        private String information;
        private String applicationState;
        private String ratePercent;
        /**
         * A primitive boolean, so a missing key reads as false rather than null.
         */
        private boolean begin;
        private String guaranteeType;

        public String getLoanApplicationTitle() {
            return loanApplicationTitle;
        }

        public String getRepayMethod() {
            return repayMethod;
        }

        public String getExpectProfit() {
            return expectProfit;
        }

        public String getCycleCount() {
            return cycleCount;
        }

        public String getAnnualRate() {
            return annualRate;
        }

        public String getRewardsPercent() {
            return rewardsPercent;
        }

        public String getRemain() {
            return remain;
        }

        public String getMaxBuyBalanceNow() {
            return maxBuyBalanceNow;
        }

        public String getDesc() {
            return desc;
        }

        public String getConfirmBalance() {
            return confirmBalance;
        }

        public long getSecondBetwween() {
            return secondBetwween;
        }

        public String getStartAmount() {
            return startAmount;
        }

        public List<CarListsEntity> getCarLists() {
            return carLists;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getCreditLimit() {
            return creditLimit;
        }

        public String getCreditLimitRate() {
            return creditLimitRate;
        }

        public String getMortgageDescription() {
            return mortgageDescription;
        }

        public String getLoanUseage() {
            return loanUseage;
        }

        public String getAddress() {
            return address;
        }

        public String getInternalRating() {
            return internalRating;
        }

        public String getUseageDesc() {
            return useageDesc;
        }

        public String getProjectDescription() {
            return projectDescription;
        }

        public String getRiskControlInformation() {
            return riskControlInformation;
        }

        public List<String> getCustomerThumbnail() {
            return customerThumbnail;
        }

        public List<String> getCustomerFileName() {
            return customerFileName;
        }

        public List<String> getEnterpriseThumbnail() {
            return enterpriseThumbnail;
        }

        public List<String> getEnterpriseFileName() {
            return enterpriseFileName;
        }

        public String getJmEnterpriseName() {
            return jmEnterpriseName;
        }

        public String getJmOrganizationCode() {
            return jmOrganizationCode;
        }

        public String getOperatingPeriod() {
            return operatingPeriod;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public String getInformation() {
            return information;
        }

        public String getApplicationState() {
            return applicationState;
        }

        public String getRatePercent() {
            return ratePercent;
        }

        public boolean isBegin() {
            return begin;
        }

        public String getGuaranteeType() {
            return guaranteeType;
        }

        /**
         * One car in the loan's car list. Every field, including marketPrice and arrived, is kept
         * as text and must be parsed for numeric or yes/no use.
         */
        public static class CarListsEntity {

            private String arrived;
            private String automobileBrand;
            private String carModel;
            private String marketPrice;
            private String frameNumber;
            private String changeDesc;

            public String getArrived() {
                return arrived;
            }

            public String getAutomobileBrand() {
                return automobileBrand;
            }

            public String getCarModel() {
                return carModel;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getFrameNumber() {
                return frameNumber;
            }

            public String getChangeDesc() {
                return changeDesc;
            }
        }
    }
}
