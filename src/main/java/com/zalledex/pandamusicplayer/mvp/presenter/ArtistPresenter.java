/*
 * Keeps the ArtistModel it is built with in a final field for its life.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.ArtistModel;

public class ArtistPresenter {
    private final ArtistModel model;

    public ArtistPresenter(ArtistModel model) {
        this.model = model;
    }
}
