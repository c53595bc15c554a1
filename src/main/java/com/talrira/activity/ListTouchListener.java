package com.talrira.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the scroll view from taking the lender list's vertical moves, so the list scrolls itself;
 * each loan detail screen hands it to its lender list.
 */
class ListTouchListener implements View.OnTouchListener {
    final Activity activity;

    ListTouchListener(Activity activity) {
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
