/*
 * Fragment whose view comes from fragment_playlist_detail and which gets its PlayerController in
 * onCreate, from a component built on the application component.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.DaggerPlaylistDetailComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayerController;

public class PlaylistDetailFragment extends Fragment {
    PlayerController presenter;

    /** Shows its section's title. */
    public PlaylistDetailFragment() {
        // Passing the layout id lets Fragment's default onCreateView do the inflating, so this
        // class has no view code.
        super(R.layout.fragment_playlist_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerPlaylistDetailComponent.builder()
                .appComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
