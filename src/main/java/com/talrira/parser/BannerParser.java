/*
 * Maps the JSON body onto a Banner with Gson; a body that is not valid JSON throws from Gson.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.Banner;
import com.google.gson.Gson;

public class BannerParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public Banner parseResponse(String response){
		return new Gson().fromJson(response, Banner.class);
	}
	
}
