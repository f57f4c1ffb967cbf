package com.zalledex.pandamusicplayer.ui.dialogs;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.component.DaggerPlayqueueDialogComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayqueueController;

public class PlayqueueDialog extends DialogFragment {
    PlayqueueController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerPlayqueueDialogComponent.builder()
                .appComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }
}
