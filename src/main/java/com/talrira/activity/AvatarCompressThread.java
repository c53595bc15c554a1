package com.talrira.activity;

import com.talrira.utils.BitmapCompressor;
import com.talrira.utils.ImageFileSaver;

class AvatarCompressThread extends Thread {
	final AccountSettingsActivity activity;


	AvatarCompressThread(AccountSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ImageFileSaver.saveBitmap(BitmapCompressor.decodeBitmap(activity.photoPath, 720, 1280), activity.photoPath);
		activity.handler.sendEmptyMessage(0);

	}
}
