/*
 * Converts the JSON body into a FinancingInfo through Gson; parse forwards to parseResponse and
 * adds nothing.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.FinancingInfo;
import com.google.gson.Gson;

public class FinancingInfoParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public FinancingInfo parseResponse(String response){
		return new Gson().fromJson(response, FinancingInfo.class);
	}

}
