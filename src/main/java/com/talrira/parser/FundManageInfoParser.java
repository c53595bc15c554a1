/*
 * Maps the response onto a FundManageInfo with a fresh Gson; error bodies are not told apart from
 * data bodies.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.FundManageInfo;
import com.google.gson.Gson;

public class FundManageInfoParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public FundManageInfo parseResponse(String response){
		return new Gson().fromJson(response, FundManageInfo.class);
	}
}
