/*
 * Handles the splash recommendation result.
 */
package com.talrira.activity;

import com.talrira.base.ActivityCallback;
import com.talrira.domain.RecommendInfo;
import com.talrira.utils.PreferenceUtils;

/**
 * 获取欢迎图片后的回调方法。
 */
class SplashRecommendCallback implements ActivityCallback<RecommendInfo> {

	final SplashActivity activity;

	SplashRecommendCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RecommendInfo t) {
		// Only a "success" result stores the splash_version preference and starts the cache
		// thread; t must not be null.
		if ("success".equals(t.getResult())) {
			PreferenceUtils.putString("splash_version", "1233");
			final SplashImageCacheThread cacheThread = new SplashImageCacheThread(
					this);
			cacheThread.start();
		}
	}

}
