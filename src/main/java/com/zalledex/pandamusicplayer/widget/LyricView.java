/*
 * A text view whose colour is recomputed from two inputs each time either setter runs: a playable
 * flag and a highlight colour. A separate flag switches its touch handling on or off.
 */
package com.zalledex.pandamusicplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The lyrics: drawn in the highlight colour while playable, and in the default text colour
 * otherwise; touches reach it only while it is touchable.
 */
public class LyricView extends AppCompatTextView {
    /**
     * Read once from the inflated text colour, so later setTextColor calls never change it.
     */
    private final int defaultColor;
    private int highLightTextColor;
    private boolean playable;
    private boolean touchable;

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultColor = getCurrentTextColor();
        highLightTextColor = defaultColor;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setHighLightTextColor(int color) {
        highLightTextColor = color;
        updateTextColor();
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
        updateTextColor();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    private void updateTextColor() {
        setTextColor(playable ? highLightTextColor : defaultColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not touchable, super is skipped and false is returned, so the touch is not consumed
        // and goes on to the parent.
        return touchable && super.onTouchEvent(event);
    }
}
