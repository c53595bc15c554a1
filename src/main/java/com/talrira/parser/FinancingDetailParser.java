/*
 * Decodes the response into a FinancingDetail with Gson, creating a new Gson for each call; parse
 * simply delegates.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.FinancingDetail;
import com.google.gson.Gson;

public class FinancingDetailParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public FinancingDetail parseResponse(String response){
		return new Gson().fromJson(response, FinancingDetail.class);
	}

}
