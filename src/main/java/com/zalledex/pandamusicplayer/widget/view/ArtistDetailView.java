package com.zalledex.pandamusicplayer.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalledex.pandamusicplayer.mvp.model.PlayerModel;

/**
 * The artist detail screen's view; ArtistDetailFragment injects its presenter.
 */
public class ArtistDetailView extends View {
    PlayerModel presenter;

    public ArtistDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
