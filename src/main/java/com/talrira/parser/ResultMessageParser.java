package com.talrira.parser;

import com.talrira.base.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins errorCode and errorMsg, or data and result, with '#'. A null response keeps the preset
 * server-unreachable message.
 */
public class ResultMessageParser extends ResponseParser {

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}

	public String parseResponse(String response) {
		String data = "无法访问到服务器";
		try {
			if (response != null) {
				JSONObject json = new JSONObject(response);
				StringBuilder sb = new StringBuilder();
				if (json.has("errorCode")) {
					sb.append(json.get("errorCode")).append("#").append(json.get("errorMsg"));
				} else {
					sb.append(json.get("data")).append("#").append(json.get("result"));
				}
				// data is replaced only after the whole string is built, so a JSONException from a
				// missing key leaves the preset message as the result.
				data = sb.toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}
}
