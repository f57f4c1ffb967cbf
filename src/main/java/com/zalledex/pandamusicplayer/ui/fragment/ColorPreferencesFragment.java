/*
 * Lets the user restyle the app in three ways: pick a light preset from a list (handled as cases
 * "0" to "12"), toggle a dark mode checkbox, or choose a custom primary or accent color on a wheel
 * dialog. Every handler follows the same path: it sets the shared static fields in RingtoneUtils,
 * pushes matching colors to Aesthetic, then calls savePreferences, which copies those statics into
 * the default SharedPreferences. Because savePreferences reads only the statics, each handler must
 * finish updating them before it calls savePreferences. A SharedPreferences listener, registered
 * only between onResume and onPause, keeps the list summary in step with the stored list value.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.afollestad.aesthetic.Aesthetic;
import com.afollestad.aesthetic.BottomNavBgMode;
import com.afollestad.aesthetic.BottomNavIconTextMode;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.settings.RingtoneUtils;

/**
 * Holds no fields of its own; all theme state lives in the RingtoneUtils statics and in the
 * default SharedPreferences.
 */
public class ColorPreferencesFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so this fragment is held as a listener only
        // while the screen is resumed.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // From here on, onSharedPreferenceChanged sees writes to the screen's store, including the
        // value the ListPreference saves after a pick.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Writes the four static theme fields to the default SharedPreferences. It reads only the
     * statics, so callers must set them first.
     */
    public void savePreferences() {

        // No custom store name is set in onCreate, so these keys sit in the same store as
        // "theme_preference" and "theme". None of them equals "theme_preference", so these writes
        // pass through onSharedPreferenceChanged without effect.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The flag and the index come only from the list and checkbox handlers, while the two
        // colors may come from the wheel dialogs, so the saved colors need not match the preset
        // named by selected_theme.
        editor.putBoolean("is_dark_preference", RingtoneUtils.isDarkTheme);
        editor.putInt("selected_theme", RingtoneUtils.selectedTheme);
        editor.putInt("selected_primary_color", RingtoneUtils.defaultPrimaryColor);
        editor.putInt("selected_accent_color", RingtoneUtils.defaultAccentColor);

        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting a failure, so later reads in the same process see the new values.
        editor.apply();

    }

    /**
     * Inflates the screen, sets the list and the checkbox from the RingtoneUtils statics, and
     * attaches the change listeners that drive the theme.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before the findPreference calls, because both keys are looked up in the
        // inflated screen and the casts expect a ListPreference and a CheckBoxPreference.
        addPreferencesFromResource(R.xml.color_preferences);

        FirebaseAnalytics.getInstance(getActivity());

        //LIST PREFERENCE
        ListPreference listPreference = (ListPreference) findPreference("theme_preference");
        // Shows the stored preset index as the current choice. The value must match one of the
        // list's entry values. If selectedTheme has no match, getEntry() returns null and the
        // summary is left empty.
        listPreference.setValue(String.valueOf(RingtoneUtils.selectedTheme));
        listPreference.setSummary(listPreference.getEntry());

        // The listener returns true at the end, so the ListPreference keeps and persists the new
        // value under "theme_preference", which then triggers onSharedPreferenceChanged to refresh
        // the summary.
        listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                // Each case "N" sets selectedTheme to N, so the saved index and the list value stay
                // in step. For example, picking "4" saves selected_theme 4 with the Blue colors. A
                // new preset needs both a new case here and a matching entry value in the XML.
                switch ((String) newValue) {
                    case "0":

                        // Any color preset leaves dark mode: isDarkTheme goes false, so
                        // "is_dark_preference" is saved as false, and the light activity theme
                        // comes back.
                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 0;

                        // The colorPrimary resource goes into defaultPrimaryColor and the
                        // colorAccent resource into defaultAccentColor. Every case keeps this
                        // pairing.
                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryIndigo);
                        // The resolved color ints are stored, not the resource ids, so the color
                        // dialogs can open on them through initialColor.
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentIndigo);

                        // Applies the light theme and palette with shared text, bar and bottom
                        // navigation settings. Only the primary and accent resources differ
                        // between cases.
                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryIndigo)
                                .colorAccent(null, R.color.colorAccentIndigo)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        // Runs only after all four statics hold the new preset, because
                        // savePreferences reads nothing else.
                        savePreferences();
                        break;
                    // Cases "1" to "12" repeat the steps of case "0". Only the index and the color
                    // resource pair change.
                    case "1":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 1;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryRed);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentRed);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryRed)
                                .colorAccent(null, R.color.colorAccentRed)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    // Index 2 pairs colorPrimaryPink with colorAccentPink, and the same pair goes
                    // to both the statics and Aesthetic.
                    case "2":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 2;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryPink);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentPink);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryPink)
                                .colorAccent(null, R.color.colorAccentPink)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    case "3":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 3;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryPurple);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentPurple);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryPurple)
                                .colorAccent(null, R.color.colorAccentPurple)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    case "4":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 4;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryBlue);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentBlue);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryBlue)
                                .colorAccent(null, R.color.colorAccentBlue)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    case "5":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 5;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryCyan);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentCyan);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryCyan)
                                .colorAccent(null, R.color.colorAccentCyan)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    // Index 6 is also the value the dark checkbox sets when it is unchecked,
                    // though that path takes its accent from a different resource.
                    case "6":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 6;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryTeal);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentTeal);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryTeal)
                                .colorAccent(null, R.color.colorAccentTeal)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    case "7":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 7;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryGreen);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentGreen);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryGreen)
                                .colorAccent(null, R.color.colorAccentGreen)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    // From Lime on, text still uses primary_text and secondary_text, as in every
                    // other light preset.
                    case "8":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 8;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryLime);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentLime);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryLime)
                                .colorAccent(null, R.color.colorAccentLime)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    case "9":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 9;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryYellow);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentYellow);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryYellow)
                                .colorAccent(null, R.color.colorAccentYellow)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    case "10":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 10;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryAmber);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentAmber);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryAmber)
                                .colorAccent(null, R.color.colorAccentAmber)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    case "11":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 11;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryOrange);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentOrange);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryOrange)
                                .colorAccent(null, R.color.colorAccentOrange)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    // Index 12 is the highest index with a case; any other list value falls to
                    // default.
                    case "12":

                        RingtoneUtils.isDarkTheme = false;
                        RingtoneUtils.selectedTheme = 12;

                        RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryBrown);
                        RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentBrown);

                        Aesthetic.Companion.get()
                                .activityTheme(R.style.ThemeBaseLight)
                                .isDark(false)
                                .colorPrimary(null, R.color.colorPrimaryBrown)
                                .colorAccent(null, R.color.colorAccentBrown)
                                .textColorPrimary(null, R.color.primary_text)
                                .textColorSecondary(null, R.color.secondary_text)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        savePreferences();
                        break;
                    // A value with no case changes no static and saves nothing. The return below
                    // still lets the list store that value, so the summary changes while
                    // selected_theme keeps its old index.
                    default:

                }
                return true;
            }
        });

        // The checkbox keeps its own boolean under "theme", apart from the flag savePreferences
        // writes. setChecked below overwrites that boolean from the static each time the screen is
        // created.
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference("theme");
        // savePreferences writes isDarkTheme as "is_dark_preference".
        checkBoxPreference.setChecked(RingtoneUtils.isDarkTheme);

        // The dark branch rewrites the flag and both colors but leaves selectedTheme, while the
        // light branch rewrites all four. Both branches then share the single savePreferences
        // call.
        checkBoxPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                // For a CheckBoxPreference the new value is a Boolean, so its toString is "true"
                // exactly when the box is being checked.
                if (newValue.toString().equals("true")) {

                    // Dark mode swaps the activity theme and uses white text. selectedTheme is left
                    // as it was, so the saved preset index keeps the last light choice.
                    Aesthetic.Companion.get()
                            .activityTheme(R.style.ThemeBaseDark)
                            .isDark(true)
                            .colorPrimary(null, R.color.colorPrimaryDarkTheme)
                            .colorAccent(null, R.color.colorAccentDarkTheme)
                            .textColorPrimary(null, R.color.white)
                            .textColorSecondary(null, R.color.colorSubTextWhite)
                            .colorStatusBarAuto()
                            .colorNavigationBarAuto()
                            .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                            .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                            .apply();

                    // Setting the statics after the Aesthetic call is fine, because nothing reads
                    // them until savePreferences below.
                    RingtoneUtils.isDarkTheme = true;

                    // The dark colors become the defaults, so the primary and accent dialogs open
                    // on them while dark mode is on.
                    RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryDarkTheme);
                    RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorAccentDarkTheme);

                } else {

                    // Unchecking restores a fixed Teal palette rather than the last chosen preset.
                    // Unlike case "6", the accent comes from colorPrimaryDarkTeal and icons and
                    // text use SELECTED_PRIMARY.
                    Aesthetic.Companion.get()
                            .activityTheme(R.style.ThemeBaseLight)
                            .isDark(false)
                            .colorPrimary(null, R.color.colorPrimaryTeal)
                            .colorAccent(null, R.color.colorPrimaryDarkTeal)
                            .textColorPrimary(null, R.color.primary_text)
                            .textColorSecondary(null, R.color.secondary_text)
                            .colorStatusBarAuto()
                            .colorNavigationBarAuto()
                            .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                            .bottomNavigationIconTextMode(BottomNavIconTextMode.SELECTED_PRIMARY)
                            .apply();

                    RingtoneUtils.isDarkTheme = false;
                    // Index 6 matches the Teal case, so the list shows that entry when onCreate
                    // next sets its value from selectedTheme. The list currently on screen is not
                    // updated here.
                    RingtoneUtils.selectedTheme = 6;

                    RingtoneUtils.defaultPrimaryColor = getResources().getColor(R.color.colorPrimaryTeal);
                    RingtoneUtils.defaultAccentColor = getResources().getColor(R.color.colorPrimaryDarkTeal);

                }

                // Runs for both branches once the statics are final. Returning true then lets the
                // checkbox store its new state under "theme".
                savePreferences();
                return true;

            }
        });
    }

    /**
     * Opens a color wheel for the "accent_color" and "primary_color" entries and reports every
     * click as handled by returning true.
     */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, final Preference popupPreference) {
        String key = popupPreference.getKey();

        // Each dialog case assigns builder before its break and the default returns early, so
        // builder is always set when build() runs.
        ColorPickerDialogBuilder builder;

        switch (key) {
            case "accent_color":

                // A new builder on each click keeps settings from an earlier dialog from carrying
                // over.
                builder = ColorPickerDialogBuilder.with(getActivity());

                builder.setTitle(R.string.choose_accent_color_text);
                // The dialog opens on the current accent, whether it came from a preset, from dark
                // mode or from an earlier pick.
                builder.initialColor(RingtoneUtils.defaultAccentColor);
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.density(12);
                // The live selection callback is empty, so moving over the wheel changes no state.
                // Only the OK button applies a color.
                builder.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                });

                // selectedColor is the color shown when OK is pressed; allColors is not read.
                builder.setPositiveButton(R.string.set_ok_button, new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor,
                                  Integer[] allColors) {

                        // The chosen accent goes into defaultAccentColor, which savePreferences
                        // stores as "selected_accent_color". selectedTheme and isDarkTheme are left
                        // untouched.
                        RingtoneUtils.defaultAccentColor = selectedColor;
                        // The color is passed as a literal int with a null resource, the reverse
                        // of the presets' null-then-resource form. Only the status bar is
                        // re-derived alongside it.
                        Aesthetic.Companion.get()
                                .colorAccent(selectedColor, null)
                                .colorStatusBarAuto()
                                .apply();

                        savePreferences();
                    }
                });

                // Cancel only closes the dialog; the statics, Aesthetic and the stored values stay
                // as they were.
                builder.setNegativeButton(R.string.set_cancel_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                break;

            case "primary_color":

                builder = ColorPickerDialogBuilder.with(getActivity());

                builder.setTitle(R.string.choose_primary_color_text);
                // Opens on the current primary, as set by the last preset, dark toggle or primary
                // pick.
                builder.initialColor(RingtoneUtils.defaultPrimaryColor);
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.density(12);
                builder.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                });

                builder.setPositiveButton(R.string.set_ok_button, new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor,
                                  Integer[] allColors) {

                        // The chosen primary goes into defaultPrimaryColor, which is saved as
                        // "selected_primary_color".
                        RingtoneUtils.defaultPrimaryColor = selectedColor;
                        // A new primary also re-derives the status and navigation bars and
                        // re-applies the bottom navigation modes, whose PRIMARY_DARK background
                        // follows the primary.
                        Aesthetic.Companion.get()
                                .colorPrimary(selectedColor, null)
                                .colorStatusBarAuto()
                                .colorNavigationBarAuto()
                                .bottomNavigationBackgroundMode(BottomNavBgMode.PRIMARY_DARK)
                                .bottomNavigationIconTextMode(BottomNavIconTextMode.BLACK_WHITE_AUTO)
                                .apply();

                        // Stores the new primary together with the unchanged index and dark flag,
                        // so selected_theme can name a preset whose primary no longer matches.
                        savePreferences();
                    }
                });

                builder.setNegativeButton(R.string.set_cancel_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;

            default:
                // Keys other than the two colors, including the list and the checkbox, return here
                // with no dialog.
                return true;
        }

        // Builds and shows the dialog that whichever case configured.
        builder.build().show();
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Only the list's own key is handled. The keys savePreferences writes are ignored, so this
        // never leads back into saving.
        if (key.equals("theme_preference")) {
            ListPreference listPreference = (ListPreference) findPreference("theme_preference");
            // The list already holds the newly stored value here, so getEntry() gives the label
            // for the chosen index.
            listPreference.setSummary(listPreference.getEntry());

        }
    }
}
