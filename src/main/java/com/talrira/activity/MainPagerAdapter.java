/*
 * Serves the main ViewPager's pages straight from the static MainActivity.fragments list, so page
 * order and count follow that list. The activity argument is not kept.
 */
package com.talrira.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {

	MainPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return MainActivity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return MainActivity.fragments.size();
	}
}
