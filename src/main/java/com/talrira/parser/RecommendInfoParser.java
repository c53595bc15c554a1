/*
 * Decodes the response into a RecommendInfo with Gson; a malformed body throws from Gson rather
 * than returning null.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.RecommendInfo;
import com.google.gson.Gson;

public class RecommendInfoParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public RecommendInfo parseResponse(String response){
		return new Gson().fromJson(response, RecommendInfo.class);
	}

}
