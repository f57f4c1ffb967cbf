package com.zalledex.pandamusicplayer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.zalledex.pandamusicplayer.component.ApplicationComponent;
import com.zalledex.pandamusicplayer.component.ApplicationComponentImpl;
import com.zalledex.pandamusicplayer.module.AppModule;
import com.zalledex.pandamusicplayer.module.NetworkModule;
import com.zalledex.pandamusicplayer.settings.RingtoneUtils;

/**
 * The application: builds the ApplicationComponent once, and every screen builds its own
 * component from it. At start it restores the theme that ColorPreferencesFragment saved.
 */
public class ListenerApp extends Application {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = ApplicationComponentImpl.builder()
                .setAppModule(new AppModule(this))
                .setRetrofitModule(new NetworkModule(getString(R.string.api_base_url),
                        getString(R.string.api_backup_base_url)))
                .build();
        loadThemePreferences();
    }

    /**
     * Reads back what ColorPreferencesFragment.savePreferences writes. Nothing saved yet gives
     * what turning dark mode off sets: Teal, theme 6, not dark.
     */
    private void loadThemePreferences() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        RingtoneUtils.isDarkTheme = preferences.getBoolean("is_dark_preference", false);
        RingtoneUtils.selectedTheme = preferences.getInt("selected_theme", 6);
        RingtoneUtils.defaultPrimaryColor = preferences.getInt("selected_primary_color",
                ContextCompat.getColor(this, R.color.colorPrimaryTeal));
        RingtoneUtils.defaultAccentColor = preferences.getInt("selected_accent_color",
                ContextCompat.getColor(this, R.color.colorPrimaryDarkTeal));
    }

    public static ApplicationComponent getApplicationComponent(Context context) {
        return ((ListenerApp) context.getApplicationContext()).applicationComponent;
    }
}
