/*
 * Builds the String-to-String parameter maps for each request type, with one static method per
 * request. Numeric arguments are turned into decimal strings, and some builders fix pageSize
 * themselves. The login and identity builders pass their sensitive values through
 * CryptoUtils.encrypt before adding them.
 */
package com.talrira.net;

import android.content.Context;

import com.talrira.base.BaseParams;
import com.talrira.utils.CryptoUtils;

import java.util.Map;

/**
 * 网络请求锁带的参数
 */
public class RequestParams extends BaseParams {

	/**
	 * Every builder starts from the map createParams returns and adds its own fields to it.
	 */
	public static Map<String, String> buildWithMobileNo(Context context, String mobileNo) {
		Map<String, String> params = createParams(context);
		// Map.put replaces any value createParams already stored under the same key, so each
		// builder's own fields win over the base ones.
		params.put("mobileNo", mobileNo);
		return params;
	}

	public static Map<String, String> buildBase(Context context) {
		return createParams(context);
	}

	public static Map<String, String> buildWithUserToken(Context context, String userToken) {
		Map<String, String> params = createParams(context);
		params.put("userToken", userToken);
		return params;
	}

	public static Map<String, String> buildFlowPage(Context context, String userToken,
													   int pageSize, String pageNo, String flowType) {
		Map<String, String> params = createParams(context);
		params.put("userToken", userToken);
		// Concatenating with "" gives the decimal form, so pageSize 15 is sent as "15".
		params.put("pageSize", pageSize + "");
		params.put("pageNo", pageNo);
		params.put("flowType", flowType);
		return params;
	}

	public static Map<String, String> buildPageRequest(Context context, String pageNo) {
		Map<String, String> params = createParams(context);
		// Page size is fixed at 20 here, so callers choose only pageNo.
		params.put("pageSize", 20 + "");
		params.put("pageNo", pageNo);
		return params;
	}

	public static Map<String, String> buildLoanApplicationPage(Context context, String pageNo, String loanApplicationId) {
		Map<String, String> params = createParams(context);
		// This list uses a fixed page size of 10, half of buildPageRequest's.
		params.put("pageSize", 10 + "");
		params.put("pageNo", pageNo);
		params.put("loanApplicationId", loanApplicationId);
		return params;
	}

	public static Map<String, String> buildLoanApplicationNo(Context context, String loanApplicationNo) {
		Map<String, String> params = createParams(context);
		params.put("loanApplicationNo", loanApplicationNo);
		return params;
	}

	public static Map<String, String> buildLogin(Context context, String loginName, String loginPass) {
		Map<String, String> params = createParams(context);
		try {
			// Both values are replaced by their encrypted form before being stored. An exception
			// from either call is printed, and the method still returns a map.
			loginName = CryptoUtils.encrypt(loginName);
			loginPass = CryptoUtils.encrypt(loginPass);
		} catch (Exception e) {
			e.printStackTrace();
		}

		params.put("loginName", loginName);
		params.put("loginPass", loginPass);
		return params;
	}

	public static Map<String, String> buildUserTokenOnly(Context context, String userToken) {
		Map<String, String> params = createParams(context);
		params.put("userToken", userToken);
		return params;
	}

	//身份证号与真实姓名请求
	public static Map<String, String> buildIdentityInfo(Context context, String userToken, String idCard, String trueName) {
		Map<String, String> params = createParams(context);
		try {
			// Only idCard and trueName are encrypted; userToken is added as passed.
			idCard = CryptoUtils.encrypt(idCard);
			trueName = CryptoUtils.encrypt(trueName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("userToken", userToken);
		params.put("idCard", idCard);
		params.put("trueName", trueName);
		return params;
	}

	//债权查询请求
	public static Map<String, String> buildCreditorRightsList(Context context, String userToken, int pageSize, int pageNo, int status) {
		Map<String, String> params = createParams(context);
		params.put("userToken", userToken);
		// Here the int parameters come in the order pageSize, pageNo, status, while buildStateList
		// takes pageNo before pageSize, so swapped arguments compile silently.
		params.put("pageSize", "" + pageSize);
		params.put("pageNo", "" + pageNo);
		params.put("creditorRightsStatus", "" + status);
		return params;
	}

	//获取债权详情
	public static Map<String, String> buildCreditorRights(Context context, String userToken, String creditorRightsId) {
		Map<String, String> params = createParams(context);
		params.put("userToken", userToken);
		params.put("creditorRightsId", creditorRightsId);
		return params;
	}

	public static Map<String, String> buildStateList(Context context, String userToken, int pageNo, int pageSize, int state) {
		Map<String, String> params = createParams(context);
		params.put("userToken", userToken);
		// pageNo comes before pageSize in this signature. For example, buildStateList(ctx, token,
		// 2, 10, 1) sends pageNo "2", pageSize "10" and state "1".
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		params.put("state", "" + state);
		return params;
	}

	public static Map<String, String> buildFeedback(Context context, String userToken, String contactInfo, String feedbackInfo, String systemVersion, String appVersion) {
		Map<String, String> params = createParams(context);
		params.put("userToken", userToken);
		params.put("contactInfo", contactInfo);
		params.put("feedbackInfo", feedbackInfo);
		// feedbackSource is always "3"; only the caller-supplied fields vary.
		params.put("feedbackSource", 3 + "");
		params.put("systemVersion", systemVersion);
		params.put("appVersion", appVersion);
		return params;
	}

	public static Map<String, String> buildHisRequest(Context context, String userToken, String id) {
		Map<String, String> params = createParams(context);
		params.put("userToken", userToken);
		// The id argument is sent under the key "hisId".
		params.put("hisId", id);
		return params;
	}
}
