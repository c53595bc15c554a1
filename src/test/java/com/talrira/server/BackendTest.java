/*
 * Runs the app's RequestParams builders, HttpUtil and parsers against a fresh MockServer for each
 * test, reached by setting server.url. post() sends a URL with an unrelated host, since only the
 * path's tail chooses the server's route. The tests cover four flows: login storing a token only
 * for the right password, registering only with the issued SMS code, the second page of a loan's
 * lender records, and personal information refused with an unknown token but served after login.
 */
package com.talrira.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrira.base.ResponseParser;
import com.talrira.domain.TouBiaoInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.HttpUtil;
import com.talrira.net.RequestParams;
import com.talrira.parser.BidInfoParser;
import com.talrira.parser.DataOrErrorParser;
import com.talrira.parser.ErrorMessageParser;
import com.talrira.parser.UserTokenParser;
import com.talrira.utils.PreferenceUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own params and parsers against the backend's stand-in, reached through server.url. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * A new server per test gives each test its own copy of the seed data, so users registered in
     * one test do not exist in the next.
     */
    private MockServer server;

    @Before
    public void start() {
        server = MockServer.start();
        System.setProperty("server.url", server.url());
    }

    @After
    public void stop() {
        // The property is cleared before the server stops, so nothing later resolves server.url to
        // this port.
        System.clearProperty("server.url");
        server.stop();
    }

    /**
     * Only the path after the host matters here: HttpUtil swaps the host for server.url, and
     * MockServer matches routes by the path's ending.
     */
    private static Object post(String path, Map<String, String> params, ResponseParser<?> parser) throws Exception {
        return HttpUtil.request(new HttpRequest("https://app.lending.example/app/" + path, null, params, parser));
    }

    private static String login(String name, String pass) throws Exception {
        // MockServer decrypts loginName and loginPass with the app's AES key, so a login can only
        // succeed if buildLogin sends both encrypted.
        return (String) post("user/login", RequestParams.buildLogin(null, name, pass), new UserTokenParser());
    }

    /** The form RegisterRequestThread posts on its own connection. */
    private static String register(String name, String mobile, String pass, String code) throws Exception {
        // This bypasses RequestParams: the fields go as plain, unencoded text, which MockServer's
        // register reads as is. They are written with the platform's default charset, so only
        // ASCII values are safe here.
        HttpURLConnection c = (HttpURLConnection) new URL(HttpUtil.serverUrl(
                "https://app.lender.example/app/user/regist/register")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("loginName=" + name + "&mobileNo=" + mobile + "&loginPass=" + pass
                + "&validCode=" + code + "&inviteCode=&userSource=3").getBytes());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void loginStoresTokenOnlyWithRightPassword() throws Exception {
        assertEquals("用户名或密码错误", login("alice01", "wrong1"));
        // A failed login must leave no token behind, so the default "" comes back.
        assertEquals("", PreferenceUtils.getString("userToken", ""));
        assertEquals("SUCCESS", login("alice01", "abc123"));
        assertFalse(PreferenceUtils.getString("userToken", "").isEmpty());
        // The server sends a count of seconds, yet the stored userTokenTime must be an
        // epoch-millisecond moment later than now, so the parser is expected to turn it into an
        // expiry time.
        assertTrue(Long.parseLong(PreferenceUtils.getString("userTokenTime", "0")) > System.currentTimeMillis());
    }

    @Test
    public void registerNeedsTheIssuedSmsCode() throws Exception {
        // The server records a six-digit code for the number and answers with a message;
        // ErrorMessageParser turns that success into "SUCCESS".
        assertEquals("SUCCESS", post("user/regist/getRegisterMsg",
                RequestParams.buildWithMobileNo(null, "15912345678"), new ErrorMessageParser()));
        String code = server.lastSmsCode("15912345678");
        // The wrong code is chosen so that it always differs from the issued one: "000000" unless
        // that was issued, then "111111".
        String wrong = register("dora04", "15912345678", "dora1234", code.equals("000000") ? "111111" : "000000");
        assertFalse(wrong.contains("success"));
        assertEquals("验证码错误", new JSONObject(wrong).getString("errorMsg"));
        // A failed registration must not create the user, so logging in as dora04 still fails.
        assertEquals("用户名或密码错误", login("dora04", "dora1234"));
        assertTrue(register("dora04", "15912345678", "dora1234", code).contains("success"));
        assertEquals("SUCCESS", login("dora04", "dora1234"));
    }

    @Test
    public void lenderRecordsSecondPage() throws Exception {
        // Asks for page 2 of loan L1003's lender records; the three rows expected here are the
        // tail of its records, newest first.
        TouBiaoInfo info = (TouBiaoInfo) post("finance/getLender",
                RequestParams.buildLoanApplicationPage(null, "2", "L1003"), new BidInfoParser());
        List<TouBiaoInfo.DataEntity.RowsEntity> rows = info.getData().getRows();
        assertEquals(3, rows.size());
        // Lender names come back masked to their first three characters followed by "***".
        assertEquals("eri***", rows.get(0).getLenderName());
        assertEquals("5000", rows.get(0).getLendAmount());
        assertEquals("ali***", rows.get(2).getLenderName());
    }

    @Test
    public void personInfoNeedsLoginWithBadToken() throws Exception {
        // "bad" matches no issued token, so the server answers needlogin, and DataOrErrorParser
        // gives "needlogin#请重新登录".
        assertEquals("needlogin#请重新登录", post("person/singlePersonInformation",
                RequestParams.buildWithUserToken(null, "bad"), new DataOrErrorParser()));
        login("alice01", "abc123");
        String info = (String) post("person/singlePersonInformation",
                RequestParams.buildWithUserToken(null, PreferenceUtils.getString("userToken", "")), new DataOrErrorParser());
        // Passing info as the assertion message shows the whole answer if the check fails.
        assertTrue(info, info.startsWith("{") && info.contains("\"loginName\":\"alice01\"") && info.endsWith("#success"));
    }
}
