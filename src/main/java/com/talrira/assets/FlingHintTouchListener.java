/*
 * Watches list touches for a fast downward swipe and shows the fragment's hint, until the
 * isHintTitle preference is cleared.
 */
package com.talrira.assets;

import android.view.MotionEvent;
import android.view.View;

import com.talrira.utils.PreferenceUtils;

class FlingHintTouchListener implements View.OnTouchListener {
	final FinancingListFragment owner;
	float startY;
	long startTime;

	FlingHintTouchListener(FinancingListFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if (owner.showHint) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = event.getRawY();
				startTime = System.currentTimeMillis();
				break;

			case MotionEvent.ACTION_UP:
				// 1.读取手指离开屏幕时的Y坐标
				float endY = event.getRawY();
				long now = System.currentTimeMillis();

				// 2.如果手指快速向下滑动，则显示提示
				if ((endY - startY) / (now - startTime) > 2.2) {
					owner.showHintLayout();
					owner.showHint = false;
					// Saved so the hint is not offered again on later loads.
					PreferenceUtils.putBoolean("isHintTitle", false);
				}
				break;
			default:
				break;
			}
		}
		return false;// 还原事件行为
	}
}
