/*
 * Turns the invite response into a QR image. A JSON string holding inviteURL is stored as the
 * share link and drawn as a 180 dp square QR code with the app icon as its logo. The code is saved
 * to the activity's QR file path and then shown.
 */
package com.talrira.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.utils.QrCodeUtils;
import com.talrira.utils.ResourceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取所需二维码串后，推荐好友二维码回调。
 */
class InviteQrCallback implements ActivityCallback {

	final MyQRActivity activity;

	InviteQrCallback(MyQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object t) {
		if (t != null) {
			String response = (String) t;
			// A response without the invitecode text is ignored, so the current image stays.
			if (response.contains("invitecode")) {
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(response);
					activity.shareUrl = jsonObject.getString("inviteURL");
					Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon);
					activity.qrBitmap = QrCodeUtils.createQrCode(
							activity.shareUrl,
							ResourceUtils.dip2px(180),
							ResourceUtils.dip2px(180),
							logo, false,
							activity.qrFilePath);
					activity.refreshQrImage();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
