package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.component.AlbumDetailFragmentComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.Presenter;

public class AlbumDetailFragment extends Fragment {
    Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlbumDetailFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
