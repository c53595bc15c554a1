/*
 * Thread started by the splash callback that makes sure a splashimages folder exists under the app
 * cache directory, so this file work runs off the caller's thread.
 */
package com.talrira.activity;

import com.talrira.net.MyApp;

import java.io.File;

class SplashImageCacheThread extends Thread {

	final SplashRecommendCallback callback;

	SplashImageCacheThread(SplashRecommendCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		String path = MyApp.instance.getApplicationContext().getCacheDir()
				.getAbsolutePath()
				+ "/splashimages";
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		new File(path, System.currentTimeMillis() + ".dat");
	}

}
