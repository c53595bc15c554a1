/*
 * Hands back the response text unchanged, null included, with no parsing or checks.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;

public class PassThroughParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public String parseResponse(String response){
		return response;
	}
}
