/*
 * Maps the response onto an EnterpriseJiJinInfo with Gson; parse returns that result as Object,
 * and parseResponse keeps the typed form.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.EnterpriseJiJinInfo;
import com.google.gson.Gson;

public class EnterpriseJiJinInfoParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public EnterpriseJiJinInfo parseResponse(String response){
		return new Gson().fromJson(response, EnterpriseJiJinInfo.class);
	}
}
