package com.talrira.domain;

/**
 * One repayment row whose values are all strings, so summing money fields needs explicit parsing
 * and a null check per field.
 */
public class CreditRightDetail$DataEntity$RepaymentListEntity {

	private String repaymentDayPlanned;
	private String defaultInterest;
	private String allBackMoney;
	private String rightsDetailState;
	private String shouldFee;
	private String sectionCode;
	/**
	 * shouldCapital2 and shouldInterest2 must keep these exact names, suffix included, because
	 * Gson binds fields to JSON keys by name.
	 */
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
