/*
 * Converts the response into a BankCard through Gson; parse returns the same object typed as
 * Object.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.BankCard;
import com.google.gson.Gson;

public class BankCardParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}

	public BankCard parseResponse(String response){
		return new Gson().fromJson(response, BankCard.class);
	}
}
