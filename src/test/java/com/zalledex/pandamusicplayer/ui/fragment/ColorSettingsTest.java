/*
 * Checks the settings and colour screens by building SettingsActivity and ColorActivity and
 * tapping their preference rows. Each test then reads the default shared preferences, the static
 * fields of RingtoneUtils and ThemeUtils lookups. After every theme change the tests fetch the
 * preference fragment again through fragment rather than keep an old reference. Dialogs that a row
 * opens are reached through the latest alert dialog shadow and answered by item or by button.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.settings.RingtoneUtils;
import com.zalledex.pandamusicplayer.settings.ThemeUtils;
import com.zalledex.pandamusicplayer.ui.activity.ColorActivity;
import com.zalledex.pandamusicplayer.ui.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings and colour screens, through the real activities. */
@RunWith(RobolectricTestRunner.class)
public class ColorSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the same application-wide default store the screens write to.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    private static PreferenceFragment start(Class<? extends Activity> activityClass) {
        return fragment(Robolectric.buildActivity(activityClass).setup());
    }

    /** The fragment of the controller's activity, which recreates itself when the theme changes. */
    private static PreferenceFragment fragment(ActivityController<?> controller) {
        // Idles first so a pending recreation finishes and the lookup finds the current fragment;
        // PreferenceFragment is a platform fragment, so the platform fragment manager is used.
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragment) controller.get().getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Taps the row of the preference with this key, as a user does. */
    private static void click(PreferenceFragment fragment, String key) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Compares by identity with the fragment's own Preference object, since the list
            // adapter's items are the preferences themselves.
            if (adapter.getItem(i) == fragment.findPreference(key)) {
                // performItemClick goes through the list's item click path, the same one a tap
                // uses.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row of the adapter holds that preference.
        fail("no row " + key);
    }

    private int color(int id) {
        return ContextCompat.getColor(context, id);
    }

    @Test
    public void themeRowOpensColorActivity() {
        PreferenceFragment settings = start(SettingsActivity.class);
        click(settings, "theme_preference");
        assertEquals(ColorActivity.class.getName(),
                shadowOf(settings.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingBlueStoresItsColoursAndShowsItsName() {
        PreferenceFragment colors = start(ColorActivity.class);
        click(colors, "theme_preference");
        // Item 4 of the theme list is expected to be Blue.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, preferences.getInt("selected_theme", -1));
        assertEquals(color(R.color.colorPrimaryBlue), preferences.getInt("selected_primary_color", 0));
        assertEquals(color(R.color.colorAccentBlue), preferences.getInt("selected_accent_color", 0));
        assertEquals("Blue", colors.findPreference("theme_preference").getSummary());
    }

    @Test
    public void darkModeOnThenOffStoresItAndFallsBackToTeal() {
        ActivityController<ColorActivity> screen = Robolectric.buildActivity(ColorActivity.class).setup();
        // The theme checkbox toggles dark mode, and the fragment is looked up again after each
        // toggle.
        click(fragment(screen), "theme");
        assertTrue(preferences.getBoolean("is_dark_preference", false));
        assertEquals(color(R.color.colorPrimaryDarkTheme), preferences.getInt("selected_primary_color", 0));
        // Turning dark mode off is expected to fall back to theme 6 with the teal colours, the
        // same defaults that restart checks.
        click(fragment(screen), "theme");
        assertFalse(preferences.getBoolean("is_dark_preference", true));
        assertEquals(6, preferences.getInt("selected_theme", -1));
        assertEquals(color(R.color.colorPrimaryDarkTeal), preferences.getInt("selected_accent_color", 0));
    }

    @Test
    public void presetPickedInDarkModeLeavesIt() {
        ActivityController<ColorActivity> screen = Robolectric.buildActivity(ColorActivity.class).setup();
        click(fragment(screen), "theme");
        // A preset chosen while dark mode is on must also clear the dark checkbox.
        click(fragment(screen), "theme_preference");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        PreferenceFragment colors = fragment(screen);
        assertFalse(((CheckBoxPreference) colors.findPreference("theme")).isChecked());
        // The palette colour is read through the activity of the fragment looked up after the
        // change.
        assertEquals(color(R.color.colorPrimaryTeal), ThemeUtils.getAlbumDefaultPaletteColor(colors.getActivity()));
    }

    @Test
    public void colourPickersStoreOnOkAndNothingOnCancel() {
        PreferenceFragment colors = start(ColorActivity.class);
        int picked = pickFirstHue(colors, "primary_color", DialogInterface.BUTTON_POSITIVE);
        assertEquals(picked, preferences.getInt("selected_primary_color", 0));
        // OK also updates the static copy in RingtoneUtils, not only the preference.
        assertEquals(picked, RingtoneUtils.defaultPrimaryColor);
        int accent = preferences.getInt("selected_accent_color", 0);
        // Cancel is tried on the accent, whose stored value was read just before, so any change
        // would show.
        pickFirstHue(colors, "accent_color", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(accent, preferences.getInt("selected_accent_color", 0));
        assertEquals(accent, RingtoneUtils.defaultAccentColor);
        picked = pickFirstHue(colors, "accent_color", DialogInterface.BUTTON_POSITIVE);
        assertEquals(picked, preferences.getInt("selected_accent_color", 0));
    }

    /** Opens the picker of this row, touches the wheel's first hue and presses the button. */
    private int pickFirstHue(PreferenceFragment colors, String key, int button) {
        click(colors, key);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView wheel = (ColorPickerView) shadowOf(dialog).getView();
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at the right edge, half-way down, selects the wheel's hue at that point,
        // where the test expects opaque red, 0xFFFF0000.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                wheel.getWidth(), wheel.getWidth() / 2f, 0));
        assertEquals(0xFFFF0000, wheel.getSelectedColor());
        // The colour is returned after the button has been pressed and the looper idled.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return wheel.getSelectedColor();
    }

    @Test
    public void restartRestoresTheSavedChoiceOrTheTealDefault() {
        // Before any change these hold the defaults: theme 6, teal primary and accent, and the
        // light theme name.
        assertEquals(6, RingtoneUtils.selectedTheme);
        assertEquals(color(R.color.colorPrimaryTeal), RingtoneUtils.defaultPrimaryColor);
        assertEquals(color(R.color.colorPrimaryDarkTeal), RingtoneUtils.defaultAccentColor);
        assertEquals("light_theme", ThemeUtils.getThemeName(context));
        click(start(ColorActivity.class), "theme");
        // Clearing the statics and then running the application's onCreate again shows that they
        // are reloaded from the stored preferences.
        RingtoneUtils.isDarkTheme = false;
        RingtoneUtils.defaultPrimaryColor = 0;
        ((ListenerApp) context).onCreate();
        assertTrue(RingtoneUtils.isDarkTheme);
        assertEquals(color(R.color.colorPrimaryDarkTheme), RingtoneUtils.defaultPrimaryColor);
        assertEquals("dark_theme", ThemeUtils.getThemeName(context));
    }

    @Test
    public void themeLookupsReadTheActivityTheme() {
        Context themed = start(ColorActivity.class).getActivity();
        // These lookups are given the activity rather than the application context, so they
        // resolve against the activity's theme.
        assertNotNull(ThemeUtils.getDefaultAlbumDrawable(themed));
        assertNotNull(ThemeUtils.getDefaultSingerDrawable(themed));
        assertEquals(color(R.color.colorPrimaryTeal), ThemeUtils.getAlbumDefaultPaletteColor(themed));
    }
}
