package com.talrira.parser;

import com.talrira.base.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class DataOrErrorParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}

	public String parseResponse(String response){
		StringBuilder sb = new StringBuilder();
		try {
			JSONObject object = new JSONObject(response);
			// This is a substring test on the raw text, so "errorCode" appearing anywhere, even
			// inside a value, selects the error branch.
			if(response.contains("errorCode")){
				sb.append(object.get("errorCode")).append("#").append(object.get("errorMsg"));
			}else{
				sb.append(object.get("data")).append("#").append(object.get("result"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On a JSON error, the result may be empty or partial, such as "E01#".
		return sb.toString();
	}
}
