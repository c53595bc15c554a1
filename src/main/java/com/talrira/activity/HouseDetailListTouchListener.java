package com.talrira.activity;

import android.view.MotionEvent;
import android.view.View;

class HouseDetailListTouchListener implements View.OnTouchListener
{
    final FinancingDetailsPersonHouseActivity activity;

    HouseDetailListTouchListener(FinancingDetailsPersonHouseActivity activity)
    {
        this.activity = activity;
    }

    // 列表滑动时不让外层ScrollView拦截
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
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
