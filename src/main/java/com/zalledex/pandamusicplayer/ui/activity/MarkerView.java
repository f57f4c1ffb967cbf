/*
 * Marker image that reports key, focus, touch and draw events to one listener, which does the
 * actual moving. Directional pad keys produce movement steps that grow while the key is held. A
 * key release resets that growth and notifies the listener. Touches report raw screen X positions,
 * so the listener can track a drag across the whole screen.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class MarkerView extends AppCompatImageView {
    private MarkerListener listener;
    /**
     * Counts key-down events, including auto-repeats, since the last key-up, and sets the step
     * size in onKeyDown.
     */
    private int keyPressCount;

    public interface MarkerListener {
        void onMarkerDraw();

        void onMarkerFocused(MarkerView markerView);

        void onMarkerKeysReleased();

        void onMarkerMovedLeft(MarkerView markerView, int step);

        void onMarkerMovedRight(MarkerView markerView, int step);

        void onMarkerSelected(MarkerView markerView);

        void onMarkerDragged(MarkerView markerView, float x);

        void onMarkerReleased(MarkerView markerView);

        void onMarkerPressed(MarkerView markerView, float x);
    }

    public MarkerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setFocusable(true);
        keyPressCount = 0;
        listener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.listener != null) {
            this.listener.onMarkerDraw();
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Only gaining focus is reported, so the listener learns which marker became active.
        if (gainFocus && this.listener != null) {
            this.listener.onMarkerFocused(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        this.keyPressCount++;
        // The step grows with the square root of half the press count, in integer steps. Counts 1
        // to 5 give 1, 6 to 15 give 2, and 16 gives 3.
        int acceleration = (int) Math.sqrt((this.keyPressCount / 2) + 1);
        if (this.listener != null) {
            // Keys the listener does not handle, and every key when no listener is set, fall
            // through to the default handling.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    this.listener.onMarkerMovedLeft(this, acceleration);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    this.listener.onMarkerMovedRight(this, acceleration);
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    this.listener.onMarkerSelected(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release resets the acceleration, so the next press starts again at step 1.
        this.keyPressCount = 0;
        if (this.listener != null) {
            this.listener.onMarkerKeysReleased();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Requesting focus on press makes touch selection go through the same
                // onFocusChanged callback as keyboard focus.
                requestFocus();
                listener.onMarkerPressed(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onMarkerDragged(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onMarkerReleased(this);
            default:
                break;
        }
        // Consuming every event keeps the later move and up events coming to this view for the
        // rest of the gesture.
        return true;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }
}
