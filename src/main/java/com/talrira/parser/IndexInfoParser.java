/*
 * Deserializes the response into an IndexInfo with Gson; parse returns the same object typed as
 * Object.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.IndexInfo;
import com.google.gson.Gson;

public class IndexInfoParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}
	
	public IndexInfo parseResponse(String response){
		return new Gson().fromJson(response, IndexInfo.class);
	}

}
