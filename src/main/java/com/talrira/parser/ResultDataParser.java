/*
 * Returns the data value when result is "success" and the errorMsg value otherwise. It returns
 * null when the body fails to parse or lacks the needed key.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultDataParser extends ResponseParser{
	
	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}

	public String parseResponse(String response) {
		String data = null;
		try {
			JSONObject json = new JSONObject(response);
			String result = json.getString("result");
			if("success".equals(result)){
				data = json.getString("data");
			}else{
				data=json.getString("errorMsg");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}
}
