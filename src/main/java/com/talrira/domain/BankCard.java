/*
 * Holds a response wrapper: a result string beside a nested DataEntity with card and bank fields.
 * These are set and read only through plain setters and getters, with no checks or derived values.
 */
package com.talrira.domain;

public class BankCard {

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
	 * Holds the data part of the response. Because customerCardId and bankCode are int, an unset
	 * value reads as 0, not null.
	 */
	public static class DataEntity {

		private String encryptCardNo;
		private int customerCardId;
		private int bankCode;
		private String bankName;
		private String bankLogo;
		public void setEncryptCardNo(String encryptCardNo) {
			this.encryptCardNo = encryptCardNo;
		}
		public void setCustomerCardId(int customerCardId) {
			this.customerCardId = customerCardId;
		}
		public void setBankCode(int bankCode) {
			this.bankCode = bankCode;
		}
		public void setBankName(String bankName) {
			this.bankName = bankName;
		}
		public void setBankLogo(String bankLogo) {
			this.bankLogo = bankLogo;
		}
		public String getEncryptCardNo() {
			return encryptCardNo;
		}
		public int getCustomerCardId() {
			return customerCardId;
		}
		public int getBankCode() {
			return bankCode;
		}
		public String getBankName() {
			return bankName;
		}
		public String getBankLogo() {
			return bankLogo;
		}
		
		
	}
}
