/*
 * Fragment whose view comes from fragment_play_ranking and which receives a ManagerView in
 * onCreate, from a component built on the application component.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.PlayRankingFragmentComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.ManagerView;

public class PlayRankingFragment extends Fragment {
    ManagerView presenter;

    /** Shows its section's title. */
    public PlayRankingFragment() {
        // The layout id given to Fragment is inflated by its default onCreateView, so no override
        // appears here.
        super(R.layout.fragment_play_ranking);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayRankingFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
