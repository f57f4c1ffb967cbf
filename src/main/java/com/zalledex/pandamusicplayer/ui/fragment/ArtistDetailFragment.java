/*
 * Holds the dependency component for an artist detail screen. It is built once per fragment
 * instance in onCreate and kept in a field. The fragment lifecycle always runs onCreateView after
 * onCreate, so view creation can reuse the component without rebuilding it.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.ArtistDetailFragmentComponent;
import com.zalledex.pandamusicplayer.component.ArtistDetailFragmentInjector;
import com.zalledex.pandamusicplayer.mvp.presenter.Player;
import com.zalledex.pandamusicplayer.widget.view.ArtistDetailView;

/**
 * Injects itself in onCreate and, with the same component, the ArtistDetailView of its layout.
 */
public class ArtistDetailFragment extends Fragment {
    Player presenter;
    private ArtistDetailFragmentInjector injector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injector = ArtistDetailFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build();
        injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_detail, container, false);
        // The cast needs the layout's artist_detail_view to be an ArtistDetailView; any other view
        // type throws ClassCastException, and a missing id gives null.
        injector.inject((ArtistDetailView) view.findViewById(R.id.artist_detail_view));
        return view;
    }
}
