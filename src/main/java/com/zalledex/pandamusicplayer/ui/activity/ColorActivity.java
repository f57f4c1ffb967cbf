/*
 * Shows ColorPreferencesFragment in the about layout's content frame, below a toolbar whose up
 * arrow closes the screen.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.aesthetic.AestheticActivity;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.ui.fragment.ColorPreferencesFragment;

public class ColorActivity extends AestheticActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Uses the platform fragment manager, so ColorPreferencesFragment has to be a framework
        // fragment. replace swaps out anything already in content_frame.
        getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new ColorPreferencesFragment())
                .commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                // Up just closes the screen; no parent activity is started.
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
