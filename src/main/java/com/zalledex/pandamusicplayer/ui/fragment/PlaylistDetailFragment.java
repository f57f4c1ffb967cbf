package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.component.DaggerPlaylistDetailComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayerController;

public class PlaylistDetailFragment extends Fragment {
    PlayerController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerPlaylistDetailComponent.builder()
                .appComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
