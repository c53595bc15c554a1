package com.talrira.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the outer scroll view from taking the list's vertical drags (as in the JiJin screen).
 */
class ListTouchListener5 implements View.OnTouchListener {
	final FinancingDetailsEnterpriseActivity activity;

	ListTouchListener5(FinancingDetailsEnterpriseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_CANCEL:
				break;
			default:
				v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
				break;
		}
		return false;
	}
}
