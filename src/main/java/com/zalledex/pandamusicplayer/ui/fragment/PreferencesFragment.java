/*
 * Shows the settings screen inflated from XML and opens ColorActivity when the "theme_preference"
 * entry is tapped.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;

import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.ui.activity.ColorActivity;

public class PreferencesFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference popupPreference) {

        String key = popupPreference.getKey();

        // Any other key matches no case, yet the method still returns true, so every click on this
        // screen is reported as handled.
        switch (key) {
            case "theme_preference":

                startActivity(new Intent(getActivity(), ColorActivity.class));
                break;
        }
        return true;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
