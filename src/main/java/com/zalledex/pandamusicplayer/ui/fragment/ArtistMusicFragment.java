/*
 * Fragment whose view comes from fragment_artist_music and which gets its ArtistMusicPresenter in
 * onCreate, from a component built on the application component.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.ArtistMusicFragmentComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.ArtistMusicPresenter;

public class ArtistMusicFragment extends Fragment {
    ArtistMusicPresenter presenter;

    /** Shows its section's title. */
    public ArtistMusicFragment() {
        // With the layout id given here, Fragment's own onCreateView inflates the view, so this
        // class does not override it.
        super(R.layout.fragment_artist_music);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArtistMusicFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
