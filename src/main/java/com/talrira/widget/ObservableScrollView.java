/*
 * Plain ScrollView subclass, with only the constructor layout inflation uses and no added
 * behaviour.
 */
package com.talrira.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 详情页的滚动容器
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
