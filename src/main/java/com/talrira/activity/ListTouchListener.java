package com.talrira.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the scroll view from taking the lender list's vertical moves, so the list scrolls itself.
 */
class ListTouchListener implements View.OnTouchListener {
    final FinancingDetailsEnterpriseBaoLiActivity activity;

    ListTouchListener(FinancingDetailsEnterpriseBaoLiActivity activity) {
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
