/*
 * Keeps the ArtistMusicModel it is built with in a final field for its whole life.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.ArtistMusicModel;

public class ArtistMusicPresenter {
    private final ArtistMusicModel model;

    public ArtistMusicPresenter(ArtistMusicModel model) {
        this.model = model;
    }
}
