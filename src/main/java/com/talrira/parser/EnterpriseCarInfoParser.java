/*
 * Decodes the response body into an EnterpriseCarInfo using a fresh Gson instance; parse wraps
 * parseResponse with no extra handling.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.EnterpriseCarInfo;
import com.google.gson.Gson;

public class EnterpriseCarInfoParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}

	public EnterpriseCarInfo parseResponse(String response){
		return new Gson().fromJson(response, EnterpriseCarInfo.class);
	}
}
