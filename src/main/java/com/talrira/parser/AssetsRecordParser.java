/*
 * Converts a JSON response into an AssetsRecord with a new Gson for each call; parse only
 * delegates to parseResponse.
 */
package com.talrira.parser;

import com.talrira.base.ResponseParser;
import com.talrira.domain.AssetsRecord;
import com.google.gson.Gson;

public class AssetsRecordParser extends ResponseParser{

	@Override
	public Object parse(String response) {
		return parseResponse(response);
	}

	public AssetsRecord parseResponse(String response) {
		return new Gson().fromJson(response, AssetsRecord.class);
	}

}
