/*
 * Handles the message sent once a photo has been compressed: it builds a file URI from the
 * activity's photoPath and passes it to cropImage.
 */
package com.talrira.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class AccountSettingsHandler extends Handler {
	final AccountSettingsActivity activity;


	AccountSettingsHandler(AccountSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		//压缩完成以后裁剪图片
		Uri uri = Uri.fromFile(new File(activity.photoPath));
		activity.cropImage(uri);
	}
}
