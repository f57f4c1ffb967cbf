/*
 * Reads screen width, height and density from the context's display metrics; dpToPx rounds to the
 * nearest pixel, so 3 dp at density 1.5 gives 4.5, rounded to 5 px.
 */
package com.zalledex.pandamusicplayer.settings;

import android.content.Context;

// 屏幕尺寸工具类
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
