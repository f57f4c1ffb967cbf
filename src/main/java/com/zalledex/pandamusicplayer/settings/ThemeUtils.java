/*
 * Looks up theme-dependent resources. Drawables and colors are resolved from attributes of the
 * context's current theme, the theme name comes from a boolean preference, and the primary and
 * accent colors come from shared static fields in RingtoneUtils.
 */
package com.zalledex.pandamusicplayer.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import com.zalledex.pandamusicplayer.R;

// 主题设置工具类
public class ThemeUtils {

    public static String getThemeName(Context context) {
        // A missing preference counts as false, which gives the light theme.
        boolean isDarkTheme = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_dark_preference", false);
        if (!isDarkTheme) {
            return "light_theme";
        } else {
            return "dark_theme";
        }
    }

    public static Drawable getDefaultAlbumDrawable(Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so resourceId names the drawable the theme points to; a
        // theme without this attribute leaves it 0 and the lookup fails with
        // Resources.NotFoundException.
        context.getTheme().resolveAttribute(R.attr.default_album_drawable, typedValue, true);
        return context.getResources().getDrawable(typedValue.resourceId);
    }

    public static Drawable getDefaultSingerDrawable(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.default_singer_drawable, typedValue, true);
        return context.getResources().getDrawable(typedValue.resourceId);
    }

    /**
     * The context is not used; the result is whatever was last stored in RingtoneUtils, or 0 if it
     * was never set.
     */
    public static int getDefaultPrimaryColor(Context context) {
        return RingtoneUtils.defaultPrimaryColor;
    }

    public static int getAlbumDefaultPaletteColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.album_default_palette_color, typedValue, true);
        return context.getResources().getColor(typedValue.resourceId);
    }

    public static int getDefaultAccentColor(Context context) {
        return RingtoneUtils.defaultAccentColor;
    }

    public static int getTextColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        // For a color state list resource, getColor returns its default color.
        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        return context.getResources().getColor(typedValue.resourceId);
    }

    public static int getTextColorSecondary(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);
        return context.getResources().getColor(typedValue.resourceId);
    }

}
