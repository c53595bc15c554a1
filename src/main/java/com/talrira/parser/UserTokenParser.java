/*
 * Parses a token response and caches the token and its absolute expiry in preferences, then
 * returns SUCCESS. On an error body it returns errorMsg instead.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTokenParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public String parseResponse(String response){
		String data = "";
		try {
			JSONObject json = new JSONObject(response);
			if(json.has("errorCode")){
				return json.getString("errorMsg");
			}
			String dataStr = json.getString("data");
			JSONObject object = new JSONObject(dataStr);
			String time = object.getString("userTokenTime");
			long validSeconds = Long.parseLong(time);
			long now = System.currentTimeMillis();	//客户端当前时间
			// userTokenTime is read as a lifetime in seconds and turned into an expiry in epoch
			// milliseconds. For example, 3600 with now = 1,000,000 gives 4,600,000.
			String userTokenTime = (validSeconds*1000+now)+"";
			String userToken = object.getString("userToken");
			/**缓存*/
			PreferenceUtils.putString("userTokenTime", userTokenTime);
			PreferenceUtils.putString("userToken", userToken);
			data = "SUCCESS";
		} catch (JSONException e) {
			// Both cache writes come after every lookup, so a JSON failure stores nothing and
			// returns the empty string. A non-numeric userTokenTime throws NumberFormatException,
			// which is not caught here.
			e.printStackTrace();
		}
		return data;
	}
}
