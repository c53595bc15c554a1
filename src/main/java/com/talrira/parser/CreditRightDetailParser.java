package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.CreditRightDetail;
import com.google.gson.Gson;

public class CreditRightDetailParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}

	public CreditRightDetail parseResponse(String response){
		CreditRightDetail detail = null;
		if(response != null){
			// Any text containing "errorCode" yields null instead of a CreditRightDetail, so
			// callers must handle null.
			if(!response.contains("errorCode")){
				detail = new Gson().fromJson(response, CreditRightDetail.class);
			}
		}
		return detail;
	}
}
