/*
 * Holds a response wrapper: a result string and a DataEntity that pairs one creditor-rights
 * summary with a list of repayment rows. Types nest three levels deep: the outer object holds
 * DataEntity, which holds one CreditorRightsDetailEntity and an ArrayList of RepaymentListEntity.
 * Every leaf value is kept as a String, including amounts, rates, counts and dates. Any arithmetic
 * or date logic must parse these first and must handle null or non-numeric text.
 */
package com.talrira.domain;

import java.util.ArrayList;

public class CreditRightDetail {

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
	 * Either part stays null until it is set. The setter stores the given list reference and the
	 * getter returns that same list, so changes made through the getter alter the stored list.
	 */
	public static class DataEntity {

		private CreditorRightsDetailEntity creditorRightsDetail;
		/**
		 * The type is ArrayList, not List, so the setter only accepts an ArrayList.
		 */
		private ArrayList<RepaymentListEntity> repaymentList;
		public void setCreditorRightsDetail(
				CreditorRightsDetailEntity creditorRightsDetail) {
			this.creditorRightsDetail = creditorRightsDetail;
		}
		public void setRepaymentList(
				ArrayList<RepaymentListEntity> repaymentList) {
			this.repaymentList = repaymentList;
		}
		public CreditorRightsDetailEntity getCreditorRightsDetail() {
			return creditorRightsDetail;
		}
		public ArrayList<RepaymentListEntity> getRepaymentList() {
			return repaymentList;
		}
		
		/**
		 * Holds the summary of one creditor right. Each value is stored exactly as given, with no
		 * format or range check.
		 */
		public static class CreditorRightsDetailEntity {

			/**
			 * CreditRightDetailParser fills these fields with Gson, which matches JSON keys to
			 * field names. Renaming a field, even changing the odd casing in repayMentMethod or
			 * waitTotalpayMent, stops that key from being read.
			 */
			private String loanLoginName;
			private String factBalance;
			private String cycleCount;
			private String repayMentMethod;
			private String buyPrice;
			private String expectProfit;
			private String buyDate;
			private String rightsState;
			private String currentPayDate;
			private String creditorRightsName;
			private String creditorRightsId;
			private String annualRate;
			private String waitTotalpayMent;
			
			public void setLoanLoginName(String loanLoginName) {
				this.loanLoginName = loanLoginName;
			}
			public void setFactBalance(String factBalance) {
				this.factBalance = factBalance;
			}
			public void setCycleCount(String cycleCount) {
				this.cycleCount = cycleCount;
			}
			public void setRepayMentMethod(String repayMentMethod) {
				this.repayMentMethod = repayMentMethod;
			}
			public void setBuyPrice(String buyPrice) {
				this.buyPrice = buyPrice;
			}
			public void setExpectProfit(String expectProfit) {
				this.expectProfit = expectProfit;
			}
			public void setBuyDate(String buyDate) {
				this.buyDate = buyDate;
			}
			public void setRightsState(String rightsState) {
				this.rightsState = rightsState;
			}
			public void setCurrentPayDate(String currentPayDate) {
				this.currentPayDate = currentPayDate;
			}
			public void setCreditorRightsName(String creditorRightsName) {
				this.creditorRightsName = creditorRightsName;
			}
			public void setCreditorRightsId(String creditorRightsId) {
				this.creditorRightsId = creditorRightsId;
			}
			public void setAnnualRate(String annualRate) {
				this.annualRate = annualRate;
			}
			public void setWaitTotalpayMent(String waitTotalpayMent) {
				this.waitTotalpayMent = waitTotalpayMent;
			}
			public String getLoanLoginName() {
				return loanLoginName;
			}
			public String getFactBalance() {
				return factBalance;
			}
			public String getCycleCount() {
				return cycleCount;
			}
			public String getRepayMentMethod() {
				return repayMentMethod;
			}
			public String getBuyPrice() {
				return buyPrice;
			}
			public String getExpectProfit() {
				return expectProfit;
			}
			public String getBuyDate() {
				return buyDate;
			}
			public String getRightsState() {
				return rightsState;
			}
			public String getCurrentPayDate() {
				return currentPayDate;
			}
			public String getCreditorRightsName() {
				return creditorRightsName;
			}
			public String getCreditorRightsId() {
				return creditorRightsId;
			}
			public String getAnnualRate() {
				return annualRate;
			}
			public String getWaitTotalpayMent() {
				return waitTotalpayMent;
			}
			
		}

		/**
		 * Holds one row of the repayment list. Each value is stored as raw text with no
		 * validation.
		 */
		public static class RepaymentListEntity {

			/**
			 * These names are also matched to JSON keys by Gson through CreditRightDetailParser,
			 * so the 2 suffixes and casing must stay as they are.
			 */
			private String repaymentDayPlanned;
			private String defaultInterest;
			private String allBackMoney;
			private String rightsDetailState;
			private String shouldFee;
			private String sectionCode;
			private String shouldCapital2;
			private String factMoney;
			private String shouldInterest2;
			public void setRepaymentDayPlanned(String repaymentDayPlanned) {
				this.repaymentDayPlanned = repaymentDayPlanned;
			}
			public void setDefaultInterest(String defaultInterest) {
				this.defaultInterest = defaultInterest;
			}
			public void setAllBackMoney(String allBackMoney) {
				this.allBackMoney = allBackMoney;
			}
			public void setRightsDetailState(String rightsDetailState) {
				this.rightsDetailState = rightsDetailState;
			}
			public void setShouldFee(String shouldFee) {
				this.shouldFee = shouldFee;
			}
			public void setSectionCode(String sectionCode) {
				this.sectionCode = sectionCode;
			}
			public void setShouldCapital2(String shouldCapital2) {
				this.shouldCapital2 = shouldCapital2;
			}
			public void setFactMoney(String factMoney) {
				this.factMoney = factMoney;
			}
			public void setShouldInterest2(String shouldInterest2) {
				this.shouldInterest2 = shouldInterest2;
			}
			public String getRepaymentDayPlanned() {
				return repaymentDayPlanned;
			}
			public String getDefaultInterest() {
				return defaultInterest;
			}
			public String getAllBackMoney() {
				return allBackMoney;
			}
			public String getRightsDetailState() {
				return rightsDetailState;
			}
			public String getShouldFee() {
				return shouldFee;
			}
			public String getSectionCode() {
				return sectionCode;
			}
			public String getShouldCapital2() {
				return shouldCapital2;
			}
			public String getFactMoney() {
				return factMoney;
			}
			public String getShouldInterest2() {
				return shouldInterest2;
			}
			
		}
	}
}
