package com.zalledex.pandamusicplayer.ui.activity;

import android.os.Bundle;

import com.afollestad.aesthetic.AestheticActivity;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.ui.fragment.PreferencesFragment;

/**
 * The settings screen: PreferencesFragment in the about layout, as ColorActivity shows its
 * fragment; the up arrow closes it.
 */
public class SettingsActivity extends AestheticActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new PreferencesFragment())
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
