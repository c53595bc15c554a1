/*
 * Forwards every page selection of the main ViewPager to MainActivity.highlightTab with the same
 * index. Scroll progress and scroll-state changes are ignored.
 */
package com.talrira.activity;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.highlightTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
