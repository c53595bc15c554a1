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
			if(object.has("errorCode")){
				sb.append(object.get("errorCode")).append("#").append(object.get("errorMsg"));
			}else{
				sb.append(object.get("data")).append("#").append(object.get("result"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A malformed response, or one lacking a key, is a failure, not an empty result.
			return null;
		}
		return sb.toString();
	}
}
