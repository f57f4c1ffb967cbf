/*
 * Search screen fragment. The layout id is handed to Fragment's constructor, and in onCreate a
 * Dagger component built on the application component fills the presenter field before any view is
 * created.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.DaggerSearchComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.SearchController;

public class SearchFragment extends Fragment {
    SearchController presenter;

    /** Shows its section's title. */
    public SearchFragment() {
        super(R.layout.fragment_search);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext works here because the fragment is attached before onCreate. A component
        // built without appComponent throws IllegalStateException.
        DaggerSearchComponent.builder()
                .appComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
