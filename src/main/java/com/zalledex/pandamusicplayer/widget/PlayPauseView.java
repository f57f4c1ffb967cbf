/*
 * Custom view painted entirely in onDraw. Each setter stores a value and invalidates, and the next
 * draw paints a circle and then a triangle over it, both sized from the view's shorter side.
 */
package com.zalledex.pandamusicplayer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The play button: a white circle, whose alpha the panel sets, under a play triangle in the
 * drawable colour.
 */
public class PlayPauseView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint drawablePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private int circleAlpha = 255;
    private int drawableColor = Color.BLACK;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleAlpha(int alpha) {
        circleAlpha = alpha;
        invalidate();
    }

    public void setDrawableColor(int color) {
        drawableColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Colour is set first, then alpha. setColor also sets the alpha (opaque for white), so the
        // reverse order would lose circleAlpha.
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAlpha(circleAlpha);
        canvas.drawCircle(size / 2, size / 2, size / 2, circlePaint);
        // The path is reused across draws. Without reset, each frame would append another
        // triangle.
        triangle.reset();
        // For a side of 100 pixels the points are (38,28), (74,50) and (38,72).
        triangle.moveTo(size * 0.38f, size * 0.28f);
        triangle.lineTo(size * 0.74f, size / 2);
        triangle.lineTo(size * 0.38f, size * 0.72f);
        triangle.close();
        drawablePaint.setColor(drawableColor);
        canvas.drawPath(triangle, drawablePaint);
    }
}
