/*
 * Background thread that decodes the photo at activity.photoPath with size arguments 720 and 1280,
 * saves it over the same path, then sends message 0.
 */
package com.talrira.activity;

import com.talrira.utils.BitmapCompressor;
import com.talrira.utils.ImageFileSaver;

class CameraPhotoCompressThread extends Thread {
	final AccountSettingsActivity activity;


	CameraPhotoCompressThread(AccountSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ImageFileSaver.saveBitmap(BitmapCompressor.decodeBitmap(activity.photoPath, 720, 1280), activity.photoPath);
		activity.handler.sendEmptyMessage(0);

	}
}
