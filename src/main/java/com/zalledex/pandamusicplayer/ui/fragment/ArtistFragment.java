/*
 * Fragment whose view comes from fragment_artists and which injects its ArtistPresenter in
 * onCreate, from a component built on the application component.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.ArtistFragmentComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.ArtistPresenter;

public class ArtistFragment extends Fragment {
    ArtistPresenter presenter;

    /** Shows its section's title. */
    public ArtistFragment() {
        // Passing the layout id lets Fragment's default onCreateView inflate it, so no override is
        // needed.
        super(R.layout.fragment_artists);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArtistFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
