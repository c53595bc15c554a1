/*
 * Feeds fixed JSON bodies straight to each parser, with no network, and checks what parse or
 * parseResponse returns: first for success bodies, then for one needlogin error body. The results
 * fall into a few kinds: "SUCCESS" or a plain message, the data and a status joined by "#",
 * "errorCode#errorMsg", the errorMsg alone, or null for the list and detail parsers.
 */
package com.talrira.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.talrira.domain.Account;
import com.talrira.domain.UserInfo;
import com.talrira.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Several parsers test the raw body text for "errorCode" or "success" before reading the JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    /**
     * A needlogin error body shared by every error case, so the parsers can be compared on the
     * same input.
     */
    private static final String ERROR = "{\"result\":\"error\",\"errorCode\":\"needlogin\",\"errorMsg\":\"请重新登录\"}";

    @Test
    public void successBodies() {
        // Beyond returning "SUCCESS", the token parser stores the token in preferences and sets
        // the user's login state to 2; both side effects are checked.
        assertEquals("SUCCESS", new UserTokenParser().parse(
                "{\"result\":\"success\",\"data\":{\"userToken\":\"T1\",\"userTokenTime\":\"7200\"}}"));
        assertEquals("T1", PreferenceUtils.getString("userToken", null));
        assertEquals(2, UserInfo.getUserInfo().getLoginState());

        // The data object comes back as JSON text followed by "#success", so splitting on "#" and
        // reading the first part with Gson recovers the account.
        String info = (String) new DataOrErrorParser().parse("{\"result\":\"success\",\"data\":{\"loginName\":\"alice01\",\"idCardNo\":\"110\"}}");
        assertTrue(info.endsWith("#success"));
        assertEquals("alice01", new Gson().fromJson(info.split("#")[0], Account.class).getLoginName());

        assertEquals("SUCCESS", new ErrorMessageParser().parse("{\"result\":\"success\",\"data\":\"短信验证码已发送\"}"));
        // For feedback, the data value "ok" is joined by "#" to a fixed success message, giving
        // "ok#反馈成功".
        assertEquals("ok#反馈成功", new FeedbackResultParser().parse("{\"result\":\"success\",\"data\":\"ok\"}"));
        assertEquals("C1", new InvestmentParser().parseResponse(
                "{\"result\":\"success\",\"data\":{\"total\":\"1\",\"rows\":[{\"creditorRightsId\":\"C1\"}]}}").getRows().get(0).getCreditorRightsId());
        assertEquals("2016.04.01", new WealthVoucherParser().parseResponse(
                "{\"result\":\"success\",\"data\":{\"rows\":[{\"endDate\":\"2016.04.01\"}]}}").getData().getRows().get(0).getEndDate());
    }

    @Test
    public void errorBodies() {
        assertEquals("请重新登录", new UserTokenParser().parse(ERROR));
        // No token may be stored after an error. This relies on Robolectric giving each test fresh
        // preferences, so the "T1" stored in successBodies is not seen here.
        assertNull(PreferenceUtils.getString("userToken", null));
        // These three parsers return errorCode and errorMsg joined by "#", so a caller can test
        // for "needlogin".
        assertEquals("needlogin#请重新登录", new DataOrErrorParser().parse(ERROR));
        assertEquals("needlogin#请重新登录", new ResultMessageParser().parse(ERROR));
        assertEquals("needlogin#请重新登录", new FeedbackResultParser().parse(ERROR));
        // These two return errorMsg alone.
        assertEquals("请重新登录", new ErrorMessageParser().parse(ERROR));
        assertEquals("请重新登录", new ResultDataParser().parse(ERROR));
        // The detail, voucher and investment parsers answer an error body with null, not a
        // message.
        assertNull(new CreditRightDetailParser().parse(ERROR));
        assertNull(new WealthVoucherParser().parse(ERROR));
        assertNull(new InvestmentParser().parse(ERROR));
    }
}
