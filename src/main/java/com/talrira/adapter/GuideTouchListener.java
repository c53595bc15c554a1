/*
 * Handles touches on one guide page so that only the page at position 2 can leave the guide by
 * swiping left. While the finger moves left it keeps the parent from intercepting the gesture.
 * When the gesture ends with a left swipe past 75dp, it asks the adapter to open the main screen.
 */
package com.talrira.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talrira.R;
import com.talrira.utils.ResourceUtils;

/**
 * 文件描述：引导动画的滑动监听器
 */
class GuideTouchListener implements View.OnTouchListener {

    //                    初始偏移量
    float downX, deltaX;
    final int position;
    final View pageView;
    final SplashPagerAdapter adapter;

    GuideTouchListener(SplashPagerAdapter splashPagerAdapter, int pos, View view) {
        adapter = splashPagerAdapter;
        downX = 0;
        deltaX = 0;
        position = pos;
        pageView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (position == 2) {
//           外界和自身的事件都被拦截了
            ((ViewGroup) pageView).requestDisallowInterceptTouchEvent(true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下
                    downX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE://移动
//                                    当前滑动量与按下移动的量之差
                    deltaX = event.getRawX() - downX;
                    if (deltaX > 0) {
//                                        只拦截自身的事件
                        ((ViewGroup) pageView).requestDisallowInterceptTouchEvent(false);
                    } else {
//                                        外界和自身的事件都被拦截了
                        ((ViewGroup) pageView).requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP://释放
                case MotionEvent.ACTION_CANCEL://
//                                    向左滑动超过75dp时跳转到主页面
                    if (deltaX < -1 * ResourceUtils.dip2px(75)) {
                        adapter.startMainActivity();
                        adapter.activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    }
//                                        只拦截自身的事件
                    ((ViewGroup) pageView).requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        } else {
//                                    只拦截自身的事件
            ((ViewGroup) pageView).requestDisallowInterceptTouchEvent(false);
        }
//                                返回true后其他事件就被消耗了
        return true;
    }
}
