/*
 * Stand-in for the Aesthetic theming library, which no registry here serves: only the members
 * this project calls. The setters collect values and apply() keeps them, in memory and in the
 * stand-in's own SharedPreferences, which a new process reads back; AestheticActivity applies the
 * kept activity theme and primary colour, and recreates itself when the kept theme changes.
 */
package com.afollestad.aesthetic;

import android.content.Context;
import android.content.SharedPreferences;

public class Aesthetic {
    public static final Companion Companion = new Companion();
    private static final Aesthetic INSTANCE = new Aesthetic();

    /** The kept values: set by apply(), read by AestheticActivity. Null when never applied. */
    static Integer appliedTheme;
    static Integer appliedPrimary;
    static Integer appliedPrimaryRes;
    static boolean appliedStatusBarAuto;

    /** The resumed AestheticActivity, recreated at once when apply() changes the kept theme. */
    static AestheticActivity resumed;
    /** The application whose stored values were read back, and the store apply() writes to. */
    private static Context loadedFor;
    private static SharedPreferences preferences;

    private Integer theme;
    private Integer primary;
    private Integer primaryRes;
    private boolean statusBarAuto;

    public static final class Companion {
        public Aesthetic get() {
            return INSTANCE;
        }
    }

    public Aesthetic activityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public Aesthetic isDark(boolean dark) {
        return this;
    }

    /** A literal colour, or a colour resource when the literal is null. */
    public Aesthetic colorPrimary(Integer literal, Integer res) {
        primary = literal;
        primaryRes = res;
        return this;
    }

    public Aesthetic colorAccent(Integer literal, Integer res) {
        return this;
    }

    public Aesthetic textColorPrimary(Integer literal, Integer res) {
        return this;
    }

    public Aesthetic textColorSecondary(Integer literal, Integer res) {
        return this;
    }

    /** The status bar takes a darker shade of the primary colour. */
    public Aesthetic colorStatusBarAuto() {
        statusBarAuto = true;
        return this;
    }

    public Aesthetic colorNavigationBarAuto() {
        return this;
    }

    public Aesthetic bottomNavigationBackgroundMode(BottomNavBgMode mode) {
        return this;
    }

    public Aesthetic bottomNavigationIconTextMode(BottomNavIconTextMode mode) {
        return this;
    }

    /** Keeps the values set since the last apply; values not set stay as they were. */
    public void apply() {
        if (theme != null) {
            appliedTheme = theme;
        }
        if (primary != null || primaryRes != null) {
            appliedPrimary = primary;
            appliedPrimaryRes = primaryRes;
        }
        appliedStatusBarAuto |= statusBarAuto;
        theme = null;
        primary = null;
        primaryRes = null;
        statusBarAuto = false;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            putOrRemove(editor, "activity_theme", appliedTheme);
            putOrRemove(editor, "color_primary", appliedPrimary);
            putOrRemove(editor, "color_primary_res", appliedPrimaryRes);
            editor.putBoolean("status_bar_auto", appliedStatusBarAuto).apply();
        }
        if (resumed != null) {
            resumed.recreateIfThemeChanged();
        }
    }

    /**
     * Reads the stored values back, once for each application: a new process starts with none
     * kept. Called by AestheticActivity before it takes its theme.
     */
    static void load(Context context) {
        Context application = context.getApplicationContext();
        if (application == loadedFor) {
            return;
        }
        loadedFor = application;
        resumed = null;
        preferences = application.getSharedPreferences("aesthetic_stand_in", Context.MODE_PRIVATE);
        appliedTheme = getOrNull("activity_theme");
        appliedPrimary = getOrNull("color_primary");
        appliedPrimaryRes = getOrNull("color_primary_res");
        appliedStatusBarAuto = preferences.getBoolean("status_bar_auto", false);
    }

    private static Integer getOrNull(String key) {
        return preferences.contains(key) ? preferences.getInt(key, 0) : null;
    }

    private static void putOrRemove(SharedPreferences.Editor editor, String key, Integer value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putInt(key, value);
        }
    }
}
