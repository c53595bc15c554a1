/*
 * Drives the home banner carousel. Each message moves the pager forward one page and re-posts
 * itself, so after the first message the slides advance every three seconds.
 */
package com.talrira.assets;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
	final HomeFragment owner;

	BannerHandler(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.currentBanner++;
		owner.bannerPager.setCurrentItem(owner.currentBanner
				% owner.banners.size());
		owner.bannerHandler.sendEmptyMessageDelayed(0, 3000);
	}

}
