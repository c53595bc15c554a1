/*
 * Reads the result key and, unless it equals "error", decodes the nested data text into an
 * Investmet with Gson.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.Investmet;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public Investmet parseResponse(String response){
		Investmet data = null;
		try{
			if(response != null){
				JSONObject json = new JSONObject(response);
				String result = json.getString("result");
				if(!"error".equals(result)){
					String dataStr = json.getString("data");
					data = new Gson().fromJson(dataStr, Investmet.class);
				}
			}
		} catch (JSONException e) {
			// A missing result or data key throws JSONException, which is only logged. In that
			// case the method returns null, as it also does for a null response.
			e.printStackTrace();
		}
		return data;
	}

}
