/*
 * Turns the JSON response into an EnterpriseInfo through Gson; error bodies are not detected and
 * are mapped onto the same type.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.EnterpriseInfo;
import com.google.gson.Gson;

public class EnterpriseInfoParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public EnterpriseInfo parseResponse(String response){
		return new Gson().fromJson(response, EnterpriseInfo.class);
	}
}
