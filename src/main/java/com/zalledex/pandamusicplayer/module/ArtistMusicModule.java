package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.ArtistMusicModel;
import com.zalledex.pandamusicplayer.mvp.presenter.ArtistMusicPresenter;

/**
 * ArtistMusicModel wraps the ApiClient, and ArtistMusicPresenter wraps that model, so the model must be created
 * first.
 */
public class ArtistMusicModule {

    ArtistMusicPresenter createArtistMusicView(ArtistMusicModel model) {
        return new ArtistMusicPresenter(model);
    }

    ArtistMusicModel createArtistMusicModel(ApiClient apiClient) {
        return new ArtistMusicModel(apiClient);
    }
}
