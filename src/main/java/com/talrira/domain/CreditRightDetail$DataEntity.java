package com.talrira.domain;

import java.util.ArrayList;

/**
 * Groups the creditor detail with its repayment rows.
 */
public class CreditRightDetail$DataEntity {

	private CreditRightDetail$DataEntity$CreditorRightsDetailEntity creditorRightsDetail;
	/**
	 * Gson fills this as an ArrayList; it is null when the key is absent and empty for [].
	 */
	private ArrayList<CreditRightDetail$DataEntity$RepaymentListEntity> repaymentList;
	public void setCreditorRightsDetail(
			CreditRightDetail$DataEntity$CreditorRightsDetailEntity creditorRightsDetail) {
		this.creditorRightsDetail = creditorRightsDetail;
	}
	public void setRepaymentList(
			ArrayList<CreditRightDetail$DataEntity$RepaymentListEntity> repaymentList) {
		this.repaymentList = repaymentList;
	}
	public CreditRightDetail$DataEntity$CreditorRightsDetailEntity getCreditorRightsDetail() {
		return creditorRightsDetail;
	}
	public ArrayList<CreditRightDetail$DataEntity$RepaymentListEntity> getRepaymentList() {
		return repaymentList;
	}
	
}
