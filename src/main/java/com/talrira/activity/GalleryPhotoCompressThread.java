/*
 * Same work as CameraPhotoCompressThread: the file at activity.photoPath is rewritten from the
 * decoded bitmap, then message 0 goes to the activity's handler.
 */
package com.talrira.activity;

import com.talrira.utils.BitmapCompressor;
import com.talrira.utils.ImageFileSaver;

class GalleryPhotoCompressThread extends Thread {
	final AccountSettingsActivity activity;


	GalleryPhotoCompressThread(AccountSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		//压缩图片,原图作为参数,并保存回原图
		ImageFileSaver.saveBitmap(BitmapCompressor.decodeBitmap(activity.photoPath, 720, 1280), activity.photoPath);
		activity.handler.sendEmptyMessage(0);
	}
}
