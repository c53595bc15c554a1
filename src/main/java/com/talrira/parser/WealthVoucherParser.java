/*
 * Decodes a WealthVoucher with Gson only when the raw text contains "success"; a null or any other
 * body yields null.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.WealthVoucher;
import com.google.gson.Gson;

public class WealthVoucherParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public WealthVoucher parseResponse(String response){
		WealthVoucher wealthVoucher = null;
		if(response != null){
			// This is a plain substring test, so "success" appearing anywhere in the text, inside
			// any value, also passes.
			if(response.contains("success")){
				wealthVoucher = new Gson().fromJson(response, WealthVoucher.class);
			}
		}
		return wealthVoucher;
	}
	
}
