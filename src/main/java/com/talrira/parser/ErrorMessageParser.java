package com.talrira.parser;

import com.talrira.base.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorMessageParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}

	public String parseResponse(String response) {
		String errorMsg = null;
		try {
			JSONObject json = new JSONObject(response);
			errorMsg = json.optString("errorMsg", null);
			if(errorMsg != null){  
				return errorMsg;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A body that isn't JSON is a failure, not a success.
			return null;
		}
		// Reached when the body lacks errorMsg, as a success does.
		return "SUCCESS";
	}
}
