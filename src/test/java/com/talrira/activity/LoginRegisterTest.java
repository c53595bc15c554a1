/*
 * Drives the login and registration tabs of RegisterActivity, the real-name check in
 * IdentityAuthActivity, PersonalInfoActivity, and logging out from AccountSettingsActivity, all
 * against the test server. Login state lives in the UserInfo singleton and the stored userToken,
 * which carry over from one activity to the next within a test. So the order of steps matters:
 * logIn must run before any screen that needs a user, and clearing UserInfo makes the next check
 * see no login. Input checks are tested one fault at a time, and each input is fixed before the
 * next fault is typed, so each click reports the next check in order.
 */
package com.talrira.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.domain.UserInfo;
import com.talrira.utils.PreferenceUtils;
import com.talrira.widget.CustomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: log in, register with an SMS code, real-name check, personal info, log out. */
public class LoginRegisterTest extends AppTest {

    /**
     * The tests open the screen with "where" 2, which gives result code 2 after a login and after
     * backing out; logIn opens it with 1.
     */
    static RegisterActivity open(int where) {
        Intent intent = new Intent().putExtra("where", where);
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    /**
     * Sets the field's text directly; the id must belong to an EditText or the cast throws.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void logInReturnsSuccessAndFetchesThePerson() {
        // Clearing first means the name and state checked below can only come from this login.
        UserInfo.getUserInfo().clear();
        RegisterActivity a = open(2);
        // The login fields sit under the account tab; the registration tests type into their own
        // fields without switching tabs.
        a.findViewById(R.id.activity_register_account_tab).performClick();
        type(a, R.id.activity_register_login_username, "13800138000");
        type(a, R.id.activity_register_login_password, "abc123");
        a.findViewById(R.id.activity_register_loginbtn).performClick();
        // The login runs in the background, and the screen finishing marks its end.
        waitUntil(a::isFinishing);
        ShadowActivity s = shadowOf(a);
        assertEquals(2, s.getResultCode());
        assertEquals("SUCCESS", s.getResultIntent().getStringExtra("result"));
        assertTrue(s.getResultIntent().getBooleanExtra("FinancingFragment", false));
        // Logging in with the phone number 13800138000 yields the account alice01 as the server
        // returns it.
        assertEquals("alice01", UserInfo.getUserInfo().getLoginName());
        assertEquals(2, UserInfo.getUserInfo().getLoginState());
        assertTrue(PreferenceUtils.getString("userToken", "").length() > 0);
    }

    @Test
    public void registerWithTheSmsCodeLogsInAndOffersTheRealNameCheck() {
        RegisterActivity a = open(2);
        type(a, R.id.activity_register_register_username, "dave04");
        type(a, R.id.activity_register_register_phone, "13600136000");
        a.findViewById(R.id.activity_register_register_get).performClick();
        android.widget.Button get = a.findViewById(R.id.activity_register_register_get);
        // The code button starts a countdown, showing "60秒" and refusing further clicks.
        waitUntil(() -> "60秒".contentEquals(get.getText()));
        assertFalse(get.isClickable());
        // The code is read back from what the server last sent to this phone.
        type(a, R.id.activity_register_verification, server.lastSmsCode("13600136000"));
        type(a, R.id.activity_register_register_password, "dave1234");
        a.findViewById(R.id.activity_register_register).performClick();
        // Registering logs the user in and shows a CustomDialog offering the real-name check,
        // while the screen stays open behind it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertFalse(a.isFinishing());
        assertEquals("dave04", UserInfo.getUserInfo().getLoginName());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_layout_yes).performClick();
        Intent auth = shadowOf(a).getNextStartedActivity();
        assertEquals(IdentityAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("RegisterActivity", auth.getStringExtra("from"));
        // When the check returns code 1 with result "success", registration finishes with code 1
        // and "SUCCESS", unlike the code 2 after a login.
        shadowOf(a).receiveResult(auth, 1, new Intent().putExtra("result", "success"));
        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("SUCCESS", shadowOf(a).getResultIntent().getStringExtra("result"));
        // The countdown's timer ticks on for a minute; a tick landing while the next test sets up
        // would run on a main looper that has no application yet.
        a.countdownTimer.cancel();
    }

    /** Logs in through the login screen, so UserInfo holds the person as the app fetched it. */
    static void logIn(String name, String password) {
        // Opened with "where" 1; the caller's result is not checked here.
        RegisterActivity a = open(1);
        type(a, R.id.activity_register_login_username, name);
        type(a, R.id.activity_register_login_password, password);
        a.findViewById(R.id.activity_register_loginbtn).performClick();
        waitUntil(a::isFinishing);
    }

    static String toastAfterClick(android.app.Activity a, int id) {
        // Resetting first makes the wait below end on the toast from this click, not on an earlier
        // one.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginChecksAndTheServersRefusal() {
        RegisterActivity a = open(2);
        int login = R.id.activity_register_loginbtn;
        // Each fix moves the next click on to the next check: an empty name, a 3-letter name, a
        // 21-letter name, a space in the name, a 5-character password, a "!" in the password, and
        // then the server refusing a wrong password.
        assertEquals("用户名不能为空", toastAfterClick(a, login));
        type(a, R.id.activity_register_login_username, "abc");
        assertEquals("用户名长度不足4位", toastAfterClick(a, login));
        type(a, R.id.activity_register_login_username, "abcdefghijklmnopqrstu");
        assertEquals("用户名长度超出限制", toastAfterClick(a, login));
        type(a, R.id.activity_register_login_username, "alice 01");
        assertEquals("用户名中包含非法字符", toastAfterClick(a, login));
        type(a, R.id.activity_register_login_username, "alice01");
        type(a, R.id.activity_register_login_password, "abc12");
        assertEquals("密码长度在6~16位", toastAfterClick(a, login));
        type(a, R.id.activity_register_login_password, "abc12!");
        assertEquals("密码中含有非法字符", toastAfterClick(a, login));
        type(a, R.id.activity_register_login_password, "abc124");
        assertEquals("用户名或密码错误", toastAfterClick(a, login));
        assertFalse(a.isFinishing());
        // Backing out after a refusal reports "FAILED" with the same result code 2.
        a.findViewById(R.id.activity_register_back_btn).performClick();
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("FAILED", shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void registerChecksAgreementAndForgotPassword() {
        RegisterActivity a = open(2);
        int get = R.id.activity_register_register_get, reg = R.id.activity_register_register;
        // Registration checks are split between the two buttons: the code button catches a phone
        // number used as the name, a missing phone and an already registered phone, while the
        // register button catches the 10-digit phone, the code and the agreement.
        type(a, R.id.activity_register_register_username, "13800138000");
        assertEquals("手机号不可作为用户名使用", toastAfterClick(a, get));
        type(a, R.id.activity_register_register_username, "erin05");
        assertEquals("请输入手机号", toastAfterClick(a, get));
        type(a, R.id.activity_register_register_phone, "1380013800");
        assertEquals("手机号码格式错误", toastAfterClick(a, reg));
        type(a, R.id.activity_register_register_phone, "13800138000");
        assertEquals("该手机号已注册", toastAfterClick(a, get));
        assertEquals("请填写短信验证码", toastAfterClick(a, reg));
        // The code must have 6 characters before it reaches the server: 12345 fails on length,
        // while 123456 goes on to the agreement check and is then refused as wrong.
        type(a, R.id.activity_register_verification, "12345");
        assertEquals("请检查验证码长度", toastAfterClick(a, reg));
        type(a, R.id.activity_register_verification, "123456");
        type(a, R.id.activity_register_register_password, "erin1234");
        // The agreement starts ticked; the first tap unticks it and the second ticks it again.
        a.findViewById(R.id.activity_register_register_agree).performClick();
        assertEquals("请勾选注册协议", toastAfterClick(a, reg));
        a.findViewById(R.id.activity_register_register_agree).performClick();
        assertEquals("验证码错误", toastAfterClick(a, reg));

        a.findViewById(R.id.activity_register_register_license).performClick();
        android.widget.TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout_content);
        // Only the length of the licence dialog's text is checked, so any text over 100 characters
        // passes.
        assertTrue(text.getText().length() > 100);
        a.findViewById(R.id.activity_register_login_forgot).performClick();
        android.widget.TextView forgot = ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_layout_text);
        assertTrue(forgot.getText().toString().startsWith("找回和修改密码功能暂未提供"));
    }

    @Test
    public void realNameCheckFromPersonalInfo() {
        // bob02 has not passed the real-name check, so the button for it is shown.
        logIn("bob02", "bob12345");
        PersonalInfoActivity info = Robolectric.setupActivity(PersonalInfoActivity.class);
        assertEquals("13900139000", ((android.widget.TextView) info.findViewById(R.id.pi_mobile_no)).getText().toString());
        android.widget.TextView loginName = info.findViewById(R.id.myaccount_name);
        assertEquals("bob02", loginName.getText().toString());
        assertTrue(loginName.isShown());
        assertEquals(android.view.View.VISIBLE, info.findViewById(R.id.pi_auth_button).getVisibility());
        info.findViewById(R.id.pi_auth_button).performClick();
        Intent open = shadowOf(info).getNextStartedActivity();
        IdentityAuthActivity auth = Robolectric.buildActivity(IdentityAuthActivity.class, open).setup().get();
        type(auth, R.id.input_name, "王五");
        type(auth, R.id.input_id_number, "11010119920202111X");
        auth.findViewById(R.id.btn_submit).performClick();
        waitUntil(auth::isFinishing);
        assertEquals(1, shadowOf(auth).getResultCode());
        // The check's result is handed back to the info screen as a returning activity result; the
        // screen then hides the button and shows the name and a masked id that keeps the first
        // three and last four characters, so 11010119920202111X reads 110*****111X.
        shadowOf(info).receiveResult(open, 1, shadowOf(auth).getResultIntent());
        assertEquals(android.view.View.GONE, info.findViewById(R.id.pi_auth_button).getVisibility());
        assertEquals("王五", ((android.widget.TextView) info.findViewById(R.id.myaccount_numname)).getText().toString());
        assertEquals("110*****111X", ((android.widget.TextView) info.findViewById(R.id.pi_id_number)).getText().toString());
    }

    @Test
    public void realNameChecksAndRefusal() {
        IdentityAuthActivity a = Robolectric.setupActivity(IdentityAuthActivity.class);
        // The name and id are checked first, then the login, and only then the id's format, so
        // 1234 is refused for its format only after bob02 has logged in again.
        assertEquals("姓名不能为空", toastAfterClick(a, R.id.btn_submit));
        type(a, R.id.input_name, "王五");
        assertEquals("身份证号不能为空", toastAfterClick(a, R.id.btn_submit));
        type(a, R.id.input_id_number, "1234");
        UserInfo.getUserInfo().clear();
        assertEquals("您还没有登录", toastAfterClick(a, R.id.btn_submit));
        logIn("bob02", "bob12345");
        assertEquals("身份证号码格式错误", toastAfterClick(a, R.id.btn_submit));
        assertFalse(a.isFinishing());
    }

    @Test
    public void logOutClearsTheUserAndGoesHome() {
        logIn("alice01", "abc123");
        AccountSettingsActivity a = Robolectric.setupActivity(AccountSettingsActivity.class);
        // Waiting for the verified status makes sure the screen has finished loading before
        // logging out.
        waitUntil(() -> "已认证".contentEquals(((android.widget.TextView) a.findViewById(R.id.txt_settings_authentication_status)).getText()));
        a.findViewById(R.id.btn_account_logout).performClick();
        // Logging out starts MainActivity with isExit set, finishes this screen, and resets
        // UserInfo to state 0 with an empty name.
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("isExit", false));
        assertTrue(a.isFinishing());
        assertEquals(0, UserInfo.getUserInfo().getLoginState());
        assertEquals("", UserInfo.getUserInfo().getLoginName());
    }

    @Test
    public void anExpiredOrClearedTokenTimeIsLoggedOut() {
        // A stored token with a time one second in the past gives login state 1, and an empty time
        // also gives 1 without throwing.
        PreferenceUtils.putString("userToken", "abc");
        PreferenceUtils.putString("userTokenTime", String.valueOf(System.currentTimeMillis() - 1000));
        assertEquals(1, UserInfo.getUserInfo().getLoginState());
        PreferenceUtils.putString("userTokenTime", "");
        assertEquals(1, UserInfo.getUserInfo().getLoginState());
    }
}
