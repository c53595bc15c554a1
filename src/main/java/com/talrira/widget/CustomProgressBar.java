/*
 * Draws a grey full ring and an orange arc over it. The arc grows from zero to the angle given to
 * setProgressMax, advancing a little on each redraw until it reaches that angle.
 */
package com.talrira.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度: setProgressMax(角度 0..360) 让圆环从 0 画到该角度。
 */
public class CustomProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int progressMax;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgressMax(int degrees) {
        progressMax = degrees;
        // Resetting progress replays the animation from zero on every call, even when the angle is
        // unchanged.
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a tenth of the shorter side: a 200x100 view gets 10px, and the oval is inset
        // by 5px.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the ring's outer edge inside the view bounds.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xF0, 0x5A, 0x28));
        // Starting at -90 makes the arc grow clockwise from the top.
        canvas.drawArc(oval, -90, progress, false, paint);
        if (progress < progressMax) {
            // 6 degrees every 16 ms reach 360 in 60 frames, about a second. Math.min stops exactly
            // at progressMax.
            progress = Math.min(progress + 6, progressMax);
            postInvalidateDelayed(16);
        }
    }
}
