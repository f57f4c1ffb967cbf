package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.component.AlbumFragmentComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.Controller;

public class AlbumFragment extends Fragment {
    Controller presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlbumFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
