/*
 * Sends the registration form off the UI thread. It POSTs URL-encoded fields taken from the
 * activity, stores the response body on the activity, then posts RegisterResponseRunnable to the
 * UI thread. Any network or encoding failure is logged and reported with a toast, and in that case
 * no runnable is posted.
 */
package com.talrira.activity;

import com.talrira.net.HttpUtil;
import com.talrira.utils.ResourceUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 注册线程。
 */
class RegisterRequestThread extends Thread {

	final RegisterActivity activity;

	RegisterRequestThread(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(HttpUtil.serverUrl("https://app.lender.example/app/user/regist/register"));
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setRequestMethod("POST");
			// Connecting waits up to 10 s and each read up to 5 s; a timeout lands in the catch
			// below.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(5000);
			connection.setDoOutput(true);
			StringBuffer stringBuffer = new StringBuffer();
			// Each value is UTF-8 URL-encoded, so an '&' or '=' inside a field cannot split the
			// form; userSource is the fixed literal 3.
			stringBuffer.append("loginName").append("=")
					.append(encode(activity.userName)).append("&").append("mobileNo")
					.append("=").append(encode(activity.phoneNumber)).append("&")
					.append("loginPass").append("=").append(encode(activity.password))
					.append("&").append("validCode").append("=")
					.append(encode(activity.verifyCode)).append("&")
					.append("inviteCode").append("=")
					.append(encode(activity.inviteCode)).append("&")
					.append("userSource").append("=").append("3");
			stringBuffer.toString();
			// getBytes uses the platform default charset, which is harmless here because the
			// encoded body holds only ASCII characters.
			byte[] data = stringBuffer.toString().getBytes();
			OutputStream out = connection.getOutputStream();
			out.write(data);
			out.close();
			// getInputStream throws for an HTTP error status, which also ends in the catch below.
			InputStream stream = connection.getInputStream();
			// The body is stored on the activity before the runnable reads it on the UI thread;
			// readStream closes the stream.
			activity.registerResponse = activity.readStream(stream);
			connection.disconnect();
			activity.runOnUiThread(new RegisterResponseRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			ResourceUtils.showToast("无法访问到服务器");
		}
	}

	/**
	 * 对表单参数做 URL 编码。
	 */
	private static String encode(Object value) throws UnsupportedEncodingException {
		// String.valueOf turns a null field into the text "null" instead of throwing.
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
}
