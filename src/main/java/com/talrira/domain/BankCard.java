package com.talrira.domain;

/**
 * Top-level response, holding the data object plus the result status string.
 */
public class BankCard {

	private BankCard$DataEntity data;
	private String result;
	public void setData(BankCard$DataEntity data) {
		this.data = data;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public BankCard$DataEntity getData() {
		return data;
	}
	public String getResult() {
		return result;
	}
	
}
