package com.zalledex.pandamusicplayer.settings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

// 渐变遮罩工具类
public class GradientDrawables {

    /**
     * A scrim of the colour in that many stops, clear on one side and growing (cubically) to the
     * colour's own alpha on the Gravity side: TOP, BOTTOM, LEFT or RIGHT, BOTTOM when the gravity
     * names no side.
     */
    public static Drawable create(int color, int stops, int gravity) {
        int[] colors = new int[Math.max(stops, 2)];
        for (int i = 0; i < colors.length; i++) {
            float fraction = (float) i / (colors.length - 1);
            int alpha = Math.round(Color.alpha(color) * fraction * fraction * fraction);
            colors[i] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        }
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        GradientDrawable.Orientation orientation = vertical == Gravity.TOP ? GradientDrawable.Orientation.BOTTOM_TOP
                : horizontal == Gravity.LEFT ? GradientDrawable.Orientation.RIGHT_LEFT
                : horizontal == Gravity.RIGHT ? GradientDrawable.Orientation.LEFT_RIGHT
                : GradientDrawable.Orientation.TOP_BOTTOM;
        return new GradientDrawable(orientation, colors);
    }
}
