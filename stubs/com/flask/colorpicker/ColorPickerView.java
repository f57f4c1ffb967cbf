/*
 * Stand-in for the QuadFlask colour picker, which no registry here serves: only what this
 * project calls. The view offers `density` fully saturated hues as dots around a wheel, with the
 * selected colour filling the centre; a touch selects the dot nearest to its angle.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OnColorSelectedListener listener;
    private int selectedColor;

    public ColorPickerView(Context context, int density, int initialColor, OnColorSelectedListener listener) {
        super(context);
        colors = new int[density];
        for (int i = 0; i < density; i++) {
            // Only fully saturated, full-brightness hues are offered, in a single ring; the
            // library's wheel also holds paler shades toward its centre.
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        selectedColor = initialColor;
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float wheel = center * 0.75f;
        float dot = (float) (wheel * Math.sin(Math.PI / colors.length) * 0.9);
        for (int i = 0; i < colors.length; i++) {
            double angle = 2 * Math.PI * i / colors.length;
            paint.setColor(colors[i]);
            canvas.drawCircle(center + (float) (wheel * Math.cos(angle)),
                    center + (float) (wheel * Math.sin(angle)), dot, paint);
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(center, center, wheel / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float center = getWidth() / 2f;
            double angle = Math.atan2(event.getY() - center, event.getX() - center);
            int index = (int) Math.round(angle / (2 * Math.PI) * colors.length);
            selectedColor = colors[(index + colors.length) % colors.length];
            invalidate();
            if (listener != null) {
                listener.onColorSelected(selectedColor);
            }
        }
        return true;
    }
}
