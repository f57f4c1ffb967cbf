package com.zalledex.pandamusicplayer.settings;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

// 颜色对象工具类
public class ColorUtils {

    /**
     * Pure red gives darkness 0.70 and white; pure green gives 0.41 and black.
     */
    public static int getContrastColor(int color) {
        // Calculate one minus the perceptive luminance (aka luma) - human eye favors green color...
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;

        // Return white for dark colors, black for bright colors
        return darkness >= 0.5 ? Color.WHITE : Color.BLACK;
    }

    // Finds the swatch with the largest population
    public static Palette.Swatch getDominantSwatch(Palette palette) {
        // Null for a null or empty palette; the strict comparison keeps the first of equal
        // populations.
        Palette.Swatch maxPopulationSwatch = null;
        if (palette != null) {
            for (Palette.Swatch swatch: palette.getSwatches()) {
                if (maxPopulationSwatch == null || swatch.getPopulation() > maxPopulationSwatch.getPopulation()) {
                    maxPopulationSwatch = swatch;
                }
            }
        }
        return maxPopulationSwatch;
    }

    // 去掉透明度，使颜色完全不透明
    public static int makeOpaque(int color) {
        // E.g. 0x80FF0000 becomes 0xFFFF0000; the RGB bits are untouched.
        return 0xFF000000 | color;
    }

    // 将颜色的明度降低10%
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Repeated calls compound: 1.0, 0.9, 0.81.
        hsv[2] *= 0.9f;
        return Color.HSVToColor(hsv);
    }

}
