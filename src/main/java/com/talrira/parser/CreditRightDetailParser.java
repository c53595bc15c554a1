package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.CreditRightDetail;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

public class CreditRightDetailParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}

	public CreditRightDetail parseResponse(String response){
		CreditRightDetail detail = null;
		if(response != null){
			// An error response, one with an errorCode key, yields null instead of a
			// CreditRightDetail, so callers must handle null.
			if(!new JsonParser().parse(response).getAsJsonObject().has("errorCode")){
				detail = new Gson().fromJson(response, CreditRightDetail.class);
			}
		}
		return detail;
	}
}
