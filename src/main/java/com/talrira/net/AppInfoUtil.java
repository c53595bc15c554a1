/*
 * Static helpers for the network package: hex encoding of bytes, an MD5 digest built on that
 * encoder, lenient JSON parsing and lookup of the app's version name. Each helper catches its
 * checked exception, prints the stack trace and returns a fallback instead of throwing. Callers
 * must therefore handle an empty string from md5 and null from parseJson or getVersionName.
 */
package com.talrira.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoUtil {

	/**
	 * 工作目录
	 */
	public final static String sdkDirectory = Environment.getExternalStorageDirectory() + "/htjxsdk/";
	

	/**
	 * 系统存储路径
	 */
	public final static File externalStorageDir = Environment.getExternalStorageDirectory();

	private static ProgressDialog progressDialog = null;

	private static DisplayMetrics displayMetrics = new DisplayMetrics();

	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	public static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xf0 before the unsigned shift keeps negative bytes in range: byte -1
			// (0xFF) gives 0xF0 >>> 4 = 15, so 'F', and the low nibble also gives 'F', making
			// "FF".
			sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return sb.toString();
	}

	/**
	 * md5加密
	 */
	public static String md5(String s)
	{
		String result = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the digest of non-ASCII text depends
			// on that charset. The result is 32 uppercase hex characters, or "" if MD5 is
			// unavailable.
			md.update(s.getBytes());
			result = toHexString(md.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 将字符转换为json对象
	 */
	public static JSONObject parseJson(String jsonString) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * 获取版本号
	 */
	public static String getVersionName(Context context) {
		String versionName = null;
		try {
			PackageManager packageManager = context.getApplicationContext().
					getPackageManager();

			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

}
