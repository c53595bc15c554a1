package com.talrira.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 代码生成背景
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * pressed shows while the view is pressed, normal otherwise.
     */
    public static Drawable createSelector(Drawable normal, Drawable pressed) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
        selector.addState(new int[]{}, normal);
        return selector;
    }

    /**
     * A rounded shape filled with fillColor, outlined with strokeColor unless it is 0, and filled
     * with pressedColor while pressed unless that is 0.
     */
    public static Drawable createDrawable(int fillColor, int strokeColor, int pressedColor) {
        Drawable normal = createShape(fillColor, strokeColor);
        if (pressedColor == 0) {
            return normal;
        }
        return createSelector(normal, createShape(pressedColor, strokeColor));
    }

    private static Drawable createShape(int fillColor, int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ResourceUtils.dip2px(4));
        shape.setColor(fillColor);
        if (strokeColor != 0) {
            shape.setStroke(1, strokeColor);
        }
        return shape;
    }
}
