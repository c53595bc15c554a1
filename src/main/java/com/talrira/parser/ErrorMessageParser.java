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
			errorMsg = json.getString("errorMsg");
			if(errorMsg != null){  
				return errorMsg;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Also reached when the body isn't JSON or lacks errorMsg, because getString throws then.
		return "SUCCESS";
	}
}
