/*
 * Reduces a feedback response to a string joined by '#'. The result is an empty string when the
 * response is null or when any JSON lookup fails.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackResultParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public String parseResponse(String response){
		StringBuilder sb = new StringBuilder();
		if(response != null){
			try {
				JSONObject object = new JSONObject(response);
				// Success gives "<data>#反馈成功", and otherwise "<errorCode>#<errorMsg>".
				if("success".equals(object.optString("result"))){
					sb.append(object.getString("data")).append("#").append("反馈成功");
				}else{
					sb.append(object.getString("errorCode")).append("#").append(object.getString("errorMsg"));
				}
			} catch (JSONException e) {
				// The exception is only logged. Text appended before the throw stays in the
				// builder, so a body with errorCode but no errorMsg returns "code#".
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
