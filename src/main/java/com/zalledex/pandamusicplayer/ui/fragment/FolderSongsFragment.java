/*
 * Fragment whose view comes from fragment_folder_songs and which gets its FolderSongsPresenter in
 * onCreate, from a component built on the application component.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.FolderSongsFragmentComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.FolderSongsPresenter;

public class FolderSongsFragment extends Fragment {
    FolderSongsPresenter presenter;

    /** Shows its section's title. */
    public FolderSongsFragment() {
        // The layout id handed to Fragment is inflated by its default onCreateView, so no override
        // is needed here.
        super(R.layout.fragment_folder_songs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FolderSongsFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
