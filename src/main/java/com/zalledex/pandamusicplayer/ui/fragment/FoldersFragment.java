/*
 * Fragment whose view comes from fragment_folders and which injects its FoldersPresenter in
 * onCreate, from a component built on the application component.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.FoldersFragmentComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.FoldersPresenter;

public class FoldersFragment extends Fragment {
    FoldersPresenter presenter;

    /** Shows its section's title. */
    public FoldersFragment() {
        // Passing the layout id lets Fragment's default onCreateView inflate it, so this class
        // needs no view code.
        super(R.layout.fragment_folders);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FoldersFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
