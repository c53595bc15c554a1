package com.talrira.domain;

/**
 * Top-level response; data stays null when the body has no data key.
 */
public class CreditRightDetail {

	private CreditRightDetail$DataEntity data;
	private String result;
	public void setData(CreditRightDetail$DataEntity data) {
		this.data = data;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public CreditRightDetail$DataEntity getData() {
		return data;
	}
	public String getResult() {
		return result;
	}
	
}
