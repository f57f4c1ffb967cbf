/*
 * Fragment whose view comes from fragment_playlists and which injects its PlaylistPresenter in
 * onCreate, from a component built on the application component.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.PlaylistFragmentComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.PlaylistPresenter;

public class PlaylistFragment extends Fragment {
    PlaylistPresenter presenter;

    /** Shows its section's title. */
    public PlaylistFragment() {
        // The layout id passed to Fragment is inflated by its default onCreateView, so no override
        // is needed.
        super(R.layout.fragment_playlists);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlaylistFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
