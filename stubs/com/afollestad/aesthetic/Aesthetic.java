/*
 * Stand-in for the Aesthetic theming library, which no registry here serves: only the members
 * this project calls. The setters collect values and apply() keeps them, in memory;
 * AestheticActivity applies the kept activity theme and primary colour.
 */
package com.afollestad.aesthetic;

public class Aesthetic {
    public static final Companion Companion = new Companion();
    private static final Aesthetic INSTANCE = new Aesthetic();

    /** The kept values: set by apply(), read by AestheticActivity. Null when never applied. */
    static Integer appliedTheme;
    static Integer appliedPrimary;
    static Integer appliedPrimaryRes;
    static boolean appliedStatusBarAuto;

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
    }
}
