/*
 * Builds an EnterpriseBaoLiInfo from the JSON response with Gson; parse forwards to parseResponse,
 * which keeps no state between calls.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.EnterpriseBaoLiInfo;
import com.google.gson.Gson;

public class EnterpriseBaoLiInfoParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}

	public EnterpriseBaoLiInfo parseResponse(String response){
		return new Gson().fromJson(response, EnterpriseBaoLiInfo.class);
	}
}
