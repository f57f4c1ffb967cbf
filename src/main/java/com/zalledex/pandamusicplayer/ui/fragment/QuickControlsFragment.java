package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.component.DaggerQuickControlsComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.QuickControlsController;

public class QuickControlsFragment extends Fragment {
    QuickControlsController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerQuickControlsComponent.builder()
                .appComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
