package com.talrira.activity;

import android.content.Intent;

/**
 * Leaves the splash screen: it starts MainActivity through the application context and then
 * finishes the splash, so Back does not return to it.
 */
class SplashNavigateRunnable implements Runnable {

	final SplashActivity activity;

	SplashNavigateRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity.getApplication(),
				MainActivity.class));
		activity.finish();
	}
}
