/*
 * Songs screen fragment. The constructor supplies the layout, and onCreate injects the
 * package-private presenter field through a component built on the application component, before
 * onCreateView runs.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.DaggerSongsComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.SongsController;

public class SongsFragment extends Fragment {
    SongsController presenter;

    /** Shows its section's title. */
    public SongsFragment() {
        super(R.layout.fragment_songs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the attached context, so this cannot move into the constructor. Omitting
        // appComponent makes build throw IllegalStateException.
        DaggerSongsComponent.builder()
                .appComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
