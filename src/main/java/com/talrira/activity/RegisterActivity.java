/*
 * Lets the user either log in with a user name and password or register with a user name, phone
 * number, SMS code and password, switching between the two forms through two tabs. Every input is
 * checked locally first, by checkUserName, isValidPhone, checkVerifyCode and checkPassword, and
 * each failure shows a toast and stops the action. Network work goes through BaseActivity.request
 * with helper callback classes, or through RegisterRequestThread for registration, and each
 * receives this activity. The activity returns to its caller through finishWithResult, which sends
 * resultCode and resultIntent; resultIntent carries "FAILED" unless something changes it.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrira.R;
import com.talrira.base.BaseActivity;
import com.talrira.domain.UserInfo;
import com.talrira.net.HttpRequest;
import com.talrira.parser.DataOrErrorParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ScreenUtils;
import com.talrira.utils.StringUtils;
import com.talrira.utils.ToastUtils;
import com.talrira.widget.CustomDialog;
import com.talrira.widget.LoadingDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Title RegisterActivity.java
 * @Package com.talrira.activity
 * @Description Login/Register Page
 */
public class RegisterActivity extends BaseActivity implements
		OnFocusChangeListener {
	/**
	 * Result code handed to setResult; it stays 0 unless the starting Intent supplies a "where"
	 * extra other than -1.
	 */
	int resultCode = 0;
	private ImageButton backButton;
	private Button phoneTab, accountTab;
	private ScrollView phoneScroll;
	private ScrollView accountScroll;
	private RelativeLayout contentLayout;
	private EditText verifyCodeInput;

	// 用户名登录模块
	private EditText loginUserName, loginPassword;
	private Button loginButton;
	private TextView forgotPasswordText;

	// 手机号注册模块
	private EditText registerUserName, registerPhone, registerPassword,
			inviteCodeInput;
	private ImageButton clearPhoneButton, passwordToggleButton,
			agreeCheckBox;
	Button getCodeButton;
	private TextView agreementLinkText, tipText;
	private Button registerButton;

	/* 注册获取验证码 部分要用到 的变量 */
	Timer countdownTimer;

	/**
	 * Each call creates a new Timer and runs RegisterCountdownTask at once and then every 1000 ms.
	 * It does not cancel a Timer created by an earlier call.
	 */
	final void startCountdown() {
		countdownTimer = new Timer();

		RegisterCountdownTask countdownTask = new RegisterCountdownTask(this);
		countdownTimer.schedule(countdownTask, 0, 1000);
	}

	/**
	 * Built in initListeners and paired with personInfoCallback, which is built in initAdapters.
	 */
	com.talrira.net.HttpRequest personInfoRequest;

	com.talrira.base.ActivityCallback personInfoCallback;

	UserInfo userInfo;
	LoadingDialog registerLoadingDialog;
	/**
	 * Starting state of the password field; after startup, the live toggle state is kept in
	 * registerPassword's tag instead.
	 */
	boolean passwordVisible = false;
	boolean justRegistered = false;

	String registerResponse;

	/**
	 * Filled by register() just before RegisterRequestThread starts, so these hold the trimmed
	 * values that were checked.
	 */
	String userName, phoneNumber, password, verifyCode;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_register);
		// -1 means the caller sent no "where" extra, so the default result code 0 is kept.
		int where = getIntent().getIntExtra("where", -1);
		if (where != -1) {
			resultCode = where;
		}

		backButton = (ImageButton) findViewById(R.id.activity_register_back_btn);

		accountScroll = (ScrollView) findViewById(R.id.activity_register_account_scroll);
		contentLayout = (RelativeLayout) findViewById(R.id.activity_register_content);
		phoneTab = (Button) findViewById(R.id.activity_register_phone_tab);
		accountTab = (Button) findViewById(R.id.activity_register_account_tab);

		loginUserName = (EditText) findViewById(R.id.activity_register_login_username);
		loginPassword = (EditText) findViewById(R.id.activity_register_login_password);
		loginButton = (Button) findViewById(R.id.activity_register_loginbtn);
		forgotPasswordText = (TextView) findViewById(R.id.activity_register_login_forgot);

		tipText = (TextView) findViewById(R.id.activity_register_register_username_tip);
		registerUserName = (EditText) findViewById(R.id.activity_register_register_username);
		registerPhone = (EditText) findViewById(R.id.activity_register_register_phone);
		verifyCodeInput = (EditText) findViewById(R.id.activity_register_verification);

		registerPassword = (EditText) findViewById(R.id.activity_register_register_password);
		inviteCodeInput = (EditText) findViewById(R.id.activity_register_invite);
		clearPhoneButton = (ImageButton) findViewById(R.id.activity_register_phone_clear);
		passwordToggleButton = (ImageButton) findViewById(R.id.activity_register_register_password_pwdbtn);
		getCodeButton = (Button) findViewById(R.id.activity_register_register_get);
		agreeCheckBox = (ImageButton) findViewById(R.id.activity_register_register_agree);
		agreementLinkText = (TextView) findViewById(R.id.activity_register_register_license);
		registerButton = (Button) findViewById(R.id.activity_register_register);
		phoneScroll = (ScrollView) findViewById(R.id.activity_register_phone_scroll);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
		phoneTab.setOnClickListener(this);
		accountTab.setOnClickListener(this);
		forgotPasswordText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerUserName.setOnFocusChangeListener(this);// 监听手机用户名
		clearPhoneButton.setOnClickListener(this);
		passwordToggleButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		agreeCheckBox.setOnClickListener(this);
		agreementLinkText.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		// The user token is read from preferences once, when this request is built; it falls back
		// to "" if none is stored.
		personInfoRequest = new com.talrira.net.HttpRequest(
				"https://app.finance.example/cfp-app/person/singlePersonInformation",
				getApplicationContext(), com.talrira.net.RequestParams.buildWithUserToken(
						getApplicationContext(), PreferenceUtils.getString(
								"userToken", "")),
				new DataOrErrorParser());
	}

	@Override
	protected void initAdapters() {
		personInfoCallback = new RegisterPersonInfoCallback(this);
	}

	/**
	 * Needs the views from initViews, since it sets up the phone tab, the password field and the
	 * agree box.
	 */
	@Override
	public void initExtra() {
		userInfo = UserInfo.getUserInfo();
		registerLoadingDialog = new LoadingDialog(this);
		phoneScroll.setSmoothScrollingEnabled(true);
		tipText.setText("请输入4~20位字符，支持汉字、字母、数字及\"-\"、\"_\"组合");
		showPhoneTab();
		passwordVisible = false;
		// Tag false plus the toggle call below leaves the password hidden, and the toggle then
		// sets the tag to true.
		registerPassword.setTag(false);
		togglePasswordVisibility(passwordVisible);
		// The agreement box starts checked; its Boolean tag is the value that register() tests.
		agreeCheckBox.setTag(true);
		agreeCheckBox.setSelected(true);

		// The default result is "FAILED", so leaving by the back button or back key reports
		// failure unless the extra is replaced.
		resultIntent = new Intent();
		resultIntent.putExtra("result", "FAILED");
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.activity_register_register_username: // 手机号用户名
			// The local userName hides the field of the same name. The warning only appears when
			// focus leaves a non-empty name that matches the phone pattern.
			String userName = registerUserName.getText().toString();
			if (!StringUtils.isEmpty(userName) && !hasFocus
					&& isValidPhone(userName)) {
				ToastUtils.show(this, "手机号不可作为用户名使用");
			}
			break;
		case R.id.activity_register_login_password:
			if (hasFocus) {
				// Scrolls the phone form so the login password field is at the top while it has
				// focus, and back to the top when focus is lost.
				phoneScroll.scrollTo(0, (int) loginPassword.getY());
			} else {
				phoneScroll.scrollTo(0, 0);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		String userName, password;
		switch (v.getId()) {
		case R.id.activity_register_back_btn:// 返回图标
			// finishWithResult sets the result and finishes before the second finish call.
			finishWithResult();
			finish();
			break;

		case R.id.activity_register_phone_tab:// 切换手机登录
			showPhoneTab();
			break;
		case R.id.activity_register_account_tab:// 切换用户名登录
			showAccountTab();
			break;
		case R.id.activity_register_phone_clear:// 清理手机id
		{
			registerUserName.setText("");
			registerUserName.setCursorVisible(true);
			registerUserName.requestFocus();
			InputMethodManager imm = (InputMethodManager) registerUserName
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			// Focus is requested first so the soft keyboard toggled here opens for the cleared
			// user-name field.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

		}
			break;

		case R.id.activity_register_register_get:// 获取验证码
			requestVerifyCode();
			break;
		case R.id.activity_register_register_password_pwdbtn:// 明码暗码切换
			// The tag holds the state the next tap switches to, for example true, which makes the
			// password visible and stores false. This local variable hides the passwordVisible
			// field, so that field is not updated.
			boolean passwordVisible = (Boolean) registerPassword.getTag();
			togglePasswordVisibility(passwordVisible);
			break;
		case R.id.activity_register_register_agree:// 同意协议选择框
			// The Boolean tag is the agreement state. setSelected mirrors it only so the image can
			// show checked or unchecked.
			boolean agree = (Boolean) agreeCheckBox.getTag();
			agree = !agree;
			agreeCheckBox.setTag(agree);
			agreeCheckBox.setSelected(agree);
			break;

		case R.id.activity_register_register_license:// 查看协议详情
			showAgreementDialog();
			break;
		case R.id.activity_register_register:// 手机登录注册按钮
			register();
			break;

		case R.id.activity_register_login_forgot:
			showForgotPasswordDialog();
			break;

		case R.id.activity_register_loginbtn:
			userName = loginUserName.getText().toString().trim();
			password = loginPassword.getText().toString().trim();
			login(userName, password);
			break;

		default:
			return;

		}
	}

	private void showForgotPasswordDialog() {
		View customView = getLayoutInflater().inflate(
				R.layout.custom_dialog_layout, null);

		TextView authorizeText = (TextView) customView
				.findViewById(R.id.custom_dialog_layout_yes);
		TextView titleText = (TextView) customView
				.findViewById(R.id.custom_dialog_layout_text);

		final CustomDialog dialog = new CustomDialog(this,
				0, 0,
				customView, R.style.custom_dialog_style);

		String textStr = "找回和修改密码功能暂未提供，请使用电脑登录www.finance.example进行相关操作。";
		titleText.setText(textStr);
		authorizeText.setText("我知道了");

		authorizeText.setOnClickListener(new RegisterDismissListener(this, dialog));

		LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = ResourceUtils.dip2px(280);
		dialog.getWindow().setLayout(layoutParams.width,
				LayoutParams.WRAP_CONTENT);
		dialog.show();

	}

	private void showAgreementDialog() {

		View customView = getLayoutInflater().inflate(R.layout.dialog_layout,
				null);

		Dialog dialog = new Dialog(this, R.style.dialog_no_bg);
		dialog.setContentView(customView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		View closeButton = customView
				.findViewById(R.id.activity_register_back_btn);
		TextView licenseTitleText = (TextView) customView
				.findViewById(R.id.dialog_layout_text);
		TextView licenseText = (TextView) customView
				.findViewById(R.id.dialog_layout_content);
		closeButton.setOnClickListener(new RegisterDialogDismissListener(this, dialog));
		licenseTitleText.setText("注册服务协议");

		loadAgreementText(licenseText);

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.DialogAnimation);
		LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ScreenUtils.getScreenHeight(getApplicationContext());

		// 得到屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setLayout(dm.widthPixels, wl.height);

		dialog.setCanceledOnTouchOutside(true);

		dialog.show();
	}

	/**
	 * Switches the register password between plain and masked text. It stores the opposite state
	 * in the tag and the selected state of the toggle button, so tag and button always agree after
	 * a call.
	 */
	private void togglePasswordVisibility(boolean visible) {
		if (visible) {
			registerPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					| InputType.TYPE_CLASS_TEXT);
		} else {
			// A field that holds exactly the literal text "设置密码" keeps its current input type, so
			// that text is not masked. Any other text, or an empty field, is masked.
			String pwd = registerPassword.getText().toString().trim();
			if (!TextUtils.isEmpty(pwd)) {
				if (!pwd.equals("设置密码"))
					registerPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
							| InputType.TYPE_CLASS_TEXT);
			} else
				registerPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
						| InputType.TYPE_CLASS_TEXT);
		}
		passwordToggleButton.setSelected(!visible);
		registerPassword.setTag(!visible);

		// The cursor is hidden while that literal text fills the field. Otherwise the cursor is
		// moved to the end, for example to position 8 for an 8-character password.
		String pwd = registerPassword.getText().toString().trim();
		if (pwd.equals("设置密码")) {
			registerPassword.setCursorVisible(false);
		} else {
			registerPassword.setCursorVisible(true);
			registerPassword.setSelection(pwd.length());
		}

	}

	/**
	 * Checks run in a fixed order and the first failure wins: user name, user name not being a
	 * phone number, phone format, SMS code, password, then agreement box.
	 */
	private void register() {

		String checkUserName = checkUserName(registerUserName.getText()
				.toString().trim());
		if (checkUserName != null) {
			ToastUtils.show(this, checkUserName);
			return;
		}
		// A name such as "13812345678" passes checkUserName, because digits are allowed, so it
		// needs this separate check.
		if (isValidPhone(registerUserName.getText().toString().trim())) {
			ToastUtils.show(this, "手机号不可作为用户名使用");
			return;
		}
		// A bad phone number shows its own toast. A bad code shows its toast inside
		// checkVerifyCode, so nothing more is shown here.
		if (!isValidPhone(registerPhone.getText().toString().trim())) {
			ToastUtils.show(this, "手机号码格式错误");
			return;
		} else if (!checkVerifyCode(verifyCodeInput.getText().toString().trim())) {
			return;
		}
		String checkPassword = checkPassword(registerPassword.getText()
				.toString().trim());
		if (checkPassword != null) {
			ToastUtils.show(this, checkPassword);
			return;
		}

		if (!(Boolean) agreeCheckBox.getTag()) {
			ToastUtils.show(this, "请勾选注册协议");
			return;
		}

		// The invite code is optional. An empty field or the literal text "邀请码（非必填）" both send "".
		if (!StringUtils.isEmpty(inviteCodeInput.getText().toString().trim())
				&& !inviteCodeInput.getText().toString().trim()
						.equals("邀请码（非必填）")) {
			inviteCode = (inviteCodeInput.getText().toString().trim());
		} else {
			inviteCode = "";
		}

		// Values are read again and stored in fields before the thread starts, because the thread
		// receives only this activity.
		userName = registerUserName.getText().toString().trim();
		phoneNumber = registerPhone.getText().toString().trim();
		password = registerPassword.getText().toString().trim();
		verifyCode = verifyCodeInput.getText().toString().trim();
		// The loading dialog is shown before the background thread starts.
		registerLoadingDialog.show();
		RegisterRequestThread requestThread = new RegisterRequestThread(this);
		requestThread.start();
	}

	void login(String userName, String password) {

		// An empty name and the literal text "用户名 / 手机号" are both treated as no input.
		if (StringUtils.isEmpty(userName) || userName.equals("用户名 / 手机号")) {
			ResourceUtils.showToast("用户名不能为空");
			return;
		}

		String checkUserName = checkUserName(userName);
		if (checkUserName != null) {
			ToastUtils.show(this, checkUserName);
			return;
		}

		String checkPassword = checkPassword(password);
		if (checkPassword != null) {
			ToastUtils.show(this, checkPassword);
			return;
		}

		// The login response is parsed by UserTokenParser and handed to
		// RegisterLoginResultCallback.
		HttpRequest request = new HttpRequest(
				"https://app.finance.example/cfp-app/user/login", this,
				com.talrira.net.RequestParams.buildLogin(getApplicationContext(),
						userName, password), new com.talrira.parser.UserTokenParser());

		RegisterLoginResultCallback callback = new RegisterLoginResultCallback(this);
		registerLoadingDialog.show();
		// The loading dialog is opened first; this method itself never closes it.
		this.request(request, callback);
	}

	/**
	 * Asks the user whether to go on to identity authentication. The back key can dismiss it, but
	 * a touch outside cannot; the two buttons are handled by RegisterIdentityAuthListener and
	 * RegisterSkipListener.
	 */
	final void showConfirmDialog() {

		View customView = getLayoutInflater().inflate(
				R.layout.custom_dialog_layout_with_back, null);

		TextView authorizeText = (TextView) customView
				.findViewById(R.id.custom_dialog_layout_yes);
		TextView backText = (TextView) customView
				.findViewById(R.id.custom_dialog_layout_no);
		final CustomDialog dialog = new CustomDialog(this,
				0, 0,
				customView, R.style.custom_dialog_style);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);

		authorizeText.setOnClickListener(new RegisterIdentityAuthListener(this,
				dialog));

		backText.setOnClickListener(new RegisterSkipListener(this, dialog));

		LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = ResourceUtils.dip2px(280);
		dialog.getWindow().setLayout(layoutParams.width,
				LayoutParams.WRAP_CONTENT);
		dialog.show();

	}

	Intent resultIntent;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intentBack) {
		// Only result code 1 with a non-null Intent closes this screen as well, passing this
		// activity's own result up to its caller.
		if (resultCode == 1 && intentBack != null) {

			String result = intentBack.getStringExtra("result");
			if ("success".equals(result)) {

			}
			finishWithResult();
		}
		super.onActivityResult(requestCode, resultCode, intentBack);
	}

	/**
	 * setResult must be called before finish so the caller receives resultCode and resultIntent.
	 */
	final void finishWithResult() {
		setResult(resultCode, resultIntent);
		finish();
	}

	/**
	 * 点击手机键盘的后退按键时执行
	 */
	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed so the back key reports the same result as
		// the back button.
		finishWithResult();
		super.onBackPressed();
	}

	private void showAccountTab() {
		phoneTab.setSelected(false);
		accountTab.setSelected(true);
		phoneScroll.setVisibility(View.GONE);
		accountScroll.setVisibility(View.VISIBLE);
	}

	private void showPhoneTab() {
		phoneTab.setSelected(true);
		accountTab.setSelected(false);
		phoneScroll.setVisibility(View.VISIBLE);
		accountScroll.setVisibility(View.GONE);
	}

	/**
	 * Built when the field is initialised, which is before initViews runs.
	 */
	Handler handler = new RegisterCountdownHandler(this);
	/**
	 * Set on every register() call that passes validation, and never null after that.
	 */
	String inviteCode = "";

	// --------------------------------------------------从这里开始是手机注册
	// 验证码验证----------------------------------------------

	private void requestVerifyCode() {
			// Uses the same user-name and phone checks as register(), then also requires a network
			// connection, before any SMS code request is sent.
			String phoneNumStr=registerPhone.getText().toString().trim();
			String errorMsg=checkUserName(registerUserName.getText().toString().trim());
			if (errorMsg!=null) {
				ToastUtils.show(this, errorMsg);
				return;
			}

			if(isValidPhone(registerUserName.getText().toString().trim())){
				ToastUtils.show(this, "手机号不可作为用户名使用");
				return;
			}

			if (StringUtils.isEmpty(phoneNumStr)) {
				ToastUtils.show(this, "请输入手机号");
				return;
			}

			if (!isValidPhone(phoneNumStr)) {
				ToastUtils.show(this, "手机号码格式错误");
				return;
			}
			if (!com.talrira.net.HttpUtil.isNetworkAvailable(this)) {
				ResourceUtils.showToast("网络未连接，请检查您的网络");
				return;
			}
			
			// Errors come back through ErrorMessageParser and are handled by
			// RegisterVerifyCodeCallback.
			HttpRequest request = new HttpRequest(
					"https://app.finance.example/cfp-app/user/regist/getRegisterMsg", this,
					com.talrira.net.RequestParams.buildWithMobileNo(this, phoneNumStr), new com.talrira.parser.ErrorMessageParser());
			RegisterVerifyCodeCallback callback = new RegisterVerifyCodeCallback(
					this);
			request(request, callback);
		}

	private boolean isValidPhone(String number) {
		// Accepts exactly 11 digits that begin with 13, 14, 15, 17 or 18. "13812345678" matches,
		// while "16012345678" and the 10-digit "1381234567" do not.
		String telRegex = "^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$";

		Pattern pattern = Pattern.compile(telRegex);
		Matcher matchers = pattern.matcher(number);
		return matchers.matches();

	}

	/**
	 * An empty code gets one of two toasts: one asks for a phone number if that field is also
	 * empty, the other asks for the SMS code.
	 */
	private boolean checkVerifyCode(String code) {
		if (StringUtils.isEmpty(code)) {
			if (StringUtils
					.isEmpty(registerPhone.getText().toString().trim())) {
				Toast.makeText(this, "请填写手机号获取验证码", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "请填写短信验证码", Toast.LENGTH_SHORT).show();
			}
			return false;
		}
		// Only the length is checked, so any six characters pass.
		if (code.length() != 6) {
			Toast.makeText(this, "请检查验证码长度", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	// 应用内的登录注册验证均使用此方法
	private String checkPassword(String password) {
		// The length is checked before the pattern so the length message wins. "abc12" gets the
		// length message, while "abc_123" has a valid length but fails the pattern.
		int length = password.length();
		if (length < 6 || length > 16) {
			return "密码长度在6~16位";
		}
		// Only ASCII letters and digits are allowed, and the pattern repeats the 6 to 16 length
		// limit.
		Pattern p = Pattern.compile("^[0-9A-Za-z]{6,16}$");
		Matcher matcher = p.matcher(password);
		if (!matcher.matches()) {
			return "密码中含有非法字符";
		}
		return null;
	}

	// 手机注册的用户名都用此方法验证
	private String checkUserName(String userName) {
		// Length counts UTF-16 chars, so a four-ideograph name such as "张三李四" has length 4 and
		// passes the minimum.
		int length = userName.length();
		if (length == 0) {
			return "请输入用户名";
		}
		if (length < 4) {
			return "用户名长度不足4位";
		}
		if (length > 20) {
			return "用户名长度超出限制";
		}

		// Returns at the first char that isNameChar rejects, so "ab c1" fails on its space.
		char[] chars = userName.toCharArray();
		for (char thisChar : chars) {
			if (!isValidNameChar(thisChar)) {
				return "用户名中包含非法字符";
			}
		}
		return null;

	}

	/**
	 * Allows ASCII a-z, A-Z and 0-9, '_' and '-', the CJK Unified Ideographs range 0x4E00 to
	 * 0x9FA5, and the CJK Compatibility range 0xF900 to 0xFA2D. Each test compares a single UTF-16
	 * char.
	 */
	private boolean isValidNameChar(char thisChar) {
		boolean lowerLetter = (thisChar >= (char) 0x61 && thisChar <= (char) 0x7A);
		boolean upperLetter = (thisChar >= (char) 0x41 && thisChar <= (char) 0x5A);
		boolean number = (thisChar >= (char) 0x30 && thisChar <= (char) 0x39);
		boolean chinese = (thisChar >= (char) 0x4E00 && thisChar <= (char) 0x9FA5);
		boolean symbol = thisChar == '_' || thisChar == '-';
		boolean chineseExtra = (thisChar >= (char) 0xF900 && thisChar <= (char) 0xFA2D);
		return symbol || lowerLetter || upperLetter || number || chinese || chineseExtra;
	}

	// 读取协议文本
	private void loadAgreementText(TextView licenseTextView) {
		InputStream is;
		try {
			is = getAssets().open("zhucefuwuxieyi.txt");

			// The buffer is sized from available() and filled by one read call, then the bytes are
			// decoded as UTF-8.
			int size = is.available();

			// Read the entire asset into a local byte buffer.
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			// Convert the buffer into a string.
			String text = new String(buffer, "UTF-8");

			licenseTextView.setText(text);
		} catch (IOException e) {
			e.printStackTrace();
			// If the asset cannot be opened or read, the dialog shows a fallback message instead
			// of the agreement.
			licenseTextView.setText("没有找到协议");
		}

	}

	/**
	 * Reads the stream line by line through a 16 KB buffer, adds "\n" after each line, and closes
	 * the stream in finally. If an IOException occurs, the text read so far is returned.
	 */
	String readStream(InputStream inStream) {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inStream), 16 * 1024);
		StringBuilder sb = new StringBuilder();

		try {
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

}
