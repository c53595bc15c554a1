package com.talrira.domain;

/**
 * Every field is a String, so amounts, rates and dates keep the server's text form and need
 * parsing before arithmetic or comparison.
 */
public class CreditRightDetail$DataEntity$CreditorRightsDetailEntity {

	/**
	 * Names, including the casing of repayMentMethod and waitTotalpayMent, must match the JSON
	 * keys exactly, or Gson leaves the field null.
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
	/**
	 * A missing key leaves null, not zero, so numeric parsing by callers needs a null check.
	 */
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
